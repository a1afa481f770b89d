package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The left axis of the bar chart: its labels and the axis title, drawn with the given sizes and
 * color over rounded label boxes. The y range is split into yAxisPortionCount portions of
 * yAxisPortionRange each. The axis fades in and out through alpha (0 to 255).
 */
class BarYAxisRenderer(
    viewPortHandler: ViewPortHandler?,
    yAxis: YAxis?,
    trans: Transformer?,
    val titleTextSize: Float,
    val labelTextSize: Float,
    var axisTitle: String,
    val labelColor: Int,
    val cornerRadius: Float = 0f,
    val yAxisPortionCount: Int = 0,
    val yAxisPortionRange: Float = 0f
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    var alpha: Int = 255
}
