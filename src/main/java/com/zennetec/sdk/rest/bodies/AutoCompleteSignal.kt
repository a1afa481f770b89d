/*
 * Gson-mapped report of an autocomplete pick: the typed term, the chosen query, its type and click
 * index, plus optional coordinates.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude are mutable and default to null, so they can be filled in after
 * construction.
 */
data class AutoCompleteSignal(
    @SerializedName("SearchConfigId")    val searchConfigId: String?,
    @SerializedName("QueryTerm")         val queryTerm: String,
    @SerializedName("SelectedQuery")     val selectedQuery: String,
    @SerializedName("QueryType")         val queryType: String,
    @SerializedName("ClickIndex")        val clickIndex: Int,
    @SerializedName("Latitude")          var latitude: Double? = null,
    @SerializedName("Longitude")         var longitude: Double? = null
)
