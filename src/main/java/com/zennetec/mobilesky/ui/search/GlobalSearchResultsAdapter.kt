/*
 * Shows global search results as a vertical list of groups, each row holding a titled header and
 * its own nested list rendered by SgvAdapter. The owner sets the listeners, then pushes whole
 * GlobalSearchResults snapshots through setResults, which diffs the group wrappers by id and
 * content and dispatches the changes to this adapter. On every bind, GroupViewHolder builds a
 * fresh SgvAdapter for the group's visible slice of items and the shared itemViews list. It sends
 * header clicks to the group listener, and item clicks to the item listener with the item's index
 * in the full group.
 */
package com.zennetec.mobilesky.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.RowGlobalSearchResultsBinding
import com.zennetec.mobilesky.ui.documents.templates.sgv.SgvAdapter
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel.GlobalSearchResults
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel.GlobalSearchResultsGroupWrapper
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.sgv.ItemView

class GlobalSearchResultsAdapter(
    private val themeColors: ThemeColors
) : RecyclerView.Adapter<GlobalSearchResultsAdapter.Companion.GroupViewHolder>() {

    /**
     * Current snapshot, where null means no rows. getItemCount and onBindViewHolder read it, so it
     * must already hold the new snapshot by the time changes are dispatched.
     */
    private var results: GlobalSearchResults? = null
    /**
     * Both listeners are handed to each holder as it binds, so setting one later affects only rows
     * bound after that.
     */
    private var groupListener: SearchGroupListener? = null
    private var itemListener: SearchItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding: RowGlobalSearchResultsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_global_search_results,
            parent,
            false
        )
        binding.themeColors = themeColors
        return GroupViewHolder(binding, themeColors)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // getOrNull keeps a position past the list from throwing; in that case the holder keeps
        // whatever it showed before.
        val groupWrapper: GlobalSearchResultsGroupWrapper? = results?.groupWrapper?.getOrNull(position)
        if (groupWrapper != null) {
            holder.bind(groupWrapper, results?.itemViews, groupListener, itemListener)
        }
    }

    override fun getItemCount(): Int {
        return results?.groupWrapper?.size ?: 0
    }

    fun setItemListener(itemListener: SearchItemListener?) {
        this.itemListener = itemListener
    }

    fun setGroupListener(groupListener: SearchGroupListener?) {
        this.groupListener = groupListener
    }

    /**
     * With null, the diff is skipped and every row is dropped at once. Otherwise the diff is
     * computed on the calling thread against the old snapshot. For example, old group ids [A, B]
     * and new ids [B, C] give one removal, one insertion and a content check on B.
     */
    fun setResults(newResults: GlobalSearchResults?) {
        if (newResults == null) {
            this.results = null
            notifyDataSetChanged()
            return
        }

        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            GlobalSearchResultsDiffCallback(results, newResults)
        )
        // Assigned before dispatching because the notify calls made by dispatchUpdatesTo can
        // trigger rebinds, which read results.
        this.results = newResults
        diffResult.dispatchUpdatesTo(this)
    }

    companion object {
        class GroupViewHolder(
            private val binding: RowGlobalSearchResultsBinding,
            private val themeColors: ThemeColors
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(
                groupWrapper: GlobalSearchResultsGroupWrapper,
                itemViews: List<ItemView>?,
                groupListener: SearchGroupListener?,
                itemListener: SearchItemListener?
            ) {
                binding.title = groupWrapper.globalSearchResultsGroup.title
                val titleLayout = binding.titleLayout
                titleLayout.root.visibility = if (groupWrapper.shouldHideTitle) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                titleLayout.headerView.setOnClickListener {
                    groupListener?.onGroupLoaded(groupWrapper.globalSearchResultsGroup)
                }

                // A new nested adapter is made on every bind, so a recycled holder never carries
                // items or listeners over from the group it showed before.
                val sgvAdapter = SgvAdapter(themeColors)
                binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)

                val items = groupWrapper.globalSearchResultsGroup.items
                sgvAdapter.setItemListener(object : SgvAdapter.ItemActionListener<SGVItem> {
                    override fun onItemClick(item: SGVItem?) {
                        // The index is looked up in the group's full item list; indexOf gives -1
                        // when the item is null or not in that list.
                        itemListener?.onItemClick(item, items.indexOf(item))
                    }

                    override fun onActionClick(item: SGVItem, actionModel: ActionModel?) {
                        // Do nothing
                    }

                    override fun onMoreActionsClick(item: SGVItem?, actions: List<ActionButtonModel>?) {
                        // Do nothing
                    }
                })

                // Holders are rebound many times; this check keeps a single divider instead of
                // adding another one on each bind.
                if (binding.recyclerView.itemDecorationCount == 0) {
                    val divider = DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL)
                    divider.setDrawable(itemView.resources.getDrawable(R.drawable.shape_simple_line_divider, null))
                    binding.recyclerView.addItemDecoration(divider)
                }
                binding.recyclerView.adapter = sgvAdapter
                // Only the first numVisibleItems items are shown. numVisibleItems must lie between
                // zero and the item count, or subList throws.
                sgvAdapter.updateItems(
                    groupWrapper.globalSearchResultsGroup.items
                        .subList(0, groupWrapper.numVisibleItems)
                        .map { SgvAdapter.ListItem.createSgvItem(it) },
                    itemViews)
            }
        }
    }

    /**
     * Compares two snapshots group by group; a null snapshot or a null group list counts as empty.
     */
    class GlobalSearchResultsDiffCallback(
        private val oldResults: GlobalSearchResults?,
        private val newResults: GlobalSearchResults?
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldResults?.groupWrapper?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newResults?.groupWrapper?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Groups match by id, and two groups whose ids are both null also match.
            return oldResults?.groupWrapper?.getOrNull(oldItemPosition)?.id ==
                    newResults?.groupWrapper?.getOrNull(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldObj = oldResults?.groupWrapper?.getOrNull(oldItemPosition)
            val newObj = newResults?.groupWrapper?.getOrNull(newItemPosition)
            // A change in title, items, title visibility, visible count or paging flag rebinds the
            // row. A change only in itemViews does not, because itemViews is not compared.
            return oldObj?.globalSearchResultsGroup?.title == newObj?.globalSearchResultsGroup?.title &&
                    oldObj?.globalSearchResultsGroup?.items == newObj?.globalSearchResultsGroup?.items &&
                    oldObj?.shouldHideTitle == newObj?.shouldHideTitle &&
                    oldObj?.numVisibleItems == newObj?.numVisibleItems &&
                    oldObj?.isLoadingNextPage == newObj?.isLoadingNextPage

        }
    }

}
