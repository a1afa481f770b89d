/*
 * Groups a list of filter conditions, a list of categories and an id under the JSON names Gson
 * maps, parcelled through @Parcelize; both lists default to empty.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServerFilters(
    @SerializedName(value = "FilterConditions")
    var filtersModel: List<FiltersModel> = ArrayList(),
    @SerializedName(value = "Categories")
    var categories: List<Category> = ArrayList(),
    @SerializedName(value = "Id")
    var id: String = ""
) : Parcelable
