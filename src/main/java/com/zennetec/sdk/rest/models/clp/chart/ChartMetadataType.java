/*
 * Maps the chart metadata JSON values to constants: "single_score" to SingleScore, "score" to
 * PAScore and "line" to TimeSeries.
 */
package com.zennetec.sdk.rest.models.clp.chart;

import com.google.gson.annotations.SerializedName;

public enum ChartMetadataType {
    @SerializedName("single_score")
    SingleScore,
    @SerializedName("score")
    PAScore,
    @SerializedName("line")
    TimeSeries
}
