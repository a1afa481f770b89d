/*
 * Shows each choice as a checkbox row in a RecyclerView and keeps the set of ticked choices in
 * step with the user's taps. The adapter starts from the caller's initial choices and copies them
 * into its own mutable list. Each bind sets up a checked-change listener that adds or removes its
 * choice. After an add, the list is re-sorted by the choices' order. After every change, the
 * updated list goes to the ChoiceSelectionListener. getCheckedChoices exposes the same list.
 */
package com.zennetec.mobilesky.parameter.input.choice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * An adapter that uses checkboxes to display the choices presented to the user.
 */
class CheckBoxAdapter(
    private val choices: List<Choice>,
    private val listener: ChoiceSelectionListener?,
    private val input: Input,
    initialChoices: List<Choice>
) : RecyclerView.Adapter<CheckBoxAdapter.CheckBoxViewHolder>() {
    class CheckBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val checkBox: CheckBox = itemView.findViewById(R.id.check_box_multicheck)

        fun getCheckBox() = checkBox
    }

    /**
     * Matched against rows by Choice equality in contains and remove, so entries must compare
     * equal to the items in choices to show as ticked.
     */
    private var checkedChoices: MutableList<Choice> = initialChoices.toMutableList()

    // Keep checkedChoices sorted based on the choice order.
    private class CheckedChoiceOrderComparator : java.util.Comparator<Choice> {
        // compareValues puts a null order before any number, so choices with no order come first.
        override fun compare(o1: Choice?, o2: Choice?) = compareValues(o1?.order, o2?.order)
    }

    fun getCheckedChoices(): List<Choice> = checkedChoices

    /**
     * Checkboxes stay visible but disabled for read-only inputs. A position outside choices leaves
     * the row without a label or listener.
     */
    override fun onBindViewHolder(holder: CheckBoxViewHolder, position: Int) {
        holder.getCheckBox().isEnabled = !input.readOnly

        choices.getOrNull(position)?.let { choice ->
            holder.getCheckBox().text = choice.label
            // Recycled holders still carry the previous row's listener. Clearing it first keeps
            // the isChecked assignment below from adding or removing the wrong choice.
            holder.getCheckBox().setOnCheckedChangeListener(null)
            holder.getCheckBox().isChecked = checkedChoices.contains(choice)
            holder.getCheckBox().setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Appending breaks the order, which the sort restores. For example, with
                    // orders [1, 3] ticked, ticking order 2 gives [1, 3, 2], which sorts to [1, 2,
                    // 3].
                    checkedChoices.add(choice).let {
                        if (checkedChoices.size > 1) {
                            checkedChoices.sortWith(CheckedChoiceOrderComparator())
                        }
                    }
                } else {
                    checkedChoices.remove(choice)
                }
                // The listener receives the adapter's live list rather than a snapshot.
                listener?.onChoicesChanged(checkedChoices)
            }
        } // if not valid position no view binding is needed.
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CheckBoxViewHolder {
        return CheckBoxViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.checkbox_item, parent, false)
        )

    }

    override fun getItemCount() = choices.size
}
