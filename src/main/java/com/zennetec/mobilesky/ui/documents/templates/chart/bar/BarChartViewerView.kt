/*
 * A bar chart view with no axes, legend or description that draws an overlay from sparklineHelper
 * on top of its bars. The helper is built from this chart's own viewport handler. The view passes
 * it size changes, draw calls and touches. Callers push zoom from a main chart through
 * syncWithChart or clear it with resetScale, and both redraw.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.highlight.BarHighlighter
import com.github.mikephil.charting.highlight.ChartHighlighter
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartOverlay

/**
 * Bar chart view with a sparkline helper that can follow the viewport of a main chart.
 */
class BarChartViewerView(context: Context, attrs: AttributeSet?) : BarChart(context, attrs) {

    /**
     * Set once in init. The touch listener and the connectTo extension reach the helper through
     * this property.
     */
    var sparklineHelper: ChartOverlay

    init {
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        xAxis.isEnabled = false
        description.isEnabled = false
        legend.isEnabled = false
        sparklineHelper = ChartOverlay(viewPortHandler)
        // Keeps onDraw running, so the overlay drawn after the bars gets painted.
        setWillNotDraw(false)

        setOnTouchListener(BarChartTouchListener(this))

        // All four offsets set to zero
        setViewPortOffsets(0f, 0f, 0f, 0f)
    }

    fun resetScale() {
        scaleX = 1f
        scaleY = 1f
        sparklineHelper.reset()
        invalidate()
    }

    fun syncWithChart(mainChart: BarChart) {
        val mainViewPortHandler = mainChart.viewPortHandler
        sparklineHelper.updateZoom(mainViewPortHandler, mainChart.scaleX)
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Drawn after super.onDraw, so the overlay sits on top of the bars.
        sparklineHelper.drawOverlay(canvas, measuredHeight.toFloat())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sparklineHelper.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * The argument is ignored. A BarHighlighter bound to this view is always installed in its
     * place.
     */
    override fun setHighlighter(highlighter: ChartHighlighter<*>?) {
        val barHelper = BarHighlighter(this)
        super.setHighlighter(barHelper)
    }
}
