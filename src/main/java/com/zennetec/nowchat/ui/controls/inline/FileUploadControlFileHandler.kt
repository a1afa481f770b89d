/*
 * Validates URIs that come back from the pickers and the camera, then forwards them to
 * UIInteractionHandler in one of two shapes. Chat requestors get a list of FileMetadata
 * attachments, and the inline control gets a single name-and-URI Option applied to its view model.
 * A failed check shows a message through fileUploadUIActionRepo and stops processing, so nothing
 * is forwarded for that batch.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.app.Application
import android.net.Uri
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.FileMetadata
import com.zennetec.nowchat.repo.FileOperationRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.utilities.PhotoUtils
import fileutils.UriUtils
import inject.Inject

class FileUploadControlFileHandler @Inject constructor(
    private val application: Application,
    private val fileRepo: FileOperationRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo,
) {

    /**
     * Returns true, after showing the internal-file error, when UriUtils reports the URI as
     * internal to the app. It also returns true, after showing the file-name error, when that
     * check throws.
     */
    private fun isInvalidUri(uri: Uri): Boolean {
        try {
            if (UriUtils.isInternalFile(application, uri)) {
                fileUploadUIActionRepo.showInternalFileError();
                return true
            }
            return false
        } catch (exception: Exception) {
            NowChatLog.e("File does not exist")
            fileUploadUIActionRepo.showFileNameError();
            return true
        }
    }

    fun handleFiles(
        fileList: List<Uri>,
        requestor: ImageRequestor,
        checkInternal: Boolean,
        interactionHandler: UIInteractionHandler,
        viewModel: SelectOptionViewModel?,
    )
    {
        // An empty list means the picker returned neither clipData nor data.
        if(fileList.isEmpty()) {
            NowChatLog.e("No Files to upload")
            fileUploadUIActionRepo.showFileNameError()
            return
        }
        // Stops at the first invalid URI, so one bad entry discards the whole selection. When
        // checkInternal is false, no URI is checked.
        for (uri in fileList) {
            val isInvalid = if (checkInternal) isInvalidUri(uri) else false
            if(isInvalid)
            {
                return
            }
        }
        if (requestor == ImageRequestor.DOC_QNA_CHAT) {
            if(!interactionHandler.validateFiles(fileList))
            {
                return
            }
        }

        if(requestor != ImageRequestor.INLINE_IMAGE_INPUT) {
            // map is inline, so this return leaves handleFiles itself: a single URI without a name
            // aborts the whole batch.
            val listFiles = fileList.map {
                val fName = fileRepo.requestFileName(it)
                if (fName == null) {
                    fileUploadUIActionRepo.showFileNameError()
                    return;
                }
                Pair(fName, it)
            }
            // Size is the string form of requestFileSize's result, and path is the URI string.
            val fileArray = listFiles.map {
                FileMetadata(
                    name = it.first,
                    size = fileRepo.requestFileSize(it.second).toString(),
                    path = it.second.toString(),
                    icon = "paper_clip",
                )
            }
            // The boolean is true only for LIVE_AGENT_CHAT.
            interactionHandler.handleUserAttachmentFileUpload(
                Option("files", fileArray), requestor == ImageRequestor.LIVE_AGENT_CHAT
            )
        } else {
            // Inline input takes only the first URI and ignores the rest. A missing name or a null
            // view model ends here without any message.
            val file = fileList.firstOrNull() ?: return

            viewModel?.let {
                val fileName = fileRepo.requestFileName(file)
                if(fileName == null) {
                    return;
                }
                interactionHandler.handleInlineViewModel(
                    it, Option(
                        fileName,
                        file.toString()
                    )
                )
            }
        }
    }

    /**
     * Handles a single camera result. Unlike handleFiles, it sends only LIVE_AGENT_CHAT and
     * DOC_QNA_CHAT as attachments, and every other requestor goes to the view model.
     */
    fun handleImageCaptureFile(
        captureFileUri: Uri,
        requestor: ImageRequestor,
        checkInternal: Boolean,
        currentPhotoPath: String,
        interactionHandler: UIInteractionHandler,
        viewModel: SelectOptionViewModel?,
    )
    {
        if (checkInternal) {
            if (isInvalidUri(captureFileUri)) {
                return
            }
        }
        val fileName = fileRepo.requestFileName(captureFileUri)
        if(fileName == null) {
            fileUploadUIActionRepo.showFileNameError()
            return;
        }

        // Called on currentPhotoPath before the URI is forwarded; that path is empty if this
        // control never created a capture file.
        PhotoUtils.getRightAngleImage(currentPhotoPath)
        if (requestor == ImageRequestor.LIVE_AGENT_CHAT || requestor == ImageRequestor.DOC_QNA_CHAT) {
            val fileMetadataList = listOf(
                FileMetadata(
                    name = fileName,
                    size = fileRepo.requestFileSize(captureFileUri).toString(),
                    path = captureFileUri.toString(),
                    icon = "paper_clip"
                )
            )
            interactionHandler.handleUserAttachmentFileUpload(
                Option("files", fileMetadataList), requestor == ImageRequestor.LIVE_AGENT_CHAT
            )
        } else {
            viewModel?.let {
                interactionHandler.handleInlineViewModel(
                    it, Option(
                        fileName,
                        captureFileUri.toString()
                    )
                )
            }
        }
    }
}
