/*
 * Currency symbol, currency code and format string for a filter; Parcelize generates the parcel
 * code and the data class gives FiltersModel its copy.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Format(
        @SerializedName("CurrencySymbol")
        var currencySymbol: String = "",
        @SerializedName("CurrencyCode")
        var currencyCode: String = "",
        @SerializedName("FormatString")
        var formatString: String = ""
) : Parcelable
