package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.charts.BarChart

/**
 * This is similar to the {@link BarXAxisRenderer} except this is tuned for staggered labels.
 *
 * Unlike the {@link BarXAxisRenderer}, which collapses labels that it does not have space for,
 * this does the following:
 * - It truncates labels depending on the neighbor label.
 * - If truncating still fails, then it collapses the labels.
 *
 * @see GradientBarRenderer
 */
class StaggeredBarXAxisRenderer(
    barChart: BarChart,
    context: Context,
    minScaleX: Float,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    transformer: Transformer,
    labels: List<String>,
    labelTextSize: Float

) : BarXAxisRenderer(barChart, context, minScaleX, viewPortHandler, xAxis, transformer, labels) {

    /**
     * Read once at construction, so barData must already be set. Example: bar width 0.5 gives 50 /
     * 2 = 25.
     */
    private val barOffset = (100 * (1 - barChart.barData.getBarWidth())).toInt() / 2

    init {
        // BarXAxisRenderer.computeSize assigns mAxisLabelPaint.textSize again from the axis, so
        // this value holds only until that runs.
        mAxisLabelPaint.textSize = labelTextSize
    }

    private fun overlapsNextLabel(
        i: Int,
        label: String,
        currBarPos: RectF,
        nextBarPos: RectF?,
        anchor: MPPointF?
    ): Boolean {
        val labelPaint = createLabelPaint()

        // calculate label's left x position to begin drawing text
        val currMidX = currBarPos.centerX()
        val currLabelWidth = measureTextWidth(labelPaint, label)
        val currLabelStart = computeLabelX(label, currMidX, mAxisLabelPaint, anchor ?: MPPointF())
        val currLabelEnd = currLabelStart + currLabelWidth

        val nextLabelStart = nextBarPos?.let {
            if (labels.size >= i + 1) {
                val nextLabel = labels[i + 1]
                val nextMidX = it.centerX()
                computeLabelX(nextLabel, nextMidX, mAxisLabelPaint, anchor?: MPPointF())
            } else null
        }

        // Example: current end 120, next start 130, barOffset 25 gives 120 > 105, so true. Always
        // false when there is no next bar.
        return nextLabelStart?.let {
            currLabelEnd > it - barOffset
        } == true
    }

    /**
     * A label that fits gets the bar width. Otherwise it also gets the distance to the next bar's
     * right edge less barOffset. Example: 40 + 60 - 25 = 75. The last bar gets barOffset instead.
     */
    private fun computeLabelWidth(
        label: String,
        currBarPos: RectF,
        nextBarPos: RectF?
    ): Int {
        val nextBarWidth = nextBarPos?.let { (nextBarPos.right - currBarPos.right).toInt() }

        val currLabelWidth = (currBarPos.right - currBarPos.left).toInt()
        val currWidth = TextUtils.ellipsize(
            label,
            createLabelPaint(),
            currLabelWidth.toFloat(),
            TextUtils.TruncateAt.END
        ).toString()

        return if (label == currWidth) {
            currLabelWidth
        } else {
            var width = currLabelWidth + (nextBarWidth?.let { it - barOffset } ?: 0)
            if (nextBarPos == null) {
                width += barOffset
            }
            width
        }
    }

    private fun createLabelPaint() = TextPaint().apply {
            // Setup default pint setup
            style = Paint.Style.FILL
            isAntiAlias = true
            textAlign = Paint.Align.LEFT
            isLinearText = true
            textSize = mAxisLabelPaint.textSize
    }

    /**
     * getTextBounds gives the inked bounds, which can be narrower than the advance width.
     */
    private fun measureTextWidth(paint: Paint, text: String): Int {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        val labelRotationAngleDegrees: Float = mXAxis.getLabelRotationAngle()
        var shouldMoveToNextPosition: Boolean
        // position of the label being drawn; skips the next label when this one overlaps it
        var i = 0
        // Always runs labels.size times while i may jump by 2. Once i passes the last index,
        // currLabel is "", nothing is next, and no skip happens.
        labels.indices.forEach { _ ->
            val barRect = getBarRect(i.toFloat(), pos, pos + mAxisLabelPaint.textSize)
            var nextBarRect: RectF? = null
            if (i + 1 < labels.size) {
                nextBarRect = getBarRect(i + 1f, pos, pos + mAxisLabelPaint.textSize)
            }
            val midX = barRect.centerX()
            val currLabel = if (i < labels.size) labels[i] else ""
            val truncatedLabel = truncateLabel(c, i, currLabel, barRect, nextBarRect, anchor)
            drawLabel(c, truncatedLabel, midX, pos, anchor, labelRotationAngleDegrees)
            shouldMoveToNextPosition =
                overlapsNextLabel(i, currLabel, barRect, nextBarRect, anchor)
            // Skipping the next index leaves room for this label, which truncateLabel has already
            // widened over that bar.
            val increment = if (shouldMoveToNextPosition) 2 else 1
            i += increment
        }
    }

    fun truncateLabel(
        c: Canvas?,
        i: Int,
        label: String,
        currBarPos: RectF,
        nextBarPos: RectF?,
        anchor: MPPointF?
    ): String {
        val labelPaint = createLabelPaint()
        var labelWidth = computeLabelWidth(label, currBarPos, nextBarPos)
        if (overlapsNextLabel(i, label, currBarPos, nextBarPos, anchor) && nextBarPos != null) {
            labelWidth += (nextBarPos.right - nextBarPos.left).toInt()
        }
        val maxStringLength = 15
        val truncateLabel = TextUtils.ellipsize(
           label,
            labelPaint,
            labelWidth.toFloat(),
            TextUtils.TruncateAt.END
        ).let {
            // The label is cut to the ellipsized length, at most 15 characters, with no ellipsis
            // char. If ellipsize returns 10 characters, the label's first 10 are drawn.
            val truncateLabel = label.substring(0, if (it.length > maxStringLength) maxStringLength else it.length)
            truncateLabel
        }

        return truncateLabel
    }

    /**
     * Compute the x draw position, considering text offset and alignment setup.
     * @param text to draw
     * @param midX the bar's center x
     * @param paint to use for drawing
     * @param anchor of text's bounds
     * @return the x position where left offset of text should be drawn
     */
    fun computeLabelX(text: String, midX: Float, paint: Paint, anchor: MPPointF): Float {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)

        val boundsOffset = -bounds.left.toFloat()
        // This changes the passed paint; drawLabels passes mAxisLabelPaint, so it stays
        // LEFT-aligned afterwards.
        paint.setTextAlign(Paint.Align.LEFT)

        var computedX = boundsOffset

        // when anchor set, shift x left by the anchor's share of the text width
        if (anchor.x != 0f || anchor.y != 0f) {
            // Example: bounds width 60 and anchor.x 0.5 shift the start 30 px left.
            val xOffsetShift = -bounds.width() * anchor.x
            computedX += xOffsetShift
        }

        return computedX + midX
    }
}
