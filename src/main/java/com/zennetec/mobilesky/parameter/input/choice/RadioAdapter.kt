/*
 * Shows the choices as radio buttons in a RecyclerView and tracks one selected choice. That choice
 * starts from the constructor argument. A click on any row makes it the selection, reports it
 * through onChoiceSelected, and then redraws every row. The redraw is what clears the previously
 * checked button, since the buttons sit in separate rows rather than one RadioGroup.
 */
package com.zennetec.mobilesky.parameter.input.choice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * An adapter that uses radio buttons to display the choices presented to the user.
 */
class RadioAdapter(
    private val choices: List<Choice>,
    private val listener: ChoiceSelectionListener?,
    private val input: Input,
    private var selectedChoice: Choice?
) : RecyclerView.Adapter<RadioAdapter.RadioViewHolder>() {

    class RadioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val radioButton: RadioButton = itemView.findViewById(R.id.single_choice_btn)

        fun getRadioButton() = radioButton
    }

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        // Read-only inputs disable the buttons but still show the current selection.
        holder.getRadioButton().isEnabled = !input.readOnly
        choices.getOrNull(position)?.let { choice ->
            holder.getRadioButton().isChecked = choice == selectedChoice
            holder.getRadioButton().text = choice.label
            holder.getRadioButton().setOnClickListener {
                selectedChoice = choice
                listener?.onChoiceSelected(choice)
                // A full refresh is needed because the previously selected row's position isn't
                // tracked.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RadioViewHolder {
        return RadioViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.radio_item, parent, false)
        )
    }

    override fun getItemCount() = choices.size
}
