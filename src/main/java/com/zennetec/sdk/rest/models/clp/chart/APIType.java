/*
 * Lists the API kinds that Gson reads from "Report" and "PA", plus UNKNOWN, which has no
 * annotation and so matches only its own name.
 */
package com.zennetec.sdk.rest.models.clp.chart;

import com.google.gson.annotations.SerializedName;

public enum APIType {
    @SerializedName("Report")
    REPORT,
    @SerializedName("PA")
    PA,
    UNKNOWN
}
