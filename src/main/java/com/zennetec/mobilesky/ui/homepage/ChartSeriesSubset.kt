package com.zennetec.mobilesky.ui.homepage

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

/**
 * Built from a collection of values and keeps the time series report it belongs to.
 */
class ChartSeriesSubset(
    private val model: TimeSeriesReportModel,
    series: Collection<String>) : IndexAxisValueFormatter(series)
