/*
 * A ViewPager that sets its own height to the height of its tallest child. onMeasure measures
 * every child with an unconstrained height and keeps the largest result. It then hands that height
 * to the normal ViewPager measurement as an exact size.
 */
package com.zennetec.nowchat.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * 適用於 ViewPager 的中間人，讓其中的 View 依其內容高度自適應改變 ViewPager 高度
 */
class ChildHeightViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 尋找 pager 中最高的 view
        val childCount = childCount
        var childHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > childHeight) {
                childHeight = h
            }
        }

        // 依照上述尋得的高度為基礎繼續 measure
        val newHeightMeasureSpec = if (childHeight != 0)
            // If there are no children, or every child measures 0, the caller's original height
            // spec is used instead.
            MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
        else
            heightMeasureSpec
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
