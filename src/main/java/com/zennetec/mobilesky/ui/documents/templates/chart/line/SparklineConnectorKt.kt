/*
 * Attaches the sparkline view to a main line chart through its helper, passing the view's scaleY,
 * then redraws the view.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import com.github.mikephil.charting.charts.LineChart

fun LineChartViewerView.connectTo(lineChart: LineChart) {
    sparklineHelper.attachToLineChart(lineChart, scaleY)
    this.invalidate()
}
