/*
 * Classifies a chart report into the small set of chart kinds the view switches on.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ReportType

enum class ChartType {
    Line,
    Bar,
    Pie,
    Donut,
    Unknown;

    companion object {
        /**
         * Time-series and single-score reports both map to Line, and unlisted types map to
         * Unknown; Donut is never returned here.
         */
        fun fromReport(report: ChartReportModel): ChartType {
            return when (report.reportType) {
                ReportType.TimeSeries, ReportType.SingleScore -> Line
                ReportType.Pie -> Pie
                ReportType.Bar -> Bar
                else -> Unknown
            }
        }
    }
}
