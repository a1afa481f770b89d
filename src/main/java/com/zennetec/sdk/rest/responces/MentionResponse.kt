/*
 * Reads the lowercase result key as the list of mentions.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.Mention

data class MentionResponse(
        @SerializedName("result")
        var mentions: List<Mention>
)
