/*
 * Parcelable Gson model wrapping a list of series, which by default holds one default-constructed
 * Series.
 */
package com.zennetec.sdk.rest.models.clp.chart.line

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LineReportDataset(
  @SerializedName("series")
  var series: List<Series> = mutableListOf(Series())
) : Parcelable
