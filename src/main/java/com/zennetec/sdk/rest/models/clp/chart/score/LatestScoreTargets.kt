package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The target line of a latest-score chart: its points.
 */
@Parcelize
data class LatestScoreTargets(
    @SerializedName("data")
    var data: List<LatestScoreTargetData> = emptyList()
) : Parcelable
