/*
 * A single suggestion: the suggested Term and its Type string.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class GlobalSearchAutoCompleteSuggestionsModel(
    @SerializedName("Term")
    val term: String?,
    @SerializedName("Type")
    val type: String?
)
