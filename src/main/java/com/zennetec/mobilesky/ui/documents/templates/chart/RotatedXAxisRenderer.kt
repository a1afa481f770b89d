/*
 * X-axis renderer that reserves extra room under the axis and thins out labels that would crowd
 * each other or run past the chart edges. drawLabels clears the per-pass state before the library
 * calls drawLabel once per label. labelPosition holds the right edge (x + width) of the last drawn
 * label, or the x of the last skipped one. firstLabelX holds the first x seen in the pass.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.Utils
import com.zennetec.requestor.R
import kotlin.math.roundToInt

class RotatedXAxisRenderer(
    private val context: Context,
    viewPortHandler: com.github.mikephil.charting.utils.ViewPortHandler?,
    xAxis: com.github.mikephil.charting.components.XAxis?,
    trans: com.github.mikephil.charting.utils.Transformer?,
    private val labelTextSize: Float,
    private var labelColor: Int,
) : com.github.mikephil.charting.renderer.XAxisRenderer(viewPortHandler, xAxis, trans) {

    private var labelPosition: Float = 0f
    private var firstLabelX: Float? = null

    private val labelPaint: TextPaint = TextPaint(mAxisLabelPaint)

    init {
        labelPaint.textSize = labelTextSize
        labelPaint.style = Paint.Style.FILL
        labelPaint.color = labelColor
        labelPaint.textAlign = Paint.Align.CENTER
    }

    /**
     * Mirrors the library's sizing, but adds axis_x_margin to the rotated height so the chart
     * leaves that space below the axis.
     */
    override fun computeSize() {
        val longest = mXAxis.getLongestLabel()

        mAxisLabelPaint.typeface = mXAxis.getTypeface()
        mAxisLabelPaint.textSize = mXAxis.getTextSize()

        val labelSize = Utils.calcTextSize(mAxisLabelPaint, longest)

        val labelWidth = labelSize.width
        // Height is taken from a one-glyph sample, so every label gets the same height whatever
        // its text.
        val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()

        val labelRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(
            labelWidth,
            labelHeight,
            mXAxis.getLabelRotationAngle(),
        )

        mXAxis.mLabelWidth = labelWidth.roundToInt()
        mXAxis.mLabelHeight = labelHeight.roundToInt()
        mXAxis.mLabelRotatedWidth = labelRotatedSize.width.roundToInt()
        mXAxis.mLabelRotatedHeight = (labelRotatedSize.height + context.resources.getDimension(R.dimen.axis_x_margin)).roundToInt()

        // Both FSize objects come from the library's pool and are returned once their values are
        // copied into the axis.
        FSize.recycleInstance(labelRotatedSize)
        FSize.recycleInstance(labelSize)
    }

    override fun drawLabels(
        c: Canvas?,
        pos: Float,
        anchor: com.github.mikephil.charting.utils.MPPointF?
    ) {
        firstLabelX = null
        labelPosition = 0.0f
        super.drawLabels(c, pos, anchor)
    }

    override fun drawLabel(
        c: Canvas?,
        label: String?,
        x: Float,
        y: Float,
        anchor: com.github.mikephil.charting.utils.MPPointF?,
        angleDegrees: Float
    ) {

        // With three or fewer entries only the overlap checks apply. Otherwise a label is skipped
        // unless it starts at least 100px past labelPosition. Example: previous label at x=50,
        // width 60 gives labelPosition 110. A label at x=200 fails because 110+100 > 200, and
        // labelPosition becomes 200.
        val minInterval = when {
            mXAxis.mEntries.size <= 3 -> 0.0f
            else -> 100.0f
        }

        // drawLabels clears firstLabelX and labelPosition at the start of each pass, so the first
        // x seen here is the pass's first label. A later label at that same x resets
        // labelPosition again so spacing starts over.
        if (firstLabelX == null) {
            firstLabelX = x
        }

        if (firstLabelX == x) {
            labelPosition = 0.0f
        }

        // Skip labels that would overlap the previously drawn one
        if (mViewPortHandler.isFullyZoomedOut() && label != null && labelPosition != 0.0f) {
            // A label dropped here does not move labelPosition.
            if (labelPosition + 10.0f >= x) {
                return
            }
        }

        if (labelPosition != 0.0f && labelPosition + minInterval > x) {
            labelPosition = x
            return
        }

        // A null label has width 0 and leaves labelPosition unchanged.
        val labelWidth = label?.let {
            Utils.calcTextWidth(mAxisLabelPaint, it).also {
                labelPosition = x + it
            }
        } ?: 0

        var updatedXPosition = x
        // The first label of a pass is nudged 36px right.
        if(firstLabelX == x) {
            updatedXPosition += 36
        }

        // labelWidth is an Int, so the half width rounds down. Example: a non-first label at x=10,
        // width 40: 10-20 = -10, so the position becomes 20 and then 56.
        if (updatedXPosition - labelWidth / 2 < 0) {
            updatedXPosition -= (updatedXPosition - labelWidth / 2)
            updatedXPosition += 36
        }

        // Shift the label left until it fits inside the content area
        if(mViewPortHandler.getChartWidth() < (x + labelWidth)) {
            while(updatedXPosition + labelWidth > mViewPortHandler.getChartWidth()) {
                updatedXPosition -= 5
            }
        }

        // The label is drawn lower by axis_x_label_margin.
        super.drawLabel(
            c,
            label,
            updatedXPosition,
            y + context.resources.getDimension(R.dimen.axis_x_label_margin),
            anchor,
            angleDegrees,
        )
    }
}
