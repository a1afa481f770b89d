/*
 * Keeps the sparkline view in step with the main line chart's gestures and shows or hides the
 * restore-zoom button. Scale, translate and fling each call syncWithMainChart on the sparkline
 * with the main chart. A gesture start hides the left axis through ChartFormatter, and the
 * gesture's end shows it again. A translate marks pendingRestore, so the end of that gesture sets
 * the button from the chart's current scale, while a double tap shows the button at once.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.charts.LineChart
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartFormatter

class ChartGestureHandler(private val fragmentChartTemplateBinding: FragmentChartTemplateBinding) : OnChartGestureListener {

    private val sparklineView: LineChartViewerView = fragmentChartTemplateBinding.lineChartViewer
    private val chart: LineChart = fragmentChartTemplateBinding.lineChart
    /**
     * Set by onChartTranslate and cleared in restoreZoomButton, so the scale check runs once, at
     * the end of a gesture that panned.
     */
    private var pendingRestore = false

    private fun restoreZoomButton() {
        pendingRestore = false
        // Example: scaleX 1.0 and scaleY 1.0 hide the button, while scaleX 1.5 shows it. INVISIBLE
        // keeps the layout's space, unlike GONE.
        val zoomed = chart.scaleX > 1f || chart.scaleY > 1f
        fragmentChartTemplateBinding.restoreZoomButtonLayout.visibility = if (zoomed) View.VISIBLE else View.INVISIBLE
    }

    override fun onChartLongPressed(me: MotionEvent?) {}

    override fun onChartSingleTapped(me: MotionEvent?) {}

    /**
     * Shown with no scale check; the end of a later panning gesture hides it again if both scales
     * are back to 1.
     */
    override fun onChartDoubleTapped(me: MotionEvent?) {
        fragmentChartTemplateBinding.restoreZoomButtonLayout.visibility = View.VISIBLE
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        sparklineView.syncWithMainChart(chart)
    }

    /**
     * The button state is recomputed only after onChartTranslate() set pendingRestore. Other gesture ends leave
     * it unchanged.
     */
    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        if (pendingRestore) restoreZoomButton()
        ChartFormatter.animateLineLeftAxis(chart, isShowing = true)
    }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        ChartFormatter.animateLineLeftAxis(chart, isShowing = false)
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        sparklineView.syncWithMainChart(chart)
        pendingRestore = true
    }

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
        sparklineView.syncWithMainChart(chart)
    }
}
