/*
 * Gives the optimisation direction a chart value follows, read from "None", "Minimize" and
 * "Maximize", which match the constant names exactly.
 */
package com.zennetec.sdk.rest.models.clp.chart;

import com.google.gson.annotations.SerializedName;

public enum Direction {
    @SerializedName("None")
    None,
    @SerializedName("Minimize")
    Minimize,
    @SerializedName("Maximize")
    Maximize
}
