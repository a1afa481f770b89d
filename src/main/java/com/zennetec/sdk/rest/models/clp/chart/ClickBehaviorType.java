/*
 * Lists the chart click behaviours: Gson reads "drilldown" as DRILL_DOWN, and UNKNOWN matches only
 * its own name.
 */
package com.zennetec.sdk.rest.models.clp.chart;

import com.google.gson.annotations.SerializedName;

public enum ClickBehaviorType {
    @SerializedName("drilldown")
    DRILL_DOWN,
    UNKNOWN
}
