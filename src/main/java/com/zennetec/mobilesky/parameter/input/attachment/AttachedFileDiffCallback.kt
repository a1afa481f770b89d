/*
 * Lets ListAdapter diff attachment lists: rows with the same fileKey count as one file, and are
 * redrawn only when the whole AttachedFile differs by equals.
 */
package com.zennetec.mobilesky.parameter.input.attachment

import androidx.recyclerview.widget.DiffUtil
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile

object AttachedFileDiffCallback : DiffUtil.ItemCallback<AttachedFile>() {
    override fun areItemsTheSame(oldItem: AttachedFile, newItem: AttachedFile): Boolean =
        oldItem.fileKey == newItem.fileKey

    override fun areContentsTheSame(oldItem: AttachedFile, newItem: AttachedFile): Boolean = oldItem == newItem
}
