/*
 * Caps a RecyclerView's height at its maxHeight attribute. The constructor turns the attribute
 * into an AT_MOST spec, which onMeasure uses in place of the parent's height spec. Touch
 * interception compares the measured height with the same cap. Once the list fills it, the list
 * asks its parent to stop intercepting, so drags scroll the list.
 */
package com.zennetec.snowchat.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.snowchat.R

class MaxHeightRecyclerView : RecyclerView {
    private var maxHeightPx: Int = 0
    private var maxHeightSpec: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val attributes = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MaxHeightRecyclerView, 0, 0)

        try {
            maxHeightPx = attributes.getDimensionPixelSize(
                    R.styleable.MaxHeightRecyclerView_maxHeight, Int.MAX_VALUE
            )
        } finally {
            attributes.recycle()
        }
        maxHeightSpec = View.MeasureSpec.makeMeasureSpec(
                maxHeightPx, View.MeasureSpec.AT_MOST)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, maxHeightSpec)
    }

    /**
     * Below the cap the flag is false, so the parent can still take the gesture. If maxHeight is
     * absent, the cap is Int.MAX_VALUE and is never reached.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Enable RV scrolling when we hit the max height.
        parent.requestDisallowInterceptTouchEvent(measuredHeight >= maxHeightPx)
        return super.onInterceptTouchEvent(e)
    }
}
