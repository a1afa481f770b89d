/*
 * Shows a list of entered parameter values as swipeable rows, each filled with one title/value
 * sub-row per value. `ListAdapter` diffs submitted lists with `DIFF_CALLBACK`, and
 * `onBindViewHolder` passes each item to `bindValues`, which rebuilds that row's sub-rows. A
 * grouped value gets one sub-row per part, titled by matching ids against `param`'s grouped
 * fields, while any other value gets a single sub-row. All holders share one `SwipeLayoutManager`,
 * and tapping either delete view reports the bound item to `OnDeleteListener`.
 */
package com.zennetec.mobilesky.ui.params

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.ParamValueItemBinding
import com.zennetec.mobilesky.databinding.ParamValueRowBinding
import com.zennetec.mobilesky.ui.utils.SwipeLayoutManager
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper

/**
 * `param` may be null, in which case every sub-row gets a null title.
 */
class ParamValueAdapter(
    private val param: Param?,
    private val lifecycleOwner: LifecycleOwner,
    private val onDeleteParamValueListener: OnDeleteListener
) : ListAdapter<ParamValueWrapper, ParamValueAdapter.ParamValueViewHolder>(DIFF_CALLBACK) {

    /**
     * Created once per adapter and passed to every holder, so all rows register their swipe
     * listeners with the same manager.
     */
    private val swipeLayoutCloser = SwipeLayoutManager()

    interface OnDeleteListener {
        fun onDelete(paramValueWrapper: ParamValueWrapper)
    }

    companion object {
        /**
         * Both checks use `equals`, so an item whose value changes counts as a different item and
         * is animated as a removal plus an insertion, not a change.
         */
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<ParamValueWrapper>() {
            override fun areItemsTheSame(
                oldItem: ParamValueWrapper,
                newItem: ParamValueWrapper
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ParamValueWrapper,
                newItem: ParamValueWrapper
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * `binding` is null when `DataBindingUtil.bind` finds no binding for the view; every
     * `binding?.` call then does nothing and the row stays empty.
     */
    class ParamValueViewHolder(
        itemView: View,
        private val param: Param?,
        private val binding: ParamValueRowBinding?,
        lifecycleOwner: LifecycleOwner,
        private val onDeleteParamValueListener: OnDeleteListener,
        private val swipeLayoutCloser: SwipeLayoutManager
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Read once per holder and shown in place of a null or empty value.
         */
        private val emptyText = itemView.resources.getString(R.string.grouped_scan_empty_item_text)

        init {
            // Registers a listener that reports this row's swipe state to the shared manager.
            binding?.swipeLayout?.addSwipeListener(
                SwipeLayoutManager.SwipeStateListener(
                    swipeLayoutCloser
                )
            )
        }

        private fun addValueRow(title: String?, paramValue: String?) {
            val inflater = LayoutInflater.from(itemView.context)
            val container = binding?.paramValuesContainer
            // The container is passed as parent only for layout params; `attachToRoot` is false,
            // so the row is added explicitly by the last line.
            val rowView = inflater.inflate(
                R.layout.row_multi_entry_review_param_value_item,
                container,
                false
            )
            val rowBinding: ParamValueItemBinding? = DataBindingUtil.bind(rowView)
            rowBinding?.setTitle(title)
            // A value of null or "" shows `emptyText`, while any other text, even blank spaces, is
            // shown as is.
            rowBinding?.setValueText(if (paramValue.isNullOrEmpty()) emptyText else paramValue)
            binding?.paramValuesContainer?.addView(rowView)
        }

        fun bindValues(paramValueWrapper: ParamValueWrapper) {
            // Holders are recycled, so sub-rows from a previous item are removed first; without
            // this they would pile up on each bind.
            binding?.paramValuesContainer?.removeAllViews()

            when (val paramValue = paramValueWrapper.paramValue) {
                is GroupedParamValue -> {
                    // Each part is matched by id to a grouped field for its title; with no match
                    // the title is null, and the shown text is the part's `toString()`.
                    paramValue.value.forEach { value ->
                        val field = param?.paramField?.groupedFields
                            ?.firstOrNull { it.id == value.id }
                        val title = field?.visualization?.title
                        addValueRow(title, value.toString())
                    }
                }

                else -> {
                    // A value that is not grouped takes the field's own title and one sub-row.
                    val title = param?.paramField?.visualization?.title
                    addValueRow(title, paramValueWrapper.paramValue.value.toString())
                }
            }

            // Listeners are set again on every bind so they capture the item now bound, not one
            // from an earlier use of the holder.
            binding?.deleteIcon?.setOnClickListener {
                onDeleteParamValueListener.onDelete(paramValueWrapper)
            }

            binding?.deleteLayout?.setOnClickListener {
                onDeleteParamValueListener.onDelete(paramValueWrapper)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ParamValueViewHolder {
        // Inflated with `attachToRoot` false because `RecyclerView` attaches item views itself.
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.row_multi_entry_review,
                    parent,
                    false
                )
        val binding: ParamValueRowBinding? = DataBindingUtil.bind(itemView)
        return ParamValueViewHolder(
            itemView,
            param,
            binding,
            lifecycleOwner,
            onDeleteParamValueListener,
            swipeLayoutCloser
        )
    }

    override fun onBindViewHolder(holder: ParamValueViewHolder, position: Int) {
        holder.bindValues(getItem(position))
    }
}
