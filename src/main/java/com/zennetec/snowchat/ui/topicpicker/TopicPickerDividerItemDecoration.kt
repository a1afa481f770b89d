/*
 * Reserves a gap of the drawable's intrinsic height below each row whose adapter position comes
 * before the last, and paints the drawable into that gap at each child's bottom edge plus its
 * bottom margin.
 */
package com.zennetec.snowchat.ui.topicpicker

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider under every row of the topic list but the last, across the list's padded
 * width. Without a drawable nothing is drawn.
 */
class TopicPickerDividerItemDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Example: 3 items give last = 2, so rows 0 and 1 get a gap. An empty or missing adapter
        // gives -1 and no gaps.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // A view without an adapter position, such as one being removed, gets no gap.
        if (divider != null && position != RecyclerView.NO_POSITION && position < last) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.setEmpty()
        }
    }

    /**
     * onDraw paints beneath the item views, so the divider shows in the gap that getItemOffsets
     * left.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= last) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
