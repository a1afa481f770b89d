/*
 * Calls onBoundaryListener when scrolling reaches the last item. The two fields remember the
 * position and item count at the last call, so the listener fires only once for each count.
 */
package com.zennetec.snowchat.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BoundaryScrollListener(
    val layoutManager: LinearLayoutManager,
    val onBoundaryListener: () -> Unit
) : RecyclerView.OnScrollListener() {

    var previousTotalItemCount = 0
    var previousLastPosition = 0

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val currentTotalItemCount = layoutManager.itemCount

        // All three checks must pass. Example: with 20 items, last visible position 19 fires and
        // stores 19 and 20. Further scrolls at 19 of 20 do nothing until the count changes and the
        // new last item is reached.
        if (previousLastPosition != lastVisibleItem &&
            previousTotalItemCount != currentTotalItemCount &&
            lastVisibleItem >= currentTotalItemCount - 1) {
            previousLastPosition = lastVisibleItem
            previousTotalItemCount = currentTotalItemCount
            onBoundaryListener()
        }
    }
}
