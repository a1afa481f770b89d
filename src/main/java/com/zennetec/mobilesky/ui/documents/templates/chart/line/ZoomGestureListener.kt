package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.BarChart
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartFormatter
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartView
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

/**
 * Keeps barChartViewer in step with barChart. The restore-zoom button is recomputed only after onChartTranslate
 * has run.
 */
class ZoomGestureListener(
    private var fragmentChartTemplateBinding: FragmentChartTemplateBinding,
    private var chartListener: ChartView,
    private val defaultScaleX: Float
) : OnChartGestureListener {

    private var chartViewer: BarChartViewerView = fragmentChartTemplateBinding.barChartViewer
    private var barChart: BarChart = fragmentChartTemplateBinding.barChart
    /**
     * Set by onChartTranslate and cleared when visibility is recomputed.
     */
    private var panned = false
    /**
     * Set by onChartLongPressed to skip exactly one recompute. The skipped call also leaves panned set, so the next
     * onChartGestureEnd call recomputes.
     */
    private var ignoreNextRelease = false

    private fun updateZoomButtonVisibility() {
        if (ignoreNextRelease) {
            ignoreNextRelease = false
            return
        }

        panned = false
        // Exact float comparison: any scaleX other than defaultScaleX (the chart scales to no less
        // than 1), or any scaleY other than 1, shows the button.
        val isVisible = barChart.scaleX != defaultScaleX.coerceAtLeast(1f) || barChart.scaleY != 1f
        fragmentChartTemplateBinding.restoreZoomButtonLayout.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onChartGestureEnd(m: MotionEvent?, lastGesture: ChartTouchListener.ChartGesture?) {
        if (panned) {
            updateZoomButtonVisibility()
        }
        ChartFormatter.animateBarLeftAxis(barChart, true)
        chartListener.setLoading(false)
    }

    override fun onChartScale(m: MotionEvent?, dX: Float, dY: Float) {
        chartViewer.syncWithChart(barChart)
    }

    override fun onChartTranslate(m: MotionEvent?, dX: Float, dY: Float) {
        chartViewer.syncWithChart(barChart)
        panned = true
    }

    /**
     * Paired with onChartGestureEnd. This call sets loading true and passes false to animateBarLeftAxis, and onChartGestureEnd
     * reverses both.
     */
    override fun onChartGestureStart(m: MotionEvent?, lastGesture: ChartTouchListener.ChartGesture?) {
        barChart.setScaleYEnabled(true)
        ChartFormatter.animateBarLeftAxis(barChart, false)
        chartListener.setLoading(true)
    }

    /**
     * Shows the button without checking scale. Only a later recompute can hide it.
     */
    override fun onChartDoubleTapped(m: MotionEvent?) {
        fragmentChartTemplateBinding.restoreZoomButtonLayout.visibility = View.VISIBLE
    }

    override fun onChartFling(m: MotionEvent?, m2: MotionEvent?, x: Float, y: Float) {
        chartViewer.syncWithChart(barChart)
    }

    override fun onChartSingleTapped(m: MotionEvent?) {

    }

    override fun onChartLongPressed(m: MotionEvent?) {
        ignoreNextRelease = true
    }
}
