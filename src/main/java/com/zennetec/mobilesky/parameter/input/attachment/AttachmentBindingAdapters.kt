/*
 * Data-binding adapters that render an attachment input's preview icon, file name or count, total
 * size, delete button and row click from the list of files attached to it. Their behaviour
 * branches on list size. One file gets a type-specific preview and a delete action. Several files
 * get generic icons and a row tap that opens the attachment modal. An empty or null list leaves
 * most views untouched. Previews read files through FileVault: images are streamed to Glide, and a
 * file is decrypted to a temp file only when the user taps to open the media viewer.
 */
package com.zennetec.mobilesky.parameter.input.attachment

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.parameter.validation.FileSizeFormatter
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.requestor.R
import com.zennetec.sdk.auth.GlideHelper
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.utils.FileVault
import java.io.FileNotFoundException

object AttachmentBindingAdapters {
    @JvmStatic
    @BindingAdapter("fileList", "fileVault")
    fun bindFileListIcon(
        view: AppCompatImageView,
        fileList: List<AttachedFile>?,
        fileVault: FileVault
    ) {
        // With zero files nothing is changed, so the view keeps its previous icon and listener.
        val itemCount = if (fileList != null) fileList.size else 0
        if (itemCount == 1) {
            fileList?.firstOrNull()?.let {
                bindFileIcon(it, fileVault, view)
                view.contentDescription = view.context.getString(R.string.action_preview)
            }
        } else if (itemCount > 1) {
            // Several files get the generic icon with no tap handler; opening the list is left to
            // the row listener set in bindInputClickListener.
            view.setImageResource(R.drawable.ic_general_file)
            view.setOnClickListener(null)
        }
    }

    @JvmStatic
    @BindingAdapter("modalAttachedFile", "modalFileVault")
    fun bindModalFileIcon(
        view: AppCompatImageView,
        attachedFile: AttachedFile,
        fileVault: FileVault
    ) {
        bindFileIcon(attachedFile, fileVault, view)
    }

    @JvmStatic
    @BindingAdapter("fileAttachedText")
    fun bindFileAttachedText(
        view: TextView,
        fileList: List<AttachedFile>?
    ) {
        val itemCount = if (fileList != null) fileList.size else 0
        if (itemCount == 1) {
            // A single file is labelled with its fileKey; several show a count, e.g. three files
            // format R.string.file_attached with "3".
            view.text = fileList?.firstOrNull()?.fileKey
        } else if (itemCount > 1) {
            view.text = view.context.getString(R.string.file_attached, itemCount.toString())
        }
    }

    @JvmStatic
    @BindingAdapter("parameterViewModel", "fileList", "attachItemName")
    fun bindDeleteButton(
        view: AppCompatImageView,
        viewModel: ParameterViewModel,
        fileList: List<AttachedFile>?,
        attachItemName: String
    ) {
        val itemCount = if (fileList != null) fileList.size else 0
        if (itemCount == 1) {
            view.setImageResource(R.drawable.ic_delete_green)
            view.setOnClickListener {
                fileList?.firstOrNull()?.let {
                    // The view model is told which input this is before replaceAttachment is
                    // called.
                    viewModel.attachItemName = attachItemName
                    viewModel.replaceAttachment(it)
                }
            }
            view.contentDescription = view.context.getString(R.string.delete_item)
        } else if (itemCount > 1) {
            view.setImageResource(R.drawable.ic_navigation_arrow)
            view.setOnClickListener(null)
        }
    }

    @JvmStatic
    @BindingAdapter("fileSizeText")
    fun bindFileSizeText(
        view: TextView,
        fileList: List<AttachedFile>?
    ) {
        // Sums every file's size; a null or empty list shows 0 B.
        var totalFileSize: Long = 0
        fileList?.forEach {
            totalFileSize += it.fileSize
        }
        view.text = FileSizeFormatter.format(totalFileSize)
    }

    @JvmStatic
    @BindingAdapter("modalFileSizeText")
    fun bindModalFileSizeText(
        view: TextView,
        fileSize: Long
    ) {
        view.text = FileSizeFormatter.format(fileSize)
    }

    @JvmStatic
    @BindingAdapter("parameterViewModel", "fileList", "input")
    fun bindInputClickListener(
        view: ConstraintLayout,
        viewModel: ParameterViewModel,
        fileList: List<AttachedFile>?,
        input: Input
    ) {
        val itemCount = if (fileList != null) fileList.size else 0
        // Only multi-file inputs open the modal, and the stored input name is what
        // ParameterAttachmentModalFragment uses to pick the list it shows. With zero or one file
        // the row listener is cleared.
        if (itemCount > 1) {
            view.setOnClickListener {
                viewModel.attachItemName = input.name
                viewModel.showAttachmentModal()
            }
        } else {
            view.setOnClickListener(null)
        }
    }

    private fun loadImagePreview(
        fileKey: String,
        fileVault: FileVault,
        view: AppCompatImageView
    ) {
        try {
            // The stream goes straight to Glide for the thumbnail; a missing file is logged and
            // leaves the view's image and listener unchanged.
            val fileInputStream = fileVault.openReader(fileKey)
            GlideHelper.fromContext(view.context)
                .load(fileInputStream)
                .into(view)

            view.setOnClickListener {
                try {
                    // Decryption to a temp file happens only on tap, so the viewer gets a plain
                    // file path.
                    val file = fileVault.decryptToTemp(fileKey)
                    PreviewMediaActivity.launchMedia(view.context, file.absolutePath, PreviewMediaActivity.ContentType.IMAGE)
                } catch (exception: FileNotFoundException) {
                    timber.log.Timber.e(exception)
                }
            }
        } catch (exception: FileNotFoundException) {
            timber.log.Timber.e(exception)
        }
    }

    private fun setGenericFileIcon(view: AppCompatImageView) {
        view.setImageResource(R.drawable.ic_general_file)
        view.setOnClickListener(null)
    }

    private fun bindFileIcon(attachedFile: AttachedFile, fileVault: FileVault, view: AppCompatImageView) {
        when {
            // Checks run in order. No type gives the generic icon. Any type starting with image in
            // any case (e.g. IMAGE/PNG) gets a thumbnail. Only the exact string video/mp4 gets a
            // video icon, and everything else is generic.
            attachedFile.contentType == null -> setGenericFileIcon(view)
            attachedFile.contentType?.startsWith(prefix = "image", ignoreCase = true) == true -> loadImagePreview(
                attachedFile.fileKey,
                fileVault,
                view
            )
            attachedFile.contentType == "video/mp4" -> loadVideoPreview(attachedFile.fileKey, fileVault, view)
            else -> setGenericFileIcon(view)
        }
    }

    private fun loadVideoPreview(fileKey: String, fileVault: FileVault, view: AppCompatImageView) {
        try {
            // The video is not read to draw the icon; a fixed play icon is shown, and the file is
            // decrypted only when tapped.
            view.setImageResource(R.drawable.ic_play_video)
            view.setOnClickListener {
                try {
                    val file = fileVault.decryptToTemp(fileKey)
                    PreviewMediaActivity.launchMedia(view.context, file.absolutePath, PreviewMediaActivity.ContentType.VIDEO)
                } catch (exception: FileNotFoundException) {
                    timber.log.Timber.e(exception)
                }
            }
        } catch (exception: FileNotFoundException) {
            timber.log.Timber.e(exception)
        }
    }
}
