package com.zennetec.mobilesky.ui.homepage.carousel

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the carousel a page at a time, where a page is as many items as the carousel shows side by
 * side: with two columns a fling lands on item 0, 2, 4 ...
 */
class CarouselSnapHelper(private val columnCount: Int) : PagerSnapHelper() {

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (position == RecyclerView.NO_POSITION || columnCount <= 1) {
            return position
        }
        val pageStart = position - position % columnCount
        return pageStart.coerceAtMost(layoutManager.itemCount - 1)
    }
}
