package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.charts.BarChart
import com.zennetec.mobilesky.utils.KeyboardUtils
import com.zennetec.requestor.R
import kotlin.math.roundToInt

/**
 * A custom implementation of XAxisRenderer that is tuned for bar charts.
 *
 * This appears below the chart and displays the labels.
 *
 * It places the labels below the bar that they correspond to.
 * It also truncates labels with ellipses if it has too long of a label.
 * Labels made of several words are drawn on two lines.
 * A label that starts before the end of the previous label plus padding collapses
 * when the chart is scaled below the minimum scale or the device is in landscape.
 *
 * @see StaggeredBarXAxisRenderer
 * @see GradientBarRenderer
 */
open class BarXAxisRenderer(
    private val barChart: BarChart,
    private val context: Context,
    private val minScaleX: Float,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    transformer: Transformer,
    val labels: List<String>
) : XAxisRenderer(viewPortHandler, xAxis, transformer) {

    private var xPositions: List<Float> = mutableListOf()
    /**
     * Right edge plus padding of the last label drawn in the current drawLabels pass. It is reset
     * to 0 after each pass, so a new pass never collapses its first label.
     */
    private var lastLabelEnd = 0f

    internal fun setXPositions(value: List<Float>) {
        xPositions = value
    }

    /**
     * Splitting keeps trailing empty pieces, so "Open " gives 2 pieces (false) and "In progress "
     * gives 3 (true); with the space drawLabels appends, any two-word label counts.
     */
    private fun isMultiWord(value: String): Boolean = value.contains("\\s".toRegex()) && value.split("\\s".toRegex()).size > 2

    override fun computeSize() {
        val longest = mXAxis.getLongestLabel()
        mAxisLabelPaint.typeface = mXAxis.getTypeface()
        mAxisLabelPaint.textSize = mXAxis.getTextSize()
        val labelSize = Utils.calcTextSize(mAxisLabelPaint, longest)
        val longSide = labelSize.width
        val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()
        val labelRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(longSide, labelHeight, mXAxis.getLabelRotationAngle())

        mXAxis.mLabelWidth = longSide.roundToInt()
        mXAxis.mLabelHeight = labelHeight.roundToInt()
        mXAxis.mLabelRotatedWidth = labelRotatedSize.width.roundToInt()
        // Only this value gets the axis_x_margin dimension added; the other three are plain
        // rounded sizes.
        mXAxis.mLabelRotatedHeight = (labelRotatedSize.height + context.resources.getDimension(R.dimen.axis_x_margin)).roundToInt()

        // Both FSize objects are handed to FSize.recycleInstance after their values are copied out and are not
        // read after that.
        FSize.recycleInstance(labelRotatedSize)
        FSize.recycleInstance(labelSize)
    }

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        val labelRotationAngleDegrees = mXAxis.getLabelRotationAngle()
        labels.withIndex().forEach { (i, _) ->
            val barRect = getBarRect(i.toFloat(), pos, pos + mAxisLabelPaint.textSize)
            val midX = barRect.centerX()
            var label = if (i < labels.size) labels[i] + " " else ""
            // A label is collapsed only if its bar centre lies left of lastLabelEnd and the chart
            // is either below minScaleX or in landscape. In portrait at or above minScaleX,
            // overlapping labels are still drawn.
            if (midX < lastLabelEnd && (barChart.scaleX < minScaleX || KeyboardUtils.isLandscape(context))) {
                label = ""
            }

            val drawnLabel = if (isMultiWord(label)) {
                wrapLabel(label, c, midX, pos, anchor, barRect)
            } else {
                val labelText = ellipsizeLabel(label, barRect)
                drawLabel(c, labelText, midX, pos, anchor, labelRotationAngleDegrees)
                labelText
            }
            // Measured from midX, not from the label's left edge: midX 100, width 40 gives 150.
            // For wrapped labels the width is that of the longer line by character count.
            lastLabelEnd = midX + Utils.calcTextWidth(mAxisLabelPaint, drawnLabel) + 10f
        }
        lastLabelEnd = 0f
    }

    fun getBarRect(index: Float, startY: Float, endY: Float): RectF {
        val barData = barChart.barData
        val barWidth = barData.getBarWidth()
        val halfBarWidth = barWidth / 2f

        val transformer = barChart.getTransformer(barChart.axisLeft.getAxisDependency())

        // Built around index with half of barData.getBarWidth() on each side, then passed with the animator
        // value to the transformer. Each call returns a new rect.
        val barRect = RectF(index - halfBarWidth, startY, index + halfBarWidth, endY)
        val animator = barChart.animator
        transformer.rectToPixelPhase(barRect, animator.getPhaseY())

        return barRect
    }

    fun wrapLabel(label: String, c: Canvas?, midX: Float, pos: Float, anchor: MPPointF?, barRect: RectF): String {
        return label.split("\\s".toRegex())
            .let {
                val firstLine = it.firstOrNull()
                // The first word goes on line one and all other pieces on line two, drawn one
                // textSize lower. The returned line is the unellipsized one.
                val secondLine = it.drop(1).joinToString(" ")
                listOf(firstLine, secondLine)
            }
            .filterNotNull()
            .also { lines ->
                lines.forEachIndexed { index, line ->
                    val labelText = ellipsizeLabel(line, barRect)
                    drawLabel(c, labelText.toString(), midX, pos + index * mAxisLabelPaint.textSize, anchor, mXAxis.getLabelRotationAngle())
                }
            }.filterNotNull()
            .maxByOrNull { it.length } ?: label
    }

    fun ellipsizeLabel(xLabel: String, barRect: RectF): String {
        // Only textSize is copied from mAxisLabelPaint, so the width is measured with the default
        // typeface. The width limit is the bar width cut to whole pixels.
        val textPaint = TextPaint()
        textPaint.apply {
            // Setup default pint setup
            style = Paint.Style.FILL
            isAntiAlias = true
            textAlign = Paint.Align.LEFT
            isLinearText = true

            textSize = mAxisLabelPaint.textSize
        }

        // ellipsise if needed
        return TextUtils.ellipsize(
            xLabel,
            textPaint,
            (barRect.right - barRect.left).toInt().toFloat(),
            TextUtils.TruncateAt.END
        ).toString()
    }
}
