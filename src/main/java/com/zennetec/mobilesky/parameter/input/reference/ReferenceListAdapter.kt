/*
 * Shows a paged list of reference items as a single-choice radio list, drawing each row's content
 * from the item's own view tree through SgvViewFactory. submitItems stores the Input, whose
 * readOnly flag disables every row, and then hands the PagedList to the paging machinery. A tap
 * records the item id in selectedId, redraws all rows so only the matching one stays checked, and
 * reports a ReferenceListSelection to referenceListActionHandler. That handler must be assigned
 * before any row can be tapped.
 */
package com.zennetec.mobilesky.parameter.input.reference

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.ThemeRadioButtonBinding
import com.zennetec.mobilesky.repository.ReferenceListItem
import com.zennetec.mobilesky.ui.theming.ThemeColorKey
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import com.zennetec.sdk.layout.SgvViewFactory
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection

class ReferenceListAdapter(val themeColors: ThemeColors) :
    PagedListAdapter<ReferenceListItem, ReferenceListAdapter.ReferenceListViewHolder>(DIFF_CALLBACK) {

    /**
     * lateinit: a tap before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var referenceListActionHandler: ReferenceListListener

    /**
     * Id of the checked row, compared with item.item.id on every bind; null leaves every row
     * unchecked.
     */
    var selectedId: String? = null


    /**
     * Taken from the latest submitItems; while null, bind treats the list as editable.
     */
    private var input: Input? = null

    override fun onBindViewHolder(holder: ReferenceListViewHolder, position: Int) {
        // A PagedList can return null for positions not loaded yet; such holders are left as they
        // were.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferenceListViewHolder {
        val binding = DataBindingUtil.inflate<ThemeRadioButtonBinding>(
            LayoutInflater.from(parent.context),
            R.layout.parameter_single_select_reference_list_item,
            parent,
            false
        )
        return ReferenceListViewHolder(binding)
    }

    /**
     * The input is stored before submitList so that rows bound from the new list read the new
     * readOnly flag.
     */
    fun submitItems(list: PagedList<ReferenceListItem>, input: Input) {
        this.input = input
        // PagedListAdapter uses DIFF_CALLBACK to determine items changed and will rebind those items.
        submitList(list)
    }

    inner class ReferenceListViewHolder(val binding: ThemeRadioButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.theme = themeColors
        }

        fun bind(item: ReferenceListItem) {
            val readOnly = input?.readOnly ?: false

            binding.radioButton.isEnabled = !readOnly
            binding.rootLayout.isEnabled = !readOnly

            // Holders are recycled, so the previous item's view tree is removed before this item's
            // is added.
            binding.sgvContainer.removeAllViews()

            // Set to both true and false, so a recycled holder never keeps an old check mark.
            binding.radioButton.isChecked = item.item.id == selectedId


            val context = binding.sgvContainer.context
            val rootLayout = SgvViewFactory.buildRootView(context, item.itemView.rootView)
            rootLayout.applyDecoration(item.item, ThemeColorKey.buildHexMap(themeColors))
            binding.sgvContainer.addView(rootLayout)

            if (!readOnly) {
                // notifyDataSetChanged rebinds all visible rows so the previously checked one
                // unchecks. The radio is checked at once for immediate feedback. A null
                // displayValue falls back to the id: an item with id "42" and no display value
                // reports ("42", "42").
                val onSelect = {
                    val displayValue = item.item.displayValue
                    selectedId = item.item.id
                    notifyDataSetChanged()

                    binding.radioButton.isChecked = true
                    referenceListActionHandler.onSelectionToggled(
                        ReferenceListSelection(
                            item.item.id,
                            displayValue ?: item.item.id
                        )
                    )
                }
                binding.rootLayout.setOnClickListener { onSelect() }
                binding.radioButton.setOnClickListener { onSelect() }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReferenceListItem>() {
            // Identity uses equality of the whole ReferenceListItem, not just its id.
            override fun areItemsTheSame(
                oldItem: ReferenceListItem,
                newItem: ReferenceListItem
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ReferenceListItem,
                newItem: ReferenceListItem
            ): Boolean {

                // Contents are always reported as changed so that every item gets rebound.
                return false
            }

        }
    }
}
