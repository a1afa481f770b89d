/*
 * Holds one attachment row; bind hands the file to the row's data-binding layout and runs pending
 * bindings at once, so the row shows the new file immediately.
 */
package com.zennetec.mobilesky.parameter.input.attachment

import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.AttachedFileItemBinding
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile

class AttachedFileViewHolder(private val binding: AttachedFileItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AttachedFile) {
        binding.item = item
        binding.executePendingBindings()
    }
}
