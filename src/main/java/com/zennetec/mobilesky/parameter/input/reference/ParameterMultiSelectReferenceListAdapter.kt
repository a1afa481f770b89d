/*
 * Shows a paged list of reference items, each with a checkbox and the item's own layout drawn by
 * SgvViewFactory, and keeps the user's picks in the mutable selectedChoices list. Every pick or
 * unpick updates that list, re-sends it sorted to selectedItemAdapter, and passes a copy to
 * referenceListActionHandler. updateList must be called once with updateOnly false before the
 * selection adapter knows this adapter and the handler. Later calls can pass true to refresh only
 * the chosen items. When the selection adapter removes an item, it calls updateSelectedChoices to
 * swap in its list and rebind every row.
 */
package com.zennetec.mobilesky.parameter.input.reference

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.ParameterMultiSelectReferenceListItemBinding
import com.zennetec.mobilesky.repository.ReferenceListItem
import com.zennetec.mobilesky.ui.theming.ThemeColorKey
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import com.zennetec.sdk.layout.SgvViewFactory
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.mobilesky.utils.CollectionUtils

class ParameterMultiSelectReferenceListAdapter(
    val themeColors: ThemeColors,
    val selectedItemAdapter: ReferenceListSelectionAdapter
) :
    PagedListAdapter<ReferenceListItem, ParameterMultiSelectReferenceListAdapter.ParameterMultiSelectReferenceListViewHolder>(
        diffCallback
    ) {

    private companion object {
        /**
         * Items match by equality, but their contents never count as equal, so each matched item
         * is rebound after a diff and its checkbox state is read again from selectedChoices.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ReferenceListItem>() {
            override fun areItemsTheSame(
                oldItem: ReferenceListItem,
                newItem: ReferenceListItem
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ReferenceListItem,
                newItem: ReferenceListItem
            ) = false
        }
    }

    /**
     * Must be set before updateList is called with updateOnly false and before any row is tapped,
     * because both read it.
     */
    lateinit var referenceListActionHandler: ReferenceListListener
    /**
     * Holds the current picks. Each is keyed by its value, which is compared with the item id.
     * updateSelectedChoices can replace the list object.
     */
    var selectedChoices: MutableList<ReferenceListSelection> = mutableListOf()
    private var input: Input? = null

    fun updateList(
        list: PagedList<ReferenceListItem>,
        input: Input,
        updateOnly: Boolean = false
    ) {
        this.input = input
        // Only the full call gives the selection adapter the input, the handler and this adapter,
        // which it needs to handle deselects and report them back.
        if (!updateOnly) {
            selectedItemAdapter.submitSelectionWithHandlers(
                selectedChoices,
                input,
                referenceListActionHandler,
                this
            )
        } else {
            selectedItemAdapter.submitSelectedChoices(selectedChoices)
        }
        // The paged list is submitted after the selection adapter is updated, so rows bound from
        // it see the new input.
        submitList(list)
    }

    /**
     * Here the list is replaced, not copied, and every visible checkbox is rebound, because the
     * removed item's row position is not known.
     */
    fun updateSelectedChoices(selectedChoices: MutableList<ReferenceListSelection>) {
        this.selectedChoices = selectedChoices
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ParameterMultiSelectReferenceListViewHolder,
        position: Int
    ) {
        getItem(position)?.let { referenceListItem ->
            holder.bind(referenceListItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ParameterMultiSelectReferenceListViewHolder {
        val binding = DataBindingUtil.inflate<ParameterMultiSelectReferenceListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.parameter_multi_select_reference_list_item,
            parent,
            false
        )
        return ParameterMultiSelectReferenceListViewHolder(
            binding
        )
    }

    inner class ParameterMultiSelectReferenceListViewHolder(val binding: ParameterMultiSelectReferenceListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(referenceListItem: ReferenceListItem) {
            binding.run {
                this.themeColors = this@ParameterMultiSelectReferenceListAdapter.themeColors
                // When no input has been set yet, the row counts as editable.
                val readOnly = (input?.readOnly ?: false)
                // Recycled holders still carry the previous item's layout, so it is cleared before
                // the new one is added.
                sgvContainer.removeAllViews()
                parameterMultiSelectReferenceListCheckbox.isEnabled = !readOnly
                parameterMultiSelectReferenceListItemContainer.isEnabled = !readOnly
                // The box is checked when any selection's value equals this item's id.
                parameterMultiSelectReferenceListCheckbox.isChecked =
                    selectedChoices.any { it.value == referenceListItem.item.id }
                // Render the item's layout into the container, styled with the adapter's theme colors
                val rootLayout = SgvViewFactory.createRootViewSized(
                    this.sgvContainer.context, referenceListItem.itemView.rootView
                )
                rootLayout.applyDecoration(
                    referenceListItem.item,
                    ThemeColorKey.buildHexMap(this@ParameterMultiSelectReferenceListAdapter.themeColors)
                )
                sgvContainer.addView(rootLayout)
                if (!readOnly) {
                    val container = parameterMultiSelectReferenceListItemContainer

                    // Example: picks are [Beta] and the user taps Alpha. Alpha is not found, so it
                    // is added and the list is sorted to [Alpha, Beta]. Tapping Alpha again
                    // removes the first pick whose value matches its id.
                    fun toggleCheckbox() {
                        if (selectedChoices.none { it.value == referenceListItem.item.id }) {
                            selectedChoices.add(
                                ReferenceListSelection(
                                    referenceListItem.item.id,
                                    referenceListItem.item.displayValue
                                )
                            )
                            // A list with one item is already sorted, so sorting is skipped.
                            if (selectedChoices.size > 1) {
                                selectedChoices.sortBy { it.displayValue }
                            }
                            selectedItemAdapter.submitSelectedChoices(selectedChoices)
                            // The handler gets a copy so it cannot change the list this adapter
                            // keeps editing.
                            referenceListActionHandler.onSelectionsChanged(CollectionUtils.copyOf(selectedChoices))
                        } else {
                            val originalItem =
                                selectedChoices.first { it.value == referenceListItem.item.id }
                            selectedChoices.remove(originalItem)
                            selectedItemAdapter.submitSelectedChoices(selectedChoices)
                            referenceListActionHandler.onSelectionsChanged(CollectionUtils.copyOf(selectedChoices))
                        }
                    }
                    // A tap on the container does not toggle the checkbox by itself, so the box is
                    // flipped here to match the new selection.
                    container.setOnClickListener {
                        toggleCheckbox()
                        this.parameterMultiSelectReferenceListCheckbox.isChecked =
                            !parameterMultiSelectReferenceListCheckbox.isChecked
                    }
                    // The checkbox flips its own checked state when tapped, so only the selection
                    // is updated here.
                    parameterMultiSelectReferenceListCheckbox.setOnClickListener { toggleCheckbox() }
                }
            }
        }
    }
}
