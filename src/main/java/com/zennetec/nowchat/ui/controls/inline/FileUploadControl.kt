/*
 * Presents a single-select list of camera, gallery-image and any-file options and turns the chosen
 * option, or a direct call from a chat screen, into a platform intent. Each intent goes to
 * fileUploadActionRepo along with a request code and handlePermissionResult as the result
 * callback. Every path first asks nowChatOperationRepo whether policy blocks the operation, and
 * camera capture without the CAMERA permission goes through a permission-request intent before the
 * capture intent. The fields requestor, uri, currentPhotoPath and viewModel carry state from
 * dispatch to callback, so each result is read against whatever the most recent dispatch stored.
 * The collected URIs are then passed to FileUploadControlFileHandler.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.NowChatDataOperationContract
import com.zennetec.nowchat.NowChatFeatureState
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.models.FileUploadActionType
import com.zennetec.nowchat.network.PermissionHelper
import com.zennetec.nowchat.repo.FileOperationRepo
import com.zennetec.nowchat.repo.FileUploadActionRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.NowChatOperationRepo
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.ControlRequestCodes
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.views.SelectionConfiguration
import java.io.File
import java.io.IOException
import inject.Inject

internal class FileUploadControl @Inject constructor(
    interactionHandler: UIInteractionHandler,
    private val permissionHelper: PermissionHelper,
    private val fileUploadActionRepo: FileUploadActionRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo,
    private val fileRepo: FileOperationRepo,
    private val nowChatOperationRepo: NowChatOperationRepo,
    private val fileUploadControlFileHandler: FileUploadControlFileHandler,
    private val nowChatFeatures: NowChatFeatureState,
    ) : ListSelectInlineControl(interactionHandler) {

    /**
     * Absolute path of the file created for the latest camera capture, or empty until
     * dispatchTakePictureIntent has created one; it is handed to the file handler with each
     * capture result.
     */
    private var currentPhotoPath = ""
    /**
     * Content URI of that capture file; handlePermissionResult prefers it over anything in the
     * result intent, because with EXTRA_OUTPUT the camera app writes to this URI and may return no
     * data.
     */
    private var uri: Uri? = null
    /**
     * Set only by getViewConfig; while it is null, inline results are dropped by the file
     * handler's viewModel?.let.
     */
    private var viewModel: SelectOptionViewModel? = null
    /**
     * Overwritten by every dispatch that passes the policy check and read back in
     * handlePermissionResult, so a result is routed for the most recent requestor.
     */
    private var requestor: ImageRequestor = ImageRequestor.INLINE_IMAGE_INPUT

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): ListSelectViewHolder {
        return ListSelectViewHolder(inlineControlContainerBinding, composeView, this)
    }

    /**
     * Besides building the list configuration, this stores the view model that later inline
     * results are applied to, so it must run before a selection result arrives.
     */
    override fun getViewConfig(viewModel: SelectOptionViewModel): ImageInputSelectionConfig {
        val config = ImageInputSelectionConfig(viewModel)
        this.viewModel = viewModel
        return config
    }

    private val itemViewType: Int = R.layout.inline_control_single_select_item_cell

    /**
     * Declared inner so itemSelected can reach itemViewType and the capture and choose methods of
     * this control instance.
     */
    inner class ImageInputSelectionConfig(viewModel: SelectOptionViewModel) :
        SelectionConfiguration(
            selectionType = SelectionConfiguration.SelectionType.SINGLE,
            prompt = viewModel.message,
            options = viewModel.initialOptions as MutableList<Option<*>>,
            itemViewId = itemViewType,
        ) {
        override fun itemSelected(view: View, item: Option<*>) {
            // Every choice made from this list passes INLINE_IMAGE_INPUT, so its result ends up in
            // handleInlineViewModel rather than as a chat attachment.
            when (item.value) {
                ImageInputOptions.IMAGE_FROM_CAMERA -> captureImageFromCamera(
                    ImageRequestor.INLINE_IMAGE_INPUT
                )

                ImageInputOptions.IMAGE_FROM_STORAGE -> chooseImageFromStorage(
                    ImageRequestor.INLINE_IMAGE_INPUT
                )

                ImageInputOptions.FILE_FROM_STORAGE -> chooseFileFromStorage(
                    ImageRequestor.INLINE_IMAGE_INPUT
                )

                else -> {
                    throw Exception("Unknown image input option: ${item.value}")
                }
            }
        }
    }

    /**
     * Returns true, after showing the policy snackbar, only for the Blocked dispensation; any
     * other dispensation lets the caller proceed.
     */
    private fun checkIfOperationIsBlocked(blockedOperation: NowChatDataOperationContract.Operation): Boolean {
        val dispensation = nowChatOperationRepo.requestNowChatOperation(operation = blockedOperation)
        if (dispensation == NowChatDataOperationContract.Dispensation.Blocked) {
            fileUploadUIActionRepo.showActionBlockedByPolicySnackBar()
            return true
        }
        return false
    }

    /**
     * The policy check runs before the requestor is stored, so a blocked request leaves the
     * previous requestor in place. Multiple selection is allowed only for DOC_QNA_CHAT; for
     * example, LIVE_AGENT_CHAT choosing images gets a picker with EXTRA_ALLOW_MULTIPLE set to
     * false.
     */
    private fun dispatchFileUploadAction(uploadOperation: NowChatDataOperationContract.Operation, requestor: ImageRequestor) {
        if (checkIfOperationIsBlocked(blockedOperation = uploadOperation)) {
            return
        }
        this.requestor = requestor
        val allowsMultipleSelection = (requestor == ImageRequestor.DOC_QNA_CHAT)
        val uploadAction: FileUploadActionType = when (uploadOperation) {
            NowChatDataOperationContract.Operation.CollectAndUploadImage ->
                FileUploadActionType.OpenLibrary(
                    intent = selectImageIntent(allowMultiple = allowsMultipleSelection),
                    requestCode = ControlRequestCodes.REQUEST_IMAGE_SELECTION.value,
                    onResult = ::handlePermissionResult,
                )
            NowChatDataOperationContract.Operation.CollectAndUploadFile ->
                FileUploadActionType.AttachFile(
                    intent = selectFileIntent(allowMultiple = allowsMultipleSelection),
                    requestCode = ControlRequestCodes.REQUEST_FILE_SELECTION.value,
                    onResult = ::handlePermissionResult,
                )
            // This branch is reached only when CAMERA is not yet granted. It launches a permission
            // request rather than the camera, and the outcome comes back under
            // PERMISSIONS_REQUEST_CAMERA.
            NowChatDataOperationContract.Operation.CaptureAndUploadPhoto ->
                FileUploadActionType.OpenCamera(
                    intent = permissionHelper.getPermissionRequestIntent(
                        listOf<String>(
                            Manifest.permission.CAMERA
                        ),
                        rationale = false
                    ),
                    requestCode = ControlRequestCodes.PERMISSIONS_REQUEST_CAMERA.value,
                    onResult = ::handlePermissionResult,
                )
        }
        fileUploadActionRepo.setAction(action = uploadAction)
    }

    /**
     * This method does no policy check of its own, so callers must run it first. If the image file
     * cannot be created, it logs and returns with the requestor already updated and nothing
     * dispatched.
     */
    private fun dispatchTakePictureIntent(requestor: ImageRequestor) {
        this.requestor = requestor
        val photoFile: File = try {
            fileRepo.requestImageFile()
        } catch (exception: IOException) {
            NowChatLog.e("IMAGE: Can't create image file: ${exception.message}")
            return
        }

        // Path and URI are stored before launching so the capture callback can locate the photo.
        currentPhotoPath = photoFile.absolutePath
        uri = fileRepo.requestFileUri(photoFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            this.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
        fileUploadActionRepo.setAction( action =
            FileUploadActionType.OpenCamera(
                intent = intent,
                requestCode = ControlRequestCodes.REQUEST_IMAGE_CAPTURE.value,
                onResult = ::handlePermissionResult,
            )
        )
    }

    /**
     * Single callback for all four request codes, used by both pickers, the camera and the
     * permission request.
     */
    internal fun handlePermissionResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val docQnaCheckEnabled: Boolean = nowChatFeatures.getDocQnaEnabled()
        when (resultCode) {
            // A cancelled result ends handling for every request code, including the permission
            // request, so nothing is retried.
            Activity.RESULT_CANCELED -> {
                NowChatLog.e("Unknown Action: cancelled")
                return
            }
        }
        when (requestCode) {
            ControlRequestCodes.REQUEST_IMAGE_CAPTURE.value -> {
                // The stored uri wins. Only if it is null is EXTRA_OUTPUT read from the result,
                // using the typed getter on API 33 and above. Uri.EMPTY stands in when both are
                // null, and the internal-file check is skipped for captures.
                val inFile = uri ?: if (Build.VERSION.SDK_INT >= 33) {
                    data?.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data?.extras?.getParcelable<Uri>(MediaStore.EXTRA_OUTPUT)
                }
                fileUploadControlFileHandler.handleImageCaptureFile(
                    inFile ?: Uri.EMPTY,
                    requestor = requestor,
                    checkInternal = false,
                    currentPhotoPath,
                    getInteractionHandler(),
                    viewModel,
                )
            }

            // A picker returns several items in clipData and one item in data; clipData is checked
            // first. If neither is present, the list stays empty and the handler shows a file-name
            // error.
            ControlRequestCodes.REQUEST_IMAGE_SELECTION.value, ControlRequestCodes.REQUEST_FILE_SELECTION.value -> {
                // have either one or more files from gallery or file picker
                val fileList = mutableListOf<Uri>()
                val clipData = data?.clipData
                val singleFile = data?.data

                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        fileList.add(uri)
                    }
                } else if (singleFile != null) {
                    fileList.add(singleFile)
                }
                fileUploadControlFileHandler.handleFiles(
                    fileList = fileList,
                    requestor = requestor,
                    checkInternal = true,
                    getInteractionHandler(),
                    viewModel,
                )
            }

            ControlRequestCodes.PERMISSIONS_REQUEST_CAMERA.value -> {
                // Expects a grantResults int array with exactly one entry, for CAMERA. For
                // example, [PERMISSION_GRANTED] starts the capture, while an empty array, two
                // entries or a denial only logs.
                val permissionsResult = data?.getIntArrayExtra("grantResults")
                if (resultCode == Activity.RESULT_OK
                    && permissionsResult != null
                    && permissionsResult.size == 1
                    && permissionsResult[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    // Policy was already checked in dispatchFileUploadAction before the permission
                    // request, so capture starts directly here.
                    dispatchTakePictureIntent(requestor = requestor)
                } else {
                    NowChatLog.e("IMAGE: Permission to take photo denied on cancelled!")
                }
            }

            else -> NowChatLog.e("Unknown request code: $requestCode for Unknown Action: cancelled")
        }
    }

    private fun selectFileIntent(allowMultiple: Boolean): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            this.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            this.addCategory(Intent.CATEGORY_OPENABLE)
            this.type = "*/*"
        }
        return intent
    }

    /**
     * Same as selectFileIntent, but limited to image MIME types.
     */
    private fun selectImageIntent(allowMultiple: Boolean): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            this.addCategory(Intent.CATEGORY_OPENABLE)
            this.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            this.type = "image/*"
        }
        return intent
    }

    /**
     * Entry point for both the inline list and other requestors. With CAMERA already granted, the
     * policy check and capture happen here; otherwise dispatchFileUploadAction does the policy
     * check and asks for the permission.
     */
    fun captureImageFromCamera(requestor: ImageRequestor) {
        val operation = NowChatDataOperationContract.Operation.CaptureAndUploadPhoto
        // If camera permission is already granted and policy allows it, capture starts at once;
        // otherwise a permission request is dispatched first.
        if (permissionHelper.isPermissionGranted(Manifest.permission.CAMERA)) {
            if (checkIfOperationIsBlocked(blockedOperation = operation)) {
                return
            }
            dispatchTakePictureIntent(requestor)
            return
        } else {
            dispatchFileUploadAction(uploadOperation = operation, requestor)
            return
        }
    }

    /**
     * Opens the any-type file picker; the result returns as REQUEST_FILE_SELECTION.
     */
    fun chooseFileFromStorage(requestor: ImageRequestor) {
        val operation = NowChatDataOperationContract.Operation.CollectAndUploadFile
        dispatchFileUploadAction(uploadOperation = operation, requestor)
    }

    /**
     * Opens the image picker; the result returns as REQUEST_IMAGE_SELECTION.
     */
    fun chooseImageFromStorage(requestor: ImageRequestor) {
        val operation = NowChatDataOperationContract.Operation.CollectAndUploadImage
        dispatchFileUploadAction(uploadOperation = operation, requestor)
    }

    private companion object {
        @Deprecated("Deprecated")
        const val FILE_TAG = "FILE"

        @Deprecated("Deprecated")
        const val IMAGE_TAG = "IMAGE"
    }
}
