/*
 * Draws page dots sized in density-independent units. count sets how many dots there are and
 * setSelected which one is highlighted; both trigger a redraw. onMeasure and onDraw compute the
 * same row width, so the dots are centred in whatever size the parent grants.
 */
package com.zennetec.mobilesky.ui.homepage.carousel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Row of page dots under the home page carousel: [count] dots, the selected page drawn opaque and
 * the others faded.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    /**
     * 3dp radius and 8dp gap, converted to pixels once at construction from the display density.
     */
    private val radius = 3f * density
    private val spacing = 8f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedPosition = 0

    var count: Int = 0
        set(value) {
            field = value
            // If the dot count shrinks to the selected index or below, the highlight moves back to
            // the first dot.
            if (selectedPosition >= value) selectedPosition = 0
            // The measured width depends on count, so a new layout pass is needed and not only a
            // redraw.
            requestLayout()
            invalidate()
        }

    /**
     * No range check: a position outside 0 until count leaves every dot faded.
     */
    fun setSelected(position: Int) {
        selectedPosition = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example at density 2 with 3 dots: 3·12 + 2·16 = 68 px plus horizontal padding. Zero dots
        // give 0 px, because the gap count is clamped at 0.
        val width = (count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing).toInt() +
            paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing
        // Starts at the first dot's centre, offset so the whole row sits in the middle of the
        // view's width.
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selectedPosition) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(x, y, radius, paint)
            x += 2 * radius + spacing
        }
    }
}
