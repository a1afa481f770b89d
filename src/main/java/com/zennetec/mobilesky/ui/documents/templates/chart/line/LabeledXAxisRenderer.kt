package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.requestor.R
import kotlin.math.roundToInt

/**
 * X-axis renderer that draws labels shifted down by a margin. It skips labels that would crowd the
 * previous one or run past the viewport edge.
 */
class LabeledXAxisRenderer(
    private val context: Context,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    yAxis: YAxis,
    transformer: Transformer,
    fontSize: Float,
    fontColor: Int
) : XAxisRenderer(
    viewPortHandler, xAxis, transformer
) {
    /**
     * A copy of the base paint, taken once at construction.
     */
    private val labelPaint: TextPaint = TextPaint(mAxisLabelPaint)

    init {
        labelPaint.textSize = fontSize
        labelPaint.style = Paint.Style.FILL
        labelPaint.color = fontColor
        labelPaint.textAlign = Paint.Align.CENTER
    }

    private fun measureTextWidth(paint: Paint, text: String): Int {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }

    // Measures the longest label and stores its (rotated) size on the axis, adding the bottom margin
    override fun computeSize() {
        val xAxis: XAxis = mXAxis
        val longest = xAxis.getLongestLabel()
        mAxisLabelPaint.setTypeface(xAxis.getTypeface())
        mAxisLabelPaint.textSize = xAxis.getTextSize()

        // Size of the longest label
        val labelSize = Utils.calcTextSize(mAxisLabelPaint, longest)
        val labelWidth: Float = labelSize.width
        // A fixed reference glyph gives every label the same height whatever its text.
        val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()

        // Rotate the label dimensions by the specified angle
        val labelRotated: FSize = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, labelHeight, mXAxis.getLabelRotationAngle())

        // Round to whole pixels
        mXAxis.mLabelWidth = labelWidth.roundToInt()
        mXAxis.mLabelHeight = labelHeight.roundToInt()
        mXAxis.mLabelRotatedWidth = labelRotated.width.roundToInt()
        // The axis margin is added to the rotated height, reserving extra space below the labels.
        mXAxis.mLabelRotatedHeight =
            (labelRotated.height + context.getResources().getDimension(R.dimen.axis_x_margin)).roundToInt()
        FSize.recycleInstance(labelRotated)
        FSize.recycleInstance(labelSize)
    }

    protected override fun drawLabel(
        canvas: Canvas,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        val p = context.getResources().getDimension(R.dimen.axis_x_label_margin)
        Utils.drawXAxisValue(canvas, formattedLabel, x, y + p, mAxisLabelPaint, anchor, angleDegrees)
    }

    protected override fun drawLabels(canvas: Canvas, y: Float, anchor: MPPointF?) {
        val axis = mXAxis

        var labelRotationAngleDegrees: Float = axis.getLabelRotationAngle()
        val centeringEnabled = axis.isCenterAxisLabelsEnabled()

        // Positions interleave x and y, so n is twice the label count. Only even slots are filled;
        // odd slots stay 0.
        val n = mXAxis.mEntryCount * 2

        val positions = FloatArray(n)

        var i = 0
        while (i < n) {
            // only fill x values
            if (centeringEnabled) {
                // Placement may use centered positions, but label text always comes from mEntries.
                positions[i] = mXAxis.mCenteredEntries[i / 2]
            } else {
                positions[i] = mXAxis.mEntries[i / 2]
            }
            i += 2
        }

        mTrans.pointValuesToPixel(positions)

        // The first label is always considered. Each later one needs its left edge more than 10 px
        // past the previous right edge, e.g. previous right 120 means left must exceed 130.
        var prevRight = -5f
        i = 0
        while (i < n) {
            val x: Float = positions[i]
            if (!mViewPortHandler.isInBoundsX(x)) {
                i += 2
                continue
            }

            val label: String = axis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i / 2], mXAxis)
            var xPos: Float = positions[i]

            if (axis.isAvoidFirstLastClippingEnabled()) {
                val ei = mXAxis.mEntryCount

                if (i / 2 == ei - 1 && ei > 1) {
                    val width = Utils.calcTextWidth(mAxisLabelPaint, label).toFloat()

                    if (width > mViewPortHandler.offsetRight() * 2 && xPos + width > mViewPortHandler.getChartWidth()) xPos -= width / 2
                }
            }

            if (i == 0) {
                // Get the bounds of the label even when using extended characters
                val bounds: Rect = Rect()
                mAxisLabelPaint.getTextBounds(label, 0, label.length, bounds)
                // Shifts by width times the anchor's x fraction: width 40 with anchor 0.5 adds 20.
                // A null anchor adds nothing.
                xPos += bounds.width() * (anchor?.x ?: 0f)
            }


            val left = getAlignedX(label, xPos, mAxisLabelPaint, anchor ?: MPPointF())
            if (i == 0 || left > prevRight + 10) {
                // Updated before the viewport check, so a skipped label still blocks close
                // followers.
                prevRight = left + measureTextWidth(mAxisLabelPaint, label)
                // if text is displayed outside viewport pixels then skip it
                if (mViewPortHandler.getChartWidth() < prevRight) {
                    i += 2
                    continue
                }
                drawLabel(canvas, label, xPos, y, anchor, labelRotationAngleDegrees)
            }
            i += 2
        }
    }

    /**
     * Returns the x where the glyph's visible left edge lands. With x 100, bounds.left 2, width 40
     * and anchor x 0.5, the result is 100 - 2 - 20 = 78. It also sets the paint's alignment to
     * LEFT, which affects later drawing with that paint.
     */
    fun getAlignedX(text: String, x: Float, paint: Paint, anchor: MPPointF): Float {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)

        // Get the actual visual left side of the first glyph
        var alignedX = 0f - bounds.left // This shifts drawing to start at glyph top-left

        // Adjust for text alignment (e.g., center)
        paint.textAlign = Paint.Align.LEFT
        // A zero anchor leaves only the bounds.left correction. When only the y fraction is
        // nonzero, the subtraction is 0.
        if (anchor.x != 0f || anchor.y != 0f) {
            val textWidth = bounds.width()
            alignedX -= textWidth * anchor.x
        }

        return x + alignedX
    }
}
