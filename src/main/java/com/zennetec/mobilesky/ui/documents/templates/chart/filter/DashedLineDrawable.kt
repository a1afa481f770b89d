/*
 * Drawable that strokes one horizontal dashed line across its bounds, for use as a chip icon.
 * Alpha and color filter are forwarded to its single paint.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.filter

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class DashedLineDrawable(color: Int, dashPathEffect: DashPathEffect, strokeWidth: Float) : Drawable() {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.STROKE
        pathEffect = dashPathEffect
        setStrokeWidth(strokeWidth)
        isAntiAlias = true
        isDither = true
    }

    override fun draw(canvas: Canvas) {
        // The line sits at half the bounds' height and runs from x 0 to the bounds' width. For
        // example, bounds of 40 by 10 give a line from (0, 5) to (40, 5).
        canvas.drawLine(
            0f, bounds.height() / 2f, bounds.width().toFloat(), bounds.height() / 2f,
            paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
