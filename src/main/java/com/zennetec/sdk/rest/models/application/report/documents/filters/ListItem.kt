/*
 * An identified group of ParamListItem entries read from the Id and Items keys; Parcelize
 * generates its parcel code and Operator embeds one.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ListItem(
        @SerializedName("Id")
        var id: String? = "",
        @SerializedName("Items")
        var items: List<ParamListItem> = arrayListOf()
)
    : Parcelable
