/*
 * Holds one color rule that Gson maps from the named JSON keys and that can be parcelled; a color
 * and an operator string come with two numeric values and an optional order.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ColorRule(
        @SerializedName("color")
        var color: String? = "",
        @SerializedName("operator")
        var operator: String? = "",
        @SerializedName("value1")
        var value1: Double = 0.0,
        @SerializedName("value2")
        var value2: Double= 0.0,
        @SerializedName("order")
        var order: Int? = null
) : Parcelable
