package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import kotlinx.android.parcel.Parcelize

/**
 * Style of a latest-score chart: the series colours, the decimals shown and the y-axis title.
 */
@Parcelize
class LatestStyleConfiguration(
    @SerializedName("colors") var colors: MutableList<String>? = null,
    @SerializedName("decimal_precision") var decimalPrecision: Int? = 0,
    @SerializedName("y_axis_title") var yAxisTitle: String = ""
) : ChartStyleConfiguration(), Parcelable
