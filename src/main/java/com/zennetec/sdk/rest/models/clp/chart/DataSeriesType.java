/*
 * Maps data series JSON values to constants, with some constants accepting two spellings on input
 * but writing only the first.
 */
package com.zennetec.sdk.rest.models.clp.chart;

import com.google.gson.annotations.SerializedName;

public enum DataSeriesType {
    @SerializedName("single_score")
    SingleScore,
    /**
     * Both "line" and "area" are read as Line, but Gson always writes Line back as "line".
     */
    @SerializedName(value = "line", alternate = "area")
    Line,
    @SerializedName("spline")
    Spline,
    /**
     * Both "step_line" and "step" are read as StepLine, and StepLine is written back as
     * "step_line".
     */
    @SerializedName(value = "step_line", alternate = "step")
    StepLine,
    Unknown
}
