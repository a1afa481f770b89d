/*
 * Parcelable Gson model for one chart point: a Long x, a Double y and preformatted text for the
 * value, defaulting to zero and empty.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Data(
    @SerializedName("x")
    var x: Long = 0,

    @SerializedName("y")
    var y: Double = 0.0,

    @SerializedName("value_formatted")
    var valueFormatted: String = ""
) : Parcelable
