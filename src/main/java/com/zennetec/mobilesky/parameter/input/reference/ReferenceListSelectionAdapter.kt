/*
 * Shows the chosen reference items as checked rows with their display text, sorted by
 * displayValue. Tapping a row removes that choice. The removal is submitted here, then the same
 * list is pushed to ParameterMultiSelectReferenceListAdapter, then a copy goes to the listener.
 * submitSelectionWithHandlers must run first, because it sets the input, the listener and the
 * parent adapter that deselection relies on. After that, submitSelectedChoices only replaces the
 * shown list.
 */
package com.zennetec.mobilesky.parameter.input.reference

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.ParameterMultiSelectReferenceListDisplayValueItemBinding
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.mobilesky.ErrorLogger
import com.zennetec.mobilesky.utils.CollectionUtils

class ReferenceListSelectionAdapter(val themeColors: ThemeColors) :
    ListAdapter<ReferenceListSelection, ReferenceListSelectionAdapter.ReferenceListDisplayValueViewHolder>(
        diffCallback
    ) {

    /**
     * Set only by submitSelectionWithHandlers. A tap before that call would read it uninitialized.
     */
    lateinit var referenceListActionHandler: ReferenceListListener
    /**
     * Stays null until submitSelectionWithHandlers runs. A deselect before then does not update
     * the parent list.
     */
    private var parameterListAdapter: ParameterMultiSelectReferenceListAdapter? = null
    private var input: Input? = null

    private companion object {
        /**
         * Both checks use full equality, so a changed selection counts as a new item.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ReferenceListSelection>() {
            override fun areItemsTheSame(
                oldItem: ReferenceListSelection,
                newItem: ReferenceListSelection
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ReferenceListSelection,
                newItem: ReferenceListSelection
            ) = oldItem == newItem
        }


    }

    fun submitSelectionWithHandlers(
        currentSelection: List<ReferenceListSelection>,
        input: Input,
        referenceListActionHandler: ReferenceListListener,
        parameterListAdapter: ParameterMultiSelectReferenceListAdapter
    ) {
        this.input = input
        this.referenceListActionHandler = referenceListActionHandler
        this.parameterListAdapter = parameterListAdapter
        // sortedBy returns a new list, so later edits to the caller's list do not change what this
        // adapter shows.
        submitList(currentSelection.sortedBy { it.displayValue })
    }

    fun submitSelectedChoices(currentSelected: List<ReferenceListSelection>) {
        submitList(currentSelected.sortedBy { it.displayValue })
    }

    override fun onBindViewHolder(holder: ReferenceListDisplayValueViewHolder, position: Int) {
        getItem(position)?.let { referenceListDisplayValue ->
            holder.bind(referenceListDisplayValue)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReferenceListDisplayValueViewHolder {
        val binding = DataBindingUtil.inflate<ParameterMultiSelectReferenceListDisplayValueItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.parameter_multi_select_reference_list_display_value_item,
            parent,
            false
        )
        return ReferenceListDisplayValueViewHolder(
            binding
        )
    }

    inner class ReferenceListDisplayValueViewHolder(val binding: ParameterMultiSelectReferenceListDisplayValueItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(referenceListDisplayValue: ReferenceListSelection) {
            binding.apply {
                val readOnly = (input?.readOnly ?: false)
                themeColors = this@ReferenceListSelectionAdapter.themeColors
                parameterMultiSelectReferenceListCheckbox.isEnabled = !readOnly
                // Rows come from currentList, so this is true unless the list changed after the
                // row was bound.
                parameterMultiSelectReferenceListCheckbox.isChecked =
                    currentList.any { it.value == referenceListDisplayValue.value }
                this.displayValueTextView.text = referenceListDisplayValue.displayValue
                if(!readOnly) {
                    val container = binding.container

                    // Tapping an item here deselects it and propagates the change to the list adapter
                    fun toggleCheckbox() {
                        // A row whose value is no longer in currentList is only logged. Nothing is
                        // removed.
                        if (currentList.none { it.value == referenceListDisplayValue.value })
                            ErrorLogger.nonFatalCrash("An item in the selected item adapter isn't selected? This should never happen")
                        else {
                            val originalItem =
                                currentList.first { it.value == referenceListDisplayValue.value }
                            // currentList cannot be changed, so the item is removed from a mutable
                            // copy.
                            val currentListMutable = currentList.toMutableList()
                            currentListMutable.remove(originalItem)
                            submitSelectedChoices(currentListMutable)
                            // The parent takes this same list object as its selectedChoices and
                            // rebinds all rows, so their checkboxes clear.
                            parameterListAdapter?.updateSelectedChoices(currentListMutable)
                            referenceListActionHandler.onSelectionsChanged(CollectionUtils.copyOf(currentListMutable))
                        }
                    }

                    // A tap on the container does not change the checkbox, so it is flipped after
                    // the removal.
                    container.setOnClickListener {
                        toggleCheckbox()
                        parameterMultiSelectReferenceListCheckbox.isChecked =
                            !parameterMultiSelectReferenceListCheckbox.isChecked
                    }
                    // The checkbox changes its own state when tapped, so only the removal runs
                    // here.
                    parameterMultiSelectReferenceListCheckbox.setOnClickListener { toggleCheckbox() }
                }
            }
        }
    }

}
