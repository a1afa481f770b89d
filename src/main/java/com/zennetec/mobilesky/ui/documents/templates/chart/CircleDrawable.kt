/*
 * Draws a filled, anti-aliased circle at the centre of the drawable's bounds. The radius passed in
 * is used until bounds are set. After that, onBoundsChange replaces it with half the shorter side,
 * so the circle fits inside the bounds.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Extremely simple circle drawable used by the marker view in MPAndroid chart.
 */
class CircleDrawable(color: Int, private var radius: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(bounds.centerX().toFloat(), bounds.centerY().toFloat(), radius, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // For example, bounds of 30x20 give a radius of 10. Integer division drops the odd half,
        // so 21x21 also gives 10.
        radius = minOf(bounds.width(), bounds.height()).div(2).toFloat()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION") // deprecated in super
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
