/*
 * LineChart used as a bare sparkline viewer, with axes, description and legend off and the
 * viewport filling the whole view. A ChartOverlay built on its viewport handler follows the main
 * chart's zoom via syncWithMainChart and is drawn after the chart itself. Size changes and zoom
 * resets are forwarded to that overlay.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartOverlay

class LineChartViewerView(context: Context, attrs: AttributeSet?) : LineChart(context, attrs) {
    var sparklineHelper: ChartOverlay

    init {
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        xAxis.isEnabled = false
        description.isEnabled = false
        legend.isEnabled = false
        sparklineHelper = ChartOverlay(viewPortHandler)

        // onDraw must run so the overlay gets painted.
        setWillNotDraw(false)

        setOnTouchListener(SparklineTouchListener(this))

        setViewPortOffsets(0f, 0f, 0f, 0f)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sparklineHelper.onSizeChanged(w, h, oldw, oldh)
    }

    override fun resetZoom() {
        scaleX = 1f
        scaleY = 1f
        sparklineHelper.reset()
        invalidate()
    }

    fun syncWithMainChart(mainChart: LineChart) {
        val handler = mainChart.viewPortHandler
        sparklineHelper.updateZoom(handler, mainChart.scaleX)
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        sparklineHelper.drawOverlay(canvas, measuredHeight.toFloat())
    }
}
