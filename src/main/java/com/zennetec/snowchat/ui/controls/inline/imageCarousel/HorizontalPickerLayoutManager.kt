/*
 * Shrinks each cell of a horizontal list by its distance from the list's middle, so a centered
 * cell is full size and cells at the edges shrink to smallSizeScale. Scaling reruns after every
 * completed layout and every horizontal scroll step, once the base class has placed the views.
 */
package com.zennetec.snowchat.ui.controls.inline.imageCarousel

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalPickerLayoutManager(context: Context, val smallSizeScale: Float) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    // Scales each child by its distance from the horizontal center of the layout
    private fun scaleViews() {
        val childViewCenterX = width / 2f
        for (i in 0..childCount) {
            getChildAt(i)?.let {
                val childCenterX = (getDecoratedLeft(it) + getDecoratedRight(it)) / 2f
                val distanceFromCenter = abs(childViewCenterX - childCenterX)
                // With width 1000 the middle is 500, so a child centered at 250 gets 0.5 here and,
                // with smallSizeScale 0.8, a factor of 0.9, while one centered at 0 gets 0.8.
                val scaleX = 1 - distanceFromCenter / childViewCenterX
                val scaleFactor = smallSizeScale + (1 - smallSizeScale) * scaleX
                it.scaleX = scaleFactor
                it.scaleY = scaleFactor
            }
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleViews()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrollBy = super.scrollHorizontallyBy(dx, recycler, state)
        scaleViews()
        return scrollBy
    }
}
