package com.zennetec.mobilesky.ui.documents.templates.chart.donut

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The donut renderer used when accessible chart patterns are off: plain colored slices.
 */
class DonutChartBasicRenderer(
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : PieChartRenderer(chart, animator, viewPortHandler)
