/*
 * Maps the chart section JSON values "report" and "single_score" to the Report and SingleScore
 * constants for Gson.
 */
package com.zennetec.sdk.rest.models.clp.chart;

import com.google.gson.annotations.SerializedName;

public enum ChartSectionType {
    @SerializedName("report")
    Report,
    @SerializedName("single_score")
    SingleScore
}
