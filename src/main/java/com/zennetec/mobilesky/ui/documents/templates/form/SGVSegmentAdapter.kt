/*
 * Displays segment items as SGV layouts in a RecyclerView with single selection. setItems indexes
 * the item views by id, then diffs and swaps the data list. getItemViewType maps each item's
 * viewId to an item-view index, and onCreateViewHolder builds a root SGV layout from that item
 * view inside a fixed-size frame with side margins. Selection lives in selectedPosition, where -1
 * means none; a tap toggles it, notifies the listener and rebinds every row. Each holder records a
 * metadata trace on its first bind and a performance trace on every bind.
 */
package com.zennetec.mobilesky.ui.documents.templates.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.mobilesky.ui.theming.ThemeColorKey
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.utils.AccessibilityHelper
import com.zennetec.requestor.R
import com.zennetec.sdk.favorites.PerformanceTrace
import com.zennetec.sdk.favorites.TraceFactory
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.layout.LinearLayoutContainer
import com.zennetec.sdk.layout.RootLayout
import com.zennetec.sdk.layout.SgvViewFactory
import com.zennetec.sdk.utils.diff.ItemDiffCallback

/**
 * This adapter supports SGViews for segments
 */
class SGVSegmentAdapter(
    private val itemWidth: Int,
    private val itemHeight: Int,
    private val segmentId: String? = null,
    private val sgvSource: String? = null,
    private val performanceTracker: PerformanceTraceRecorder,
    private val themeColors: ThemeColors,
) : RecyclerView.Adapter<SGVSegmentAdapter.SegmentViewHolder>() {

    /**
     * onSelected receives the tapped item and its adapter position, and onDeselected fires when
     * the selected row is tapped again.
     */
    interface SegmentSelectionListener {
        fun onDeselected()
        fun onSelected(item: SGVItem, index: Int)
    }

    private var listener: SegmentSelectionListener? = null
    /**
     * When true, no row gets the segmentId border; otherwise only position 0 does, and the change
     * takes effect on the next bind.
     */
    private var hideBorder: Boolean = false

    private var selectedPosition: Int = -1
    private val itemViews = mutableListOf<ItemView>()
    private val items = mutableListOf<SGVItem>()
    /**
     * Maps an item-view id to its index in itemViews, and that index is used as the RecyclerView
     * view type.
     */
    private val itemIdToIndex = mutableMapOf<String, Int>()

    /** Clear the current selection state */
    fun clearSelection() {
        selectedPosition = -1
        // A full rebind recomputes every row's isSelected.
        notifyDataSetChanged()
    }

    fun setHideBorder(hide: Boolean) {
        hideBorder = hide
    }

    /** Returns the [SegmentSelectionListener] notified when the user taps an item */
    fun getListener(): SegmentSelectionListener? = listener

    /** Set a [SegmentSelectionListener] which will be notified when the user taps an item */
    fun setListener(segmentSelectionListener: SegmentSelectionListener?) {
        listener = segmentSelectionListener
    }

    /**
     * Set the item views and items to display in the list
     */
    fun setItems(itemViews: List<ItemView>, data: List<SGVItem>) {
        this.itemViews.clear()
        itemIdToIndex.clear()
        itemViews.forEachIndexed { index, itemView ->
            this.itemViews += itemView
            // A duplicate id keeps the last index; for example, ids [a, b, a] map a to 2.
            itemIdToIndex[itemView.id] = index
        }

        // Item views are replaced before the data diff, so any view types looked up after this
        // point use the new map.
        val result = DiffUtil.calculateDiff(ItemDiffCallback(items, data))
        items.clear()
        items.addAll(data)
        result.dispatchUpdatesTo(this)
    }

    /** Returns the selected position in the list, or -1 */
    fun getSelectedPosition(): Int = selectedPosition

    /** Set which position in the list is selected */
    fun setSelectedPosition(position: Int) {
        // Stores the value without bounds checks and without notifying, so rows show the change
        // only after a rebind.
        selectedPosition = position
    }

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        holder.bind(items[position], listener)
        // The selected state is set on every bind, which is why notifyDataSetChanged is enough to
        // move the highlight.
        holder.itemView.isSelected = selectedPosition == position
        // The position is read from the holder at tap time. Tapping the selected row clears the selection;
        // tapping any other row selects it.
        holder.itemView.setOnClickListener {
            val clickedPosition = holder.adapterPosition
            // A tap on a row with no current adapter position is ignored.
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if (selectedPosition == clickedPosition && it.isSelected) {
                setSelectedPosition(-1)
                listener?.onDeselected()
                notifyDataSetChanged()
            } else {
                setSelectedPosition(clickedPosition)
                listener?.onSelected(items[clickedPosition], clickedPosition)
                notifyDataSetChanged()
            }
        }

        holder.itemView.contentDescription = describeSegment(holder.rootSGViewContainer, items[position])

        // With hideBorder false, row 0 gets setBorder(segmentId) and every other row gets
        // setBorder(null); the explicit null clears a border a recycled holder may still carry
        // from position 0.
        if (!hideBorder && position == 0) {
            holder.rootSGViewContainer.setBorder(segmentId)
        } else {
            holder.rootSGViewContainer.setBorder(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {
        // viewType is an index into itemViews from getItemViewType, and an unknown viewId falls
        // back to 0.
        val item = itemViews[viewType]
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_segment_layout, parent, false)
        val rootSGV = SgvViewFactory.buildRootView(
            parent.context,
            item.rootView, SgvViewFactory.MatchMode.MATCH_BOTH, sgvSource, segmentId)
        (itemView as FrameLayout).addView(rootSGV, 0)
        // Every row is itemWidth by itemHeight, with margin_1x on the left and right.
        val layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
        layoutParams.leftMargin =  parent.context.resources.getDimension(R.dimen.margin_1x).toInt()
        layoutParams.rightMargin = parent.context.resources.getDimension(R.dimen.margin_1x).toInt()
        itemView.layoutParams = layoutParams

        return SegmentViewHolder(itemView, rootSGV, themeColors,this.performanceTracker)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return itemIdToIndex[items[position].viewId] ?: 0
    }

    class SegmentViewHolder(
        itemView: View,
        val rootSGViewContainer: RootLayout,
        private val themeColors: ThemeColors? = null,
        private val performanceTracker: PerformanceTraceRecorder?
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Counts binds on this holder, so the metadata trace is recorded only on the first bind
         * and not on rebinds after recycling.
         */
        private var bindCount = 0

        fun bind(data: SGVItem, listener: SegmentSelectionListener?) {

            bindCount++
            if (bindCount == 1) {
                performanceTracker?.trackMetadataBundle(
                    TraceFactory.createSingleSegmentItemViewTrace(data.id))
            }

            // Without theme colors, the decoration receives an empty map.
            val colors = themeColors?.let { ThemeColorKey.buildHexMap(it) } ?: emptyMap()
            rootSGViewContainer.applyDecoration(data, colors)

            reportViewed()
        }

        private fun reportViewed() {
            performanceTracker?.trackPerformanceTrace(
                PerformanceTrace.CreateSingleSegmentItemView.instance)
        }
    }

    private fun describeSegment(container: RootLayout, item: SGVItem): String {
        // Uses the item's ordinal plus one, not the row position: ordinal 2 with 5 items reads
        // "segment 3 out of 5", followed by the text extracted from the SGV layout.
        return "" +
                "segment ${item.ordinal+1} out of ${itemCount}" + " " +
                AccessibilityHelper.extractText(container.rootSGView as LinearLayoutContainer)
    }
}
