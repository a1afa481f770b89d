package com.zennetec.mobilesky.ui.homepage

import b.c.b.a.d.e_2
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

/**
 * Built from a collection of values and keeps the time series report it belongs to.
 */
class ChartSeriesSubset(
    private val model: TimeSeriesReportModel,
    series: Collection<*>) : e_2(series)
