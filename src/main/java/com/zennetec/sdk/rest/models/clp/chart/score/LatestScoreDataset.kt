/*
 * Carries the latest-score payload decoded by Gson: score details, targets, a name, spark data
 * points and series, all in one parcelable object.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.time.Data
import com.zennetec.sdk.rest.models.clp.chart.time.Series
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so an instance can be built with no arguments, and sparkdata can
 * be added to after decoding.
 */
@Parcelize
data class LatestScoreDataset(
    @SerializedName("score_details")
    var scoreDetails: LatestScoreDetails = LatestScoreDetails(),
    @SerializedName("sparkdata")
    var sparkdata: MutableList<Data> = mutableListOf(),
    @SerializedName("name")
    var name : String = "",
    @SerializedName("targets")
    var targets: LatestScoreTargets = LatestScoreTargets(),
    @SerializedName("series")
    var series: List<Series> = emptyList()
): Parcelable
