/*
 * Attaches the viewer's sparklineHelper to another bar chart, passing its scaleY, then redraws.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import com.github.mikephil.charting.charts.BarChart

fun BarChartViewerView.connectTo(barChart: BarChart) {
    sparklineHelper.attachToBarChart(barChart, scaleY)
    invalidate()
}
