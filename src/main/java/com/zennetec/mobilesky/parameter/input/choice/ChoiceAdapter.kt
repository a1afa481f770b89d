/*
 * Binds each Choice to a grid cell showing its label and image, and marks the cell checked when it
 * equals the currently selected Choice. Tapping an image reports that choice to the optional
 * listener and records it as the selection. The input's readOnly flag disables the image view.
 */
package com.zennetec.mobilesky.parameter.input.choice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.GridItemBinding
import com.zennetec.requestor.R
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.views.NowImageView

/**
 * Adapter for populating a grid of photos or choices from a provided List of Choices
 */
class ChoiceAdapter(
    private val choices: List<Choice>,
    private val listener: ChoiceSelectionListener?,
    private val input: Input,
    private var selectedChoice: Choice?
) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GridItemBinding.inflate(inflater, parent, false)
        return ChoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = choices.size

    inner class ChoiceViewHolder(private val binding: GridItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val image: NowImageView = itemView.findViewById<NowImageView>(R.id.grid_item_image)
        private val title: TextView = itemView.findViewById(R.id.grid_item_title)

        fun bind(position: Int) {
            val choice = choices[position]
            // Equality with selectedChoice sets the checked state, which also decides which image
            // URL is loaded below.
            binding.checked = selectedChoice == choice
            image.isEnabled = !input.readOnly

            title.text = choice.label
            // The selected image is used only when it is non-blank and the cell is checked;
            // otherwise imageUrl is used. For example, a checked cell whose selectedImageUrl is "
            // " falls back to imageUrl, and so does an unchecked cell with any selectedImageUrl.
            val url = choice.selectedImageUrl?.takeIf { it.isNotBlank() }
                .takeIf { binding.checked == true }
                ?: choice.imageUrl

            // The URL is loaded as a relative path, and the image_unavailable drawable is shown if
            // loading fails.
            val model = UrlModel(url, isRelative = true)
            image.setErrorDrawable(R.drawable.image_unavailable)
            image.loadUrl(model)

            // The listener is told first, then the field is updated, so cells bound after this
            // mark the tapped choice as checked.
            image.setOnClickListener {
                listener?.onChoiceSelected(choice)
                selectedChoice = choice
            }

            // Applies the pending binding values, such as checked, right away rather than on the
            // next frame.
            binding.executePendingBindings()
        }
    }
}
