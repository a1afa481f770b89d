/*
 * Shows each Choice label with a drag-indicator icon and reorders the backing list in place as
 * rows are dragged. A touch-down on a label asks dragHandler to start a drag. RankingTouchCallback
 * then calls moveItem for each move and onDragFinished when the row is released, which hands the
 * whole list to rankingActionHandler.
 */
package com.zennetec.mobilesky.parameter.input.ranking

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import java.util.Collections

/**
 * Adapter to display the list of items, and implement reordering when items are dragged and dropped
 */
class RankingAdapter(
    var choice: List<Choice>,
    private val dragHandler: RankingItemListener?,
    private val rankingActionHandler: RankingSelectionListener,
    private var input: Input
) : RecyclerView.Adapter<RankingAdapter.RankingViewHolder>() {

    override fun getItemCount(): Int = choice.size

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        holder.label.isEnabled = !input.readOnly
        val item = choice[position]
        holder.label.text = item.label
        val drawable = ContextCompat.getDrawable(holder.itemView.context, R.drawable.drag_indicator)
        holder.label.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        holder.label.compoundDrawablePadding = 50

        // Returns true for every event, so the label consumes all of its touches; only ACTION_DOWN
        // starts a drag.
        holder.label.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dragHandler?.onViewHolderSelected(holder)
            }
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RankingViewHolder(inflater.inflate(R.layout.drag_ranking_item, parent, false))
    }

    fun onDragFinished(itemViewHolder: RankingViewHolder) {
        // Reports the full reordered list, not just the moved item.
        rankingActionHandler.onRankingChanged(choice)
    }

    fun onDragStarted(itemViewHolder: RankingViewHolder) {

    }

    /**
     * Moves one item by swapping it step by step with its neighbours, so the items in between
     * shift by one. For example, [A,B,C,D] with from 1 and to 3 swaps (1,2) and then (2,3), giving
     * [A,C,D,B]. The list must be mutable at runtime, because Collections.swap writes into it.
     */
    fun moveItem(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(choice, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(choice, i, i - 1)
            }
        }
        // A single move notification matches the shift done above, so RecyclerView animates one
        // row moving.
        notifyItemMoved(from, to)
    }

    /**
      * A simple view holder containing a textview
     */
    class RankingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.textView)
    }
}
