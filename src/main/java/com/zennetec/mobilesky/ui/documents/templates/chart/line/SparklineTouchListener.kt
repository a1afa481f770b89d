/*
 * Sends every touch event on the sparkline to its helper's onTouchLineChart, whose result decides
 * whether the event is consumed.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.view.MotionEvent
import android.view.View

class SparklineTouchListener(
    private val view: LineChartViewerView
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean =
        // this is the sparkline
        view.sparklineHelper.onTouchLineChart(event, view)
}
