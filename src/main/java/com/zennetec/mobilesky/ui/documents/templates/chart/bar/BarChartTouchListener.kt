/*
 * Sends every touch on a BarChartViewerView to its sparklineHelper. The Boolean that helper
 * returns decides whether the event is consumed.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.view.MotionEvent
import android.view.View

internal class BarChartTouchListener constructor(private val view: BarChartViewerView) : View.OnTouchListener{
    override fun onTouch(v: View?, event: MotionEvent):Boolean {
        return view.sparklineHelper.onTouchBarChart(event,view)
    }

}
