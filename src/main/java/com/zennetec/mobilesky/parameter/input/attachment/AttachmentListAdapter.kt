/*
 * Feeds attachment rows to the modal's RecyclerView, diffing each submitted list with
 * AttachedFileDiffCallback.
 */
package com.zennetec.mobilesky.parameter.input.attachment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zennetec.mobilesky.databinding.AttachedFileItemBinding
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.utils.FileVault

class AttachmentListAdapter(
    private val fileVault: FileVault,
    private val viewModel: ParameterViewModel
) : ListAdapter<AttachedFile, AttachedFileViewHolder>(AttachedFileDiffCallback) {

    override fun onBindViewHolder(holder: AttachedFileViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachedFileViewHolder {
        // Each new row binding receives the shared view model and vault once here, since bind only
        // sets the file.
        val binding = AttachedFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.viewModel = viewModel
        binding.fileVault = fileVault

        return AttachedFileViewHolder(binding)
    }
}
