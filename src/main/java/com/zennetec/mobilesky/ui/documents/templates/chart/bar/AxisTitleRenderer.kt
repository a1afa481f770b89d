/*
 * Replaces the Y-axis label drawing of MPAndroidChart's YAxisRenderer. Each label is drawn centred
 * over a translucent white box, and a title rotated by -90 degrees is then drawn beside the axis,
 * shortened to fit. drawYLabels is the single entry point and draws the labels before the title,
 * so the title paints over any box it overlaps. setOverlayAlpha changes the paints used by later
 * draws, so it only shows on the next redraw of the chart.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import androidx.core.graphics.ColorUtils
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartFormatter
import com.zennetec.sdk.utils.dpToPx

class AxisTitleRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    transformer: Transformer,
    titleTextSize: Float,
    labelTextSize: Float,
    axisTitle: String,
    labelColor: Int,
    cornerRadius: Float,
    alpha: Int = -1,
    private val titleOffset: Float = 0f
) : YAxisRenderer(viewPortHandler, yAxis, transformer) {

    /**
     * The full title; drawAxisTitle draws an ellipsized copy when it does not fit.
     */
    private val axisTitle = axisTitle
    /**
     * Starts as a copy of the base class's axis label paint so it inherits its other settings;
     * init then overrides its size and colour.
     */
    private val titlePaint = TextPaint(mAxisLabelPaint)
    private val padding = 10f
    /**
     * Negative, so subtracting half of it in drawAxisTitle moves the title right: -10dp becomes
     * +5dp.
     */
    private val labelOffset = -10.dpToPx().toFloat()
    private val backgroundPaint = Paint()
    /**
     * Alpha out of 255 for the white label boxes; setOverlayAlpha restores this value rather than
     * the alpha it is given.
     */
    private var backgroundAlpha = 80
    private val labelPaint = Paint()

    init {
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = ColorUtils.setAlphaComponent(Color.WHITE, backgroundAlpha)
        backgroundPaint.pathEffect = CornerPathEffect(cornerRadius)

        labelPaint.textSize = labelTextSize
        titlePaint.textSize = titleTextSize
        labelPaint.style = Paint.Style.FILL
        labelPaint.color = labelColor
        labelPaint.textAlign = Paint.Align.CENTER
        titlePaint.color = labelColor
    }

    /**
     * Draws text along a rotated baseline with its anchor at the unrotated point (x, y). The
     * canvas is rotated and the point is mapped through the inverse rotation, so for rotation -90
     * the point (50, 300) becomes (-300, 50), which the rotated canvas shows at (50, 300) again.
     * save and restore keep the rotation from affecting later drawing.
     */
    private fun drawRotatedText(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        dy: Float,
        rotation: Float,
        paint: Paint
    ) {
        canvas.save()
        canvas.rotate(rotation)
        val rotateMatrix = Matrix()
        rotateMatrix.setRotate(-rotation)

        // Map the point back into the rotated canvas coordinates
        val rotatedXY = floatArrayOf(x, y)
        rotateMatrix.mapPoints(rotatedXY)

        val x = rotatedXY[0]
        val y = rotatedXY[1]

        val textWidth = getTextWidth(paint, text)
        val textHeight = getTextHeight(paint, text)
        val labelRect =
            RectF(
                x - textHeight.toFloat(),
                y + textHeight.toFloat(),
                x + textWidth + padding,
                y - textHeight.toFloat()
            )

        // Filled with transparent black at alpha 1, so the box behind the text is barely visible.
        val maskPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = ColorUtils.setAlphaComponent(Color.TRANSPARENT, 1)
            }

        canvas.drawRoundRect(labelRect, 0f, 0f, maskPaint)
        // The extra 10 is along the rotated y axis, so on screen it shifts the text sideways
        // rather than down.
        canvas.drawText(text, x, y + 10f, paint)
        canvas.restore()
    }

    private fun drawLabels(canvas: Canvas?, x: Float, positions: FloatArray, dy: Float) {
        // positions holds x,y pairs, so label i's y is at i*2+1. The loop skips index 0 when the
        // bottom label is disabled and the last index when the top label is disabled.
        for (i in (if (mYAxis.isDrawBottomYLabelEntryEnabled().not()) 1 else 0)..<if (mYAxis.isDrawTopYLabelEntryEnabled()) mYAxis.mEntryCount else mYAxis.mEntryCount - 1) {
            val label = mYAxis.getFormattedLabel(i)
            val textWidth = getTextWidth(labelPaint, label)
            val textHeight = getTextHeight(labelPaint, label)

            // labelPaint is centre-aligned at x, yet the box spans a full text width on each side;
            // with width 40, dy 5 and padding 10 its left edge is x - 50.
            val labelRect =
                RectF(
                    x - textWidth - dy - padding / 2,
                    positions[i * 2 + 1] - textHeight - dy - (padding / 2) / 2,
                    x + textWidth + dy + padding / 2,
                    positions[i * 2 + 1] + textHeight + (padding / 2) / 2
                )

            canvas?.drawRoundRect(labelRect, 0f, 0f, backgroundPaint)
            canvas?.drawText(label, x, positions[i * 2 + 1] + dy, labelPaint)
        }
    }

    private fun drawAxisTitle(canvas: Canvas?, x: Float, positions: FloatArray, dy: Float) {
        if (axisTitle.isBlank()) return

        if (canvas != null) {
            // The title runs vertically, so its allowed width is 70% of the canvas height, e.g.
            // 700 px on a 1000 px canvas.
            val maxTextHeight = canvas.height * 0.7f

            val ellipsized =
                ChartFormatter.ellipsizeText(
                    paint = titlePaint,
                    maxAllowedWidth = maxTextHeight,
                    text = axisTitle
                )

            val x = x + mYAxis.getXOffset() - labelOffset / 2
            // Text at -90 degrees reads bottom to top, so starting half its measured width below
            // the middle centres a left-aligned title vertically.
            val y = canvas.height / 2f + getTextWidth(titlePaint, ellipsized) / 2f
            drawRotatedText(
                canvas = canvas,
                text = ellipsized,
                x = x - titleOffset,
                y = y,
                dy = dy,
                rotation = -90f,
                paint = titlePaint
            )
        }
    }

    /**
     * Measures glyph bounds, which can be tighter than the font's line height; getTextWidth below
     * does the same for width.
     */
    private fun getTextHeight(paint: Paint, text: String): Int {
        val textBounds = Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.height()
    }

    private fun getTextWidth(paint: Paint, text: String): Int {
        val textBounds = Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.width()
    }

    override fun drawYLabels(canvas: Canvas?, x: Float, positions: FloatArray, dy: Float) {
        drawLabels(canvas, x, positions, dy)
        drawAxisTitle(canvas, x, positions, dy)
    }

    /**
     * Alpha 0 clears the box colour entirely; any other value restores the fixed box alpha, while
     * the labels and the title take the given alpha directly.
     */
    fun setOverlayAlpha(alpha: Int) {
        backgroundPaint.color = if (alpha == 0) 0 else {
            ColorUtils.setAlphaComponent(Color.WHITE, backgroundAlpha)
        }
        labelPaint.alpha = alpha
        titlePaint.alpha = alpha
    }
}
