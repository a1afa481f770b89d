package com.zennetec.mobilesky.ui.documents.templates.chart.donut

import android.view.MotionEvent
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartView

/**
 * Blocks the screen's other touch handling (pull-to-refresh) while a gesture is on the donut,
 * as ZoomGestureListener does for the bar chart. The donut neither zooms nor pans.
 */
class DonutChartGestureListener(
    private val chartListener: ChartView
) : OnChartGestureListener {

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        chartListener.setLoading(true)
    }

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        chartListener.setLoading(false)
    }

    override fun onChartLongPressed(me: MotionEvent?) {}

    override fun onChartDoubleTapped(me: MotionEvent?) {}

    override fun onChartSingleTapped(me: MotionEvent?) {}

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
}
