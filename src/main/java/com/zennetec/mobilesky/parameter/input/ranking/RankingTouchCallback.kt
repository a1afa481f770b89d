/*
 * Lets ItemTouchHelper drag ranking rows up or down, passing each move to RankingAdapter.moveItem
 * and the release to onDragFinished. Swiping and long-press dragging are turned off, so a drag
 * begins only when ItemTouchHelper.startDrag is called.
 */
package com.zennetec.mobilesky.parameter.input.ranking

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Touch listener to detect dragging of the ranking items
 */
class RankingTouchCallback(private val adapter: RankingAdapter) : ItemTouchHelper.Callback() {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // Returning true tells ItemTouchHelper the move was applied, so the drag carries on from
        // the target position.
        adapter.moveItem(from, to)
        return true
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return makeMovementFlags(dragFlags, 0)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // clearView runs when the row's interaction ends, which is when the new order is reported.
        if (viewHolder is RankingAdapter.RankingViewHolder) {
            adapter.onDragFinished(viewHolder)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only non-idle states reach onDragStarted; the idle callback at the end of a drag is
        // passed straight to the superclass.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? RankingAdapter.RankingViewHolder)?.let {
                adapter.onDragStarted(it)
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) { }

    override fun isLongPressDragEnabled(): Boolean { return false }

    override fun isItemViewSwipeEnabled(): Boolean { return false }
}
