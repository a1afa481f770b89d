package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;

/**
 * Response of the report series call that carries only the report, under "result".
 */
public class StrippedReportResponse {
    @SerializedName("result")
    ChartReportModel report;

    /**
     * The report in the form of a full report response (status 200, no report id).
     */
    public ReportResponse getPayload() {
        return new ReportResponse(200, "", report);
    }
}
