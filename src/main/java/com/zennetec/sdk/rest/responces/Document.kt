/*
 * Outer wrapper whose Content key leads to the template.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class Document(
        @SerializedName("Content")
        val content: Content? = null
)
