/*
 * Lists report visualization types, pairing each with its chart model class and its Gson JSON
 * name; Unknown has no model class and is the only type isChartDetailsType rejects.
 */
package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

/**
 * This has a report visualization type option
 *
 * @param classOfChartReportModel the backend model for the report type
 */
enum class ReportType(
    val classOfChartReportModel: Class<out ChartReportModel>? = null
) {
    @SerializedName("single_score") SingleScore(BaseScoreReportModel::class.java),
    @SerializedName("timeseries") TimeSeries(TimeSeriesReportModel::class.java),
    /**
     * Gson reads both "pie" and the alternate "dount" as Pie, but always writes "pie".
     */
    @SerializedName(value = "pie", alternate = ["dount"]) Pie(DonutReportModel::class.java),
    @SerializedName("bar") Bar(
            BarReportModel::class.java
    ),
    /**
     * Without SerializedName, Gson matches this constant only by its own name.
     */
    Unknown;

    fun isChartDetailsType() : Boolean {
        return listOf(SingleScore,TimeSeries,Bar,Pie).contains(this)
    }
}
