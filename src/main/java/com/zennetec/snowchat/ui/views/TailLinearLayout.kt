package com.zennetec.snowchat.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zennetec.snowchat.R

/**
 * A LinearLayout with a tail
 */
class TailLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var isStartAligned = false
    /**
     * This is backed by rectRadius, which init sets from bubble_corner_radius or from the
     * tailRadius attribute.
     */
    var tailRadiusPx: Int
        /**
         * Gets the tail rounded corner radius.
         * @return The tail rounded corner radius.
         */
        get() = rectRadius
        /**
         * Sets the corner radius of the tail.
         * @param newRadius the new tail rectangle rounded corner radius to set.
         */
        set(newRadius) {
            rectRadius = newRadius
        }
    var strokeEnabled = false

    /**
     * Creates a path representing a popup bubble with a tail that points toward the start/end of the popup.
     *
     * @param width Width of the popup
     * @param height Height of the popup
     * @return a [Path] container that is transformed according to [isStartAligned]
     */
    private fun createPath(width: Int, height: Int, cx: Float = 0f, cy: Float = 0f): Path {
        val path = Path()
        val wd = width.toFloat()
        val hd = height.toFloat()
        val tailWidth = context.resources.getDimensionPixelOffset(R.dimen.tail_width)
        val tailHeight = context.resources.getDimensionPixelOffset(R.dimen.tail_height)
        val tailTipHeight = context.resources.getDimensionPixelOffset(R.dimen.tail_tip_height)
        val tailHeightOffset = context.resources.getDimensionPixelOffset(R.dimen.tail_height_offset)

        val tailX = tailWidth.toFloat()
        val tailXx2 = tailX * 2

        // tailY is the tail's lower edge, tailHeightOffset above the bottom of the view.
        val tailY = hd - tailHeightOffset
        val tailYOffset = tailHeightOffset.toFloat()
        // move to the tip of the tail
        path.moveTo(cx, tailY)
        // draw tail tip rounded corner
        path.arcTo(cx, hd - tailTipHeight, cx + tailX, tailY, 90f, 140f, false)
        // draw line to the tail's top vertex
        path.lineTo(tailXx2, hd - tailHeight)
        // left edge of the tail's bottom rect
        val tailBottom = tailXx2 - tailX
        // draw corner radius 1 of the tail
        path.arcTo(
            tailBottom,
            hd - tailRadiusPx,
            tailRadiusPx + tailXx2,
            tailY,
            90f,
            90f,
            false
        )
        // draw drawing up and corner radius of tail bottom rect
        path.arcTo(
            tailBottom,
            cy + tailYOffset,
            tailRadiusPx + tailXx2,
            tailRadiusPx.toFloat(),
            180f,
            90f,
            false
        )
        // draw top rectangle
        path.arcTo(wd - tailRadiusPx, cy + tailYOffset, wd, tailRadiusPx.toFloat(), 270f, 90f, false)
        // draw right border to the bottom right corner
        path.arcTo(wd - tailRadiusPx, hd - tailRadiusPx, wd, tailY, 0f, 90f, false)
        // flip path if needed
        val shouldFlip =
            (layoutDirection == LAYOUT_DIRECTION_RTL && isStartAligned) || (layoutDirection == LAYOUT_DIRECTION_LTR && !isStartAligned)
        // The path is built with the tail on the left. It is mirrored when the tail belongs on the
        // right, which is end-aligned in LTR or start-aligned in RTL.
        if (shouldFlip) {
            val transform = Matrix()
            // Scaling by -1 around wd / 2 maps x to wd - x. For example, with wd = 200, x = 10
            // becomes 190.
            transform.postScale(-1f, 1f, wd / 2, 0f)
            path.transform(transform)
        }
        return path
    }

    override fun dispatchDraw(canvas: Canvas) {
        // clip canvas first to content
        val width = width
        val height = height
        // The clip must stay confined to the children. The border is drawn after restore, so it is
        // not clipped away.
        val save = canvas.save()
        val clippingPath = createPath(width, height)
        canvas.clipPath(clippingPath)

        // draw content to the canvas
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)

        // finally, draw border if enabled
        if (strokeEnabled && strokePaint.strokeWidth > 0) {
            val halfStrokeWidth = strokePaint.strokeWidth / 2f
            // For a width of 300 and a stroke of 3, halfStrokeWidth is 1.5 and ceil(298.5) + 1 =
            // 300. The cx and cy offsets move the tail tip and top edge in by half the stroke.
            val borderWidth = Math.ceil((width - halfStrokeWidth).toDouble()).toFloat().toInt() + 1
            val borderHeight =
                Math.ceil((height - halfStrokeWidth).toDouble()).toFloat().toInt() + 1
            val strokePath = createPath(
                borderWidth, borderHeight, halfStrokeWidth, halfStrokeWidth
            )
            canvas.drawPath(strokePath, strokePaint)
        }
    }

    private var rectRadius: Int
    /**
     * This is assigned in init before any use.
     */
    private lateinit var strokePaint: Paint

    /**
     * Sets the color of the stroke.
     *
     * @param strokeColor The new color of the stroke.
     */
    fun setStrokeColor(strokeColor: Int) {
        strokePaint.color = strokeColor
    }

    /**
     * isStartAligned and strokeEnabled are initialized above this block, so the XML attributes
     * read here override their defaults.
     */
    init {
        val resources = context.resources
        rectRadius = resources.getDimensionPixelOffset(R.dimen.bubble_corner_radius)
        strokePaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        // read popup tail attributes
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.TailLinearLayout, 0, 0
        ).apply {
            try {
                // Any value other than "end", including a missing attribute, means start aligned.
                isStartAligned = getString(R.styleable.TailLinearLayout_tailDirection) != "end"
                val radius =
                    getDimensionPixelSize(R.styleable.TailLinearLayout_tailRadius, -1)
                // -1 marks an absent attribute, so only a non-negative tailRadius replaces
                // bubble_corner_radius.
                if (radius >= 0) {
                    rectRadius = radius
                }
                strokeEnabled = getBoolean(R.styleable.TailLinearLayout_tailStrokeEnabled, false)
            } finally {
                // The TypedArray is recycled even if reading an attribute throws.
                recycle()
            }
        }

        // setup stroke paint
        strokePaint.apply {
            // The stroke width always comes from tail_stroke_width; setStrokeColor changes only
            // the color.
            strokeWidth = resources.getDimensionPixelSize(R.dimen.tail_stroke_width).toFloat()
        }
    }
}
