/*
 * Formats x-axis values through IndexAxisValueFormatter, which shows the label at the position
 * given by each x value.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

class XAxisLabelFormatter internal constructor(
    private val model: TimeSeriesReportModel,
    labels: Collection<String?>?
) : IndexAxisValueFormatter(labels)
