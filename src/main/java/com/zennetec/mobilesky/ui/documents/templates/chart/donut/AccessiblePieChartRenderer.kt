package com.zennetec.mobilesky.ui.documents.templates.chart.donut

import android.content.Context
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartPatterns

/**
 * The donut renderer used when accessible chart patterns are on: slices carry the chart patterns
 * as well as colors, and the slice the user pressed is remembered so it can be told apart.
 */
class AccessiblePieChartRenderer(
    private val context: Context,
    private val chartPatterns: ChartPatterns,
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : PieChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Null while no slice is pressed.
     */
    var pressedEntry: PieEntry? = null
        private set

    fun setPressedIndex(entry: PieEntry?) {
        pressedEntry = entry
    }
}
