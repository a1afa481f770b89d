/*
 * Top of the autocomplete reply: EnteredText plus a list of named suggestion groups.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class GlobalSearchAutoCompleteResponse(
    @SerializedName("Suggestions")
    val suggestions: List<GlobalSearchAutoCompleteModel>?,
    @SerializedName("EnteredText")
    val enteredText: String?
)
