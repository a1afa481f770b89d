/*
 * Parcelable Gson model that pairs a raw value with its display text, both defaulting to empty.
 */
package com.zennetec.sdk.rest.models.clp.chart.line

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AxisValue(
  @SerializedName("displayValue")
  var displayValue: String = "",
  @SerializedName("value")
  var value: String = ""
) : Parcelable
