package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

/**
 * Every property has a default, so a no-arg constructor exists.
 */
data class ReportResponse
    (@SerializedName("status_code") var statusCode: Int = 200,
     @SerializedName("report_id") var reportId: String = "",
     @SerializedName("result") var report: ChartReportModel? = null)
