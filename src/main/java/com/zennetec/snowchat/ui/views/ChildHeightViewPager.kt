/*
 * Measures every child with an unconstrained height before the standard ViewPager measure pass, so
 * the pager's height follows its page content rather than the parent's spec.
 */
package com.zennetec.snowchat.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * This ViewPager implementation is responsible for delegating its suggested height to its largest
 * child
 */
open class ChildHeightViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // An UNSPECIFIED height lets each child report its natural height whatever the
            // parent's limit.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > maxHeight) {
                maxHeight = h
            }
        }
        // Children of 120 and 300 px give an EXACTLY 300 spec; with no children, or only
        // zero-height ones, the parent's original spec is kept.
        val newSpec =
            if (maxHeight != 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
            else heightMeasureSpec

        super.onMeasure(widthMeasureSpec, newSpec)
    }
}
