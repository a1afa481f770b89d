/*
 * Lists bar chart layouts: Gson reads "stacked" and "grouped", while Regular has no annotation and
 * matches only its own name.
 */
package com.zennetec.sdk.rest.models.clp.chart.bar;

import com.google.gson.annotations.SerializedName;

public enum BarType {
    @SerializedName("stacked")
    Stacked,
    @SerializedName("grouped")
    Grouped,
    Regular
}
