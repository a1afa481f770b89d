/*
 * Draws a movable window over the chart whose viewPortHandler it wraps, dims the area outside the
 * window, and drags a main BarChart or LineChart to follow it. The window's left edge is kept in
 * transitionX, relative to the content rect, and its width is the content width divided by
 * zoomScale. drawOverlay paints a translucent layer into an offscreen bitmap and clears the window
 * rectangle out of it. Touch handlers move and clamp transitionX, then pass it to the listener
 * built by attachToBarChart or attachToLineChart, which translates and scales the main chart.
 * onSizeChanged must supply a positive size before drawOverlay runs, because that is where the
 * bitmap is created.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.Log
import android.view.MotionEvent
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.utils.ViewPortHandler

class ChartOverlay(
    private val viewPortHandler: ViewPortHandler
) {
    /**
     * Assigned only in onSizeChanged. If drawOverlay gets a non-null canvas before that, reading
     * this throws UninitializedPropertyAccessException.
     */
    private lateinit var overlayBitmap: Bitmap
    /**
     * A Canvas with no bitmap has width and height 0. The first positive onSizeChanged therefore
     * always replaces it, and getOverlayRect returns height 0 until that happens.
     */
    private var overlayCanvas: Canvas = Canvas()

    /**
     * -1 marks that no drag is active. ACTION_MOVE acts only while this is above 0, so only a down
     * inside the window starts a drag.
     */
    private var lastTouchX: Float = -1f
    private var startTransitionX: Float = -1f
    /**
     * Left edge of the window in pixels, measured from the left edge of the content rect.
     */
    private var transitionX: Float = 0f

    /**
     * Divides the window width: a 300 px content width with scale 2 gives a 150 px window.
     */
    private var zoomScale: Float = 1f

    private var overlayListener: ChartScrollListener? = null
    /**
     * 13.25 truncates to 13, giving black at alpha 13 of 255.
     */
    private val overlayColor = Color.argb(13.25f.toInt(), 0, 0, 0)

    /**
     * CLEAR mode erases the pixels it covers, which punches the window out of the dimmed layer.
     */
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.FILL
    }

    private val viewWidth: Float
        get() = viewPortHandler.getContentRect().width()

    private val scaledWidth: Float
        get() = viewWidth / zoomScale

    private fun Float.toContentUnits(): Float {
        return this / zoomScale
    }

    /**
     * Replaces any listener set earlier, so only the last attached chart follows the overlay. The
     * listener receives transitionX as min and zoomScale as max.
     */
    fun attachToBarChart(mainChart: BarChart, scaleY: Float) {
        overlayListener = object : ChartScrollListener {
            // Remembers the last state so the axis animation runs only when the state actually
            // flips.
            private var lastScrollEnabled = true

            override fun onRangeChanged(min: Float, max: Float) {
                val matrix = Matrix().apply {
                    // The window offset is scaled by the ratio of the two getContentRect() widths. An offset of
                    // 30 with widths 900 and 300 moves the main chart by -90.
                    setTranslate(
                        -min * mainChart.viewPortHandler.getContentRect().width()
                                / viewPortHandler.getContentRect().width(),
                        0f
                    )
                    // postScale is applied after the translation, so the offset is multiplied as
                    // well: -90 with scaleX 2 becomes -180.
                    postScale(mainChart.viewPortHandler.getScaleX(), scaleY)
                }
                // Passing true makes the main chart invalidate and redraw with the new matrix.
                mainChart.viewPortHandler.refresh(matrix, mainChart, true)
            }

            override fun setScrollEnabled(enabled: Boolean) {
                if (enabled != lastScrollEnabled) {
                    ChartFormatter.animateBarLeftAxis(mainChart, enabled)
                    lastScrollEnabled = enabled
                }
            }
        }
    }

    /**
     * Same as the bar version, except the offset is scaled by the ratio of getChartWidth() values.
     * An offset of 20 with chart widths 1000 and 400 gives a translation of -50.
     */
    fun attachToLineChart(mainChart: LineChart, scaleY: Float) {
        overlayListener = object : ChartScrollListener {
            private var lastScrollEnabled = true

            override fun onRangeChanged(min: Float, max: Float) {
                val matrix = Matrix().apply {
                    setTranslate(
                        -min * mainChart.viewPortHandler.getChartWidth()
                                / viewPortHandler.getChartWidth(),
                        0f
                    )
                    postScale(mainChart.viewPortHandler.getScaleX(), scaleY)
                }
                mainChart.viewPortHandler.refresh(matrix, mainChart, true)
            }

            override fun setScrollEnabled(enabled: Boolean) {
                if (enabled != lastScrollEnabled) {
                    ChartFormatter.animateLineLeftAxis(mainChart, enabled)
                    lastScrollEnabled = enabled
                }
            }
        }
    }

    fun getTransitionX(): Float {
        return transitionX
    }

    fun getOverlayListener(): ChartScrollListener? {
        return overlayListener
    }

    /**
     * Same rectangle as getClipRect, but its height comes from the overlay bitmap.
     */
    fun getOverlayRect(): RectF {
        val transitionX = transitionX + viewPortHandler.getContentRect().left

        return RectF(
            transitionX,
            0f,
            transitionX + scaledWidth,
            overlayCanvas.height.toFloat()
        )
    }

    /**
     * Always returns true, so the chart consumes every event in the gesture.
     */
    fun onTouchBarChart(event: MotionEvent, chart: BarChart): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val clipRect = getClipRect(chart.measuredHeight.toFloat())
                if (clipRect.contains(event.x, event.y)) {
                    lastTouchX = event.x
                    startTransitionX = transitionX
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The offset is rebuilt from the start offset plus the total finger movement, not
                // added step by step, so rounding does not pile up during the drag.
                if (lastTouchX > 0) {
                    val deltaX = event.x - lastTouchX
                    transitionX = startTransitionX + deltaX

                    Log.d("Chart", "Viewer overlay moved. Viewer transitionX=$transitionX")
                    // Clamps against the touched chart's content width. Both the clamped value and
                    // the call below therefore see the corrected offset.
                    clampTransitionX(chart.viewPortHandler.getContentRect().width())
                    overlayListener?.onRangeChanged(transitionX, zoomScale)
                    overlayListener?.setScrollEnabled(false)

                    // Pinch zoom and Y scaling are off while dragging so the gesture only moves
                    // the window. The UP/CANCEL branch turns them back on.
                    chart.setPinchZoom(false)
                    chart.setScaleYEnabled(false)

                    chart.invalidate()
                }
            }
            // Ends the drag. It also re-enables scrolling even when no drag had started.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastTouchX = -1f
                startTransitionX = -1f

                overlayListener?.setScrollEnabled(true)

                chart.setPinchZoom(true)
                chart.setScaleYEnabled(true)
            }
        }
        return true
    }

    /**
     * Same flow as onTouchBarChart, for a LineChart.
     */
    fun onTouchLineChart(event: MotionEvent, chart: LineChart): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val clipRect = getClipRect(chart.measuredHeight.toFloat())
                if (clipRect.contains(event.x, event.y)) {
                    lastTouchX = event.x
                    startTransitionX = transitionX
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (lastTouchX > 0) {
                    val deltaX = event.x - lastTouchX
                    transitionX = startTransitionX + deltaX

                    Log.d("Chart", "Viewer overlay moved. Viewer transitionX=$transitionX")
                    clampTransitionX(chart.viewPortHandler.getContentRect().width())
                    overlayListener?.onRangeChanged(transitionX, zoomScale)
                    overlayListener?.setScrollEnabled(false)

                    chart.setPinchZoom(false)
                    chart.setScaleYEnabled(false)

                    chart.invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastTouchX = -1f
                startTransitionX = -1f

                overlayListener?.setScrollEnabled(true)

                chart.setPinchZoom(true)
                chart.setScaleYEnabled(true)
            }
        }
        return true
    }

    /**
     * Clears the bitmap, fills it with the dim color, erases the window, then draws the bitmap at
     * 0,0. A null canvas draws nothing.
     */
    fun drawOverlay(canvas: Canvas?, bottom: Float) {
        if (canvas != null) {
            overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            overlayCanvas.drawColor(overlayColor)

            overlayCanvas.drawRect(getClipRect(bottom), clearPaint)
            canvas.drawBitmap(overlayBitmap, 0f, 0f, null)
        }
    }

    /**
     * A new bitmap is made only when the size differs and both dimensions are positive. A zero
     * size keeps the previous bitmap.
     */
    fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        if (overlayCanvas.width != w || overlayCanvas.height != h) {
            if (w > 0 && h > 0) {
                overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                overlayCanvas = Canvas(overlayBitmap)
            }
        }
    }

    fun getClipRect(bottom: Float): RectF {
        // transitionX is relative to the left edge of getContentRect(), so it is shifted into view coordinates
        // here.
        val transitionX = transitionX + viewPortHandler.getContentRect().left

        return RectF(
            transitionX,
            0f,
            transitionX + scaledWidth,
            bottom
        )
    }

    /**
     * Example: content width 300, width 300, zoomScale 2. maxTransition is 300 - 150 = 150, so an
     * offset of 200 becomes 150. Its right edge, 150 + 150 = 300, reaches width, so the offset is
     * set to contentWidth() 300 minus the window width 150, which is again 150.
     */
    fun clampTransitionX(width: Float) {
        val viewPortRect = viewPortHandler.getContentRect()

        // width is converted through zoomScale, so the limit depends on the current zoom.
        val maxTransition = viewPortRect.width() - width.toContentUnits()

        if (transitionX < 0f) {
            transitionX = 0f
        }
        if (transitionX > maxTransition) {
            transitionX = maxTransition
        }

        // Keep the overlay from running past the given width
        val overlayRectRight =
            transitionX + scaledWidth

        // When the right edge reaches width, the offset is recomputed from contentWidth() minus the window
        // width instead.
        if (overlayRectRight >= width) {
            this.transitionX =
                viewPortHandler.contentWidth() - getOverlayRect().width()
        }
    }

    /**
     * Neither notifies the listener nor redraws, so callers must refresh the charts themselves.
     */
    fun reset() {
        zoomScale = 1f
        transitionX = 0f
    }

    /**
     * Stores the value without clamping it or notifying the listener.
     */
    fun setTransitionX(x: Float) {
        transitionX = x
    }

    /**
     * Example: getTransX -200, scale 2, this chart width 400, main content width 800. That gives
     * 200 / 2 * 400 / 800 = 50. The result is not clamped.
     */
    fun updateZoom(mainChartViewPortHandler: ViewPortHandler, scale: Float) {
        zoomScale = scale

        // A zero getTransX() gives offset 0. Otherwise getTransX() is divided by the new scale and by the main
        // chart's content width, then multiplied by this handler's chart width.
        transitionX = if (mainChartViewPortHandler.getTransX() != 0f) {
            -mainChartViewPortHandler.getTransX() / scale *
                    viewPortHandler.getChartWidth() /
                    mainChartViewPortHandler.getContentRect().width()
        } else {
            0f
        }
    }
}
