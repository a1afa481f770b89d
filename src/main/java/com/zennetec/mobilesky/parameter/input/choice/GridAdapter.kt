/*
 * Displays choices as image tiles in a RecyclerView. Tapping a tile toggles whether it is
 * selected. A data-binding flag on each item drives the checked look. A mutable list of checked
 * choices, seeded from initialChoices, is shared by every holder. Each tap updates that list,
 * reports it to the ChoiceSelectionListener and rebinds the row, so the tile can switch to its
 * selected image. New picks are appended in tap order, not sorted.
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
 * An adapter that displays choices via an image thumbnail to the user.
 */
class GridAdapter(
        private val choices: List<Choice>,
        private val listener: ChoiceSelectionListener?,
        private val input: Input,
        initialChoices: List<Choice>): RecyclerView.Adapter<GridAdapter.GridViewHolder>() {

    private var checkedChoices :MutableList<Choice> = initialChoices.toMutableList()
    /**
     * Returns the adapter's own mutable list, so changes the caller makes show up on the next
     * bind.
     */
    fun getCheckedChoices() = checkedChoices

    /**
     * An inner class, so holders can read choices and checkedChoices and call notifyItemChanged on
     * the outer adapter.
     */
    inner class GridViewHolder(private val binding: GridItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private val nowImageView: NowImageView = itemView.findViewById(R.id.grid_item_image)
        private val textView: TextView = itemView.findViewById(R.id.grid_item_title)

        fun bindItem(position: Int) {
            val choice: Choice = choices[position]
            binding.checked = checkedChoices.contains(choice)
            nowImageView.isEnabled = !input.readOnly
            textView.text = choice.label

            // A blank selectedImageUrl counts as absent, the same as null.
            val selectedImageUrl = if(choice.selectedImageUrl?.isNotBlank() == true) choice.selectedImageUrl else null
            // The alternate image is used only while the tile is checked and has one. Otherwise
            // the tile shows the normal imageUrl.
            val imageUrl = if (binding.checked == true && selectedImageUrl!= null){
                selectedImageUrl
            }else{choice.imageUrl
            }

            // The URL is marked relative, and the error drawable is set before loading, so a
            // failed load shows the unavailable image.
            val urlModel = UrlModel(imageUrl, isRelative = true)
            nowImageView.setErrorDrawable(R.drawable.image_unavailable)
            nowImageView.loadUrl(urlModel)

            nowImageView.setOnClickListener {
                // A null checked value counts as unchecked, so the first tap on a fresh tile
                // selects it.
                if (binding.checked != true) {
                    binding.checked = true
                    checkedChoices.add(choice)
                } else{
                    binding.checked = false
                    checkedChoices.remove(choice)
                }
                listener?.onChoicesChanged(checkedChoices)
                // Rebinding the row reloads the image, switching between selectedImageUrl and
                // imageUrl. The position is the one captured when the row was bound.
                notifyItemChanged(position)
            }
            // Applies the checked binding straight away, so a recycled view doesn't briefly show
            // the old state.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : GridViewHolder {
        val binding = GridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GridViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GridViewHolder, pos: Int) {
        holder.bindItem(pos)
    }

    override fun getItemCount() = choices.size
}
