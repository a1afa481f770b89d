/*
 * Y-axis renderer that replaces the library's label drawing with two steps. Each value label is
 * drawn centred over a filled background rectangle. The axis title is then shortened to fit and
 * drawn rotated -90° down the left side, centred vertically. All backgrounds share
 * backgroundPaint, whose colour and alpha setAlpha can change later along with the label and title
 * paints.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import androidx.core.graphics.ColorUtils
import com.zennetec.sdk.utils.dpToPx

class YAxisTitleRenderer(
    viewPortHandler: com.github.mikephil.charting.utils.ViewPortHandler?,
    yAxis: com.github.mikephil.charting.components.YAxis?,
    trans: com.github.mikephil.charting.utils.Transformer?,
    titleTextSize: Float,
    labelTextSize: Float,
    private val axisTitle: String,
    labelColor: Int,
    cornerRadius: Float,
    bgColor: Int,
    private val titleOffset: Float = 0f
) : com.github.mikephil.charting.renderer.YAxisRenderer(viewPortHandler, yAxis, trans) {

    private val titlePaint: TextPaint = TextPaint(mAxisLabelPaint)
    /**
     * Extra width in px added to the backgrounds: all of it for the title, half per side for
     * labels.
     */
    private val labelPadding = 35f
    /**
     * 20dp in px, used only to offset the title's x by half its height.
     */
    private val titleHeight = 20.dpToPx()

    /**
     * Background alpha, applied at construction and again by setAlpha for any non-zero argument.
     */
    private var alpha = 150

    private var backgroundPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = ColorUtils.setAlphaComponent(bgColor, this@YAxisTitleRenderer.alpha)
        // drawRoundRect is called with zero radii, so this path effect rounds the corners.
        pathEffect = CornerPathEffect(cornerRadius)
    }

    private var labelPaint = Paint().apply {
        textSize = labelTextSize
    }

    init {
        titlePaint.textSize = titleTextSize
        labelPaint.style = Paint.Style.FILL
        labelPaint.color = labelColor
        // Labels are centred on fixedPosition, so each background spans textWidth on both sides.
        labelPaint.textAlign = Paint.Align.CENTER
        titlePaint.color = labelColor
    }

    private fun drawRotatedText(
        c: Canvas,
        txt: String,
        x: Float,
        y: Float,
        yOffset: Float,
        angle: Float,
        paint: Paint
    ) {
        // The rotation is undone by restore, so later drawing is unaffected.
        c.save()
        c.rotate(angle)
        // The canvas is rotated by angle, so the point is mapped by -angle to land back at (x, y)
        // on screen. Example: with angle -90, (40, 300) becomes (-300, 40) in the rotated frame.
        val matrix = Matrix()
        matrix.setRotate(-angle)

        val points = floatArrayOf(x, y)
        matrix.mapPoints(points)
        val rotatedX = points[0]
        val rotatedY = points[1]

        val textWidth = getTextWidth(paint, txt)
        val textHeight = getTextHeight(paint, txt)
        val rectF = RectF(
            rotatedX - textHeight,
            rotatedY + textHeight,
            rotatedX + textWidth + labelPadding,
            rotatedY - textHeight
        )
        c.drawRoundRect(rectF, 0f, 0f, backgroundPaint)

        // The text baseline sits 10px below the mapped y.
        c.drawText(txt, rotatedX, rotatedY + 10f, paint)
        c.restore()
    }

    private fun drawYLabelsWithBackground(
        c: Canvas?,
        fixedPosition: Float,
        positions: FloatArray,
        offset: Float
    ) {
        // positions holds x,y pairs, so the y of entry i is at i * 2 + 1. isDrawBottomYLabelEntryEnabled() and isDrawTopYLabelEntryEnabled() decide
        // whether the first and last entries are drawn.
        val from = if (mYAxis.isDrawBottomYLabelEntryEnabled()) 0 else 1
        val to = if (mYAxis.isDrawTopYLabelEntryEnabled()) mYAxis.mEntryCount else mYAxis.mEntryCount - 1

        for (i in from until to) {
            val text = mYAxis.getFormattedLabel(i)
            val textWidth = getTextWidth(labelPaint, text)
            val textHeight = getTextHeight(labelPaint, text)
            val padding = labelPadding / 2

            // The background also extends by offset and half the padding beyond the text on each
            // side.
            val rectF = RectF(
                fixedPosition - textWidth - offset - padding,
                positions[i * 2 + 1] - textHeight - offset - padding,
                fixedPosition + textWidth + offset + padding,
                positions[i * 2 + 1] + textHeight + padding
            )

            c?.drawRoundRect(rectF, 0f, 0f, backgroundPaint)
            c?.drawText(text, fixedPosition, positions[i * 2 + 1] + offset, labelPaint)
        }
    }

    private fun drawAxisTitle(
        c: Canvas?,
        fixedPosition: Float,
        positions: FloatArray,
        offset: Float
    ) {
        // A blank title draws nothing, so no background appears either.
        if (axisTitle.isBlank()) return
        c?.let {
            val canvasHeight = it.height
            val fitTextFactor = 0.7f
            // The title may take up to 70% of the canvas height. Each pass shortens the full
            // axisTitle afresh.
            val ellipsized = ChartFormatter.ellipsizeText(titlePaint, canvasHeight * fitTextFactor, axisTitle)
            val yTitleWidth = getTextWidth(titlePaint, ellipsized)
            val halfTextHeight = titleHeight / 2f

            // The title is placed half a title height left of the axis x offset, then titleOffset
            // further left. Adding half the title width to the vertical centre centres the
            // bottom-to-top text.
            val x = fixedPosition + mYAxis.getXOffset() - halfTextHeight
            val y = canvasHeight / 2f + yTitleWidth / 2f

            drawRotatedText(it, ellipsized, x - titleOffset, y, offset, -90f, titlePaint)
        }
    }

    /**
     * getTextBounds returns the tight ink bounds, so heights and widths vary with the glyphs in
     * the text.
     */
    private fun getTextHeight(paint: Paint, text: String): Int {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect.height()
    }

    private fun getTextWidth(paint: Paint, text: String): Int {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect.width()
    }

    /**
     * The library calls this instead of its own label drawing; labels are drawn before the title.
     */
    override fun drawYLabels(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        drawYLabelsWithBackground(c, fixedPosition, positions, offset)
        drawAxisTitle(c, fixedPosition, positions, offset)
    }

    fun setAlpha(alpha: Int) {
        // Zero makes the background transparent. Any other value resets it to white at the fixed
        // alpha of 150, replacing bgColor. Labels and title take the given alpha.
        backgroundPaint.color = if (alpha == 0) Color.TRANSPARENT else ColorUtils.setAlphaComponent(Color.WHITE, this.alpha)
        labelPaint.alpha = alpha
        titlePaint.alpha = alpha
    }
}
