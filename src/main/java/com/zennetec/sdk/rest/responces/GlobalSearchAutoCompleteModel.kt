/*
 * One named group of autocomplete suggestions, read from the Name and Values keys.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class GlobalSearchAutoCompleteModel(
    @SerializedName("Values")
    val values: List<GlobalSearchAutoCompleteSuggestionsModel>?,
    @SerializedName("Name")
    val name: String?
)
