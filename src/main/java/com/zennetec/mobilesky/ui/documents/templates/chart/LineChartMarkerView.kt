/*
 * A marker view that passes the touched entry through lineChart.getSelectedPointInLastLine before
 * PointMarkerView builds the marker content.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.content.Context
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry

class LineChartMarkerView(
    context: Context,
    layoutResource: Int,
    colors: List<Int>,
    private val lineChart: LineChart,
) : PointMarkerView(
    context,
    layoutResource,
    colors
) {
    override fun refreshContent(entry: Entry?, highlight: com.github.mikephil.charting.highlight.Highlight?) {
        // A null entry stays null and is passed to the parent as null.
        val overlappingEntry = entry?.let { currentEntry ->
            lineChart.getSelectedPointInLastLine(currentEntry)
        }
        super.refreshContent(overlappingEntry, highlight)
    }
}
