package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import kotlinx.android.parcel.Parcelize

/**
 * Style of a latest-score chart: the series colours and the decimals shown.
 */
@Parcelize
class LatestStyleConfiguration(
    @SerializedName("colors") var colors: MutableList<String>? = null,
    @SerializedName("decimal_precision") var decimalPrecision: Int? = 0
) : ChartStyleConfiguration(), Parcelable
