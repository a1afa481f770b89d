/*
 * An inline chat control that offers three ways to attach content: take a photo with the camera,
 * pick an image, or pick any file. getViewConfig builds the single-select list and stores the view
 * model, and a tapped option runs one of three flows. Each flow first asks a policy callback on
 * snowChat and shows a snackbar if blocked, then launches an activity through
 * activity.startActivityForController. On a non-cancelled result, handleFile turns the Uri into an
 * Option of display name and Uri string and reports it, with the stored view model, to the
 * interaction handler.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.zennetec.snowchat.R
import com.zennetec.snowchat.SnowChat
import com.zennetec.snowchat.network.PermissionHelper
import com.zennetec.snowchat.ui.ChatActivity
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.ControlRequestCodes
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.SelectOptionViewModel
import com.zennetec.snowchat.ui.views.SelectionConfiguration
import com.zennetec.snowchat.utilities.PhotoUtils
import com.zennetec.snowchat.utilities.getFileName
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

class FileUploadControl(
    interactionHandler: UIInteractionHandler,
    private val activity: ChatActivity,
    private val permissionHelper: PermissionHelper,
    private val application: Application, private val snowChat: SnowChat
) : ListConfigProvider, SingleSelectInlineControl(interactionHandler){

    /**
     * Set only in getViewConfig and read in handleFile, so a result arriving before getViewConfig
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SelectOptionViewModel

    /**
     * Empty until a camera capture creates a temp file. It is not cleared afterwards, so later
     * picks from storage still pass the last photo path to PhotoUtils.
     */
    private var currentPhotoPath:String = ""

    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return ListSelectViewHolder(inlineControlContainerView, this)
    }

    /**
     * Storing the view model here is a side effect that the later activity results depend on.
     */
    override fun getViewConfig(viewModel: SelectOptionViewModel): ImageInputSelectionConfig {
        val config = ImageInputSelectionConfig(viewModel)
        this.viewModel = viewModel
        return config
    }

    inner class ImageInputSelectionConfig(viewModel: SelectOptionViewModel) :
        SelectionConfiguration(
            SelectionConfiguration.SelectionType.SINGLE,
            viewModel.message, viewModel.options, itemViewType
        ) {

        /**
         * Dispatches on the option's value, not its label. Any value other than the three
         * ImageInputOptions throws.
         */
        override fun itemSelected(view: View, item: Option<*>) {
            when (item.value) {
                ImageInputOptions.IMAGE_FROM_CAMERA -> {
                    captureImageFromCamera()
                }
                ImageInputOptions.IMAGE_FROM_STORAGE -> {
                    chooseImageFromStorage()
                }
                ImageInputOptions.FILE_FROM_STORAGE -> {
                    chooseFileFromStorage()
                }
                else -> {
                    throw Exception("Unknown image input option: ${item.value}")
                }
            }
        }
    }

    private fun chooseFileFromStorage() {
        if (snowChat.snowChatCallback.isFileCollectionBlocked())
        {
            showActionBlockedByPolicySnackBar()
            return
        }

        // The request code is sent and checked again in the callback, so results for other codes
        // are ignored.
        activity.startActivityForController(
            selectFileIntent,
            ControlRequestCodes.REQUEST_FILE_SELECTION.value
        ) { requestCode, resultCode, data ->
            when (requestCode) {
                ControlRequestCodes.REQUEST_FILE_SELECTION.value -> {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        Log.e(FILE_TAG, "cancelled")
                        return@startActivityForController
                    }
                    // A result without data still reaches handleFile, with Uri.EMPTY.
                    val uri = data?.data ?: Uri.EMPTY
                    handleFile(uri)
                }
            }
        }
    }

    private fun chooseImageFromStorage() {
        if (snowChat.snowChatCallback.isGalleryCollectionBlocked())
        {
            showActionBlockedByPolicySnackBar()
            return
        }

        activity.startActivityForController(
            selectImageIntent,
            ControlRequestCodes.REQUEST_IMAGE_SELECTION.value
        ) { requestCode, resultCode, data ->
            when (requestCode) {
                ControlRequestCodes.REQUEST_IMAGE_SELECTION.value -> {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        Log.e(IMAGE_TAG, "cancelled")
                        return@startActivityForController
                    }
                    val uri = data?.data ?: Uri.EMPTY
                    handleFile(uri)
                }
            }
        }
    }

    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = defaultStringFormat(Date(), "UTC")
        // May be null when external storage is unavailable, in which case createTempFile falls
        // back to the default temporary-file directory.
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts random characters between prefix and suffix, so two photos taken
        // in the same second still get distinct names.
        return File.createTempFile(
            "imageInputPhoto_$timeStamp", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Formats only the time of day, without a date, in the default locale's style. An unknown zone
     * id makes TimeZone.getTimeZone fall back to GMT.
     */
    private fun defaultStringFormat(date: Date, timezone: String): String {
        val timeFormat = DateFormat.getTimeInstance()
        timeFormat.setTimeZone(TimeZone.getTimeZone(timezone))
        return timeFormat.format(date)
    }

    /**
     * Maps the content type reported by the resolver to an extension without a leading dot, such
     * as "jpg" for image/jpeg. An unknown type yields an empty string.
     */
    private fun getExtensionType(uri: Uri): String {
        val resolver: ContentResolver = activity.baseContext.contentResolver
        val mime = MimeTypeMap.getSingleton()
        return mime.getExtensionFromMimeType(resolver.getType(uri)) ?: ""
    }

    private fun handleFile(uri: Uri) {
        // The fallback appends the extension directly to the string resource, with no dot added
        // here.
        val fileName = activity.baseContext.getFileName(uri)
                ?: (activity.getString(R.string.attachment_name) + getExtensionType(uri))
        // Runs on the stored camera path whatever flow produced the uri, and its return value is
        // discarded.
        PhotoUtils.getRightAngleImage(currentPhotoPath)
        interactionHandler.handleInlineViewModel(
            viewModel,
            Option(
                fileName,
                uri.toString()
            )
        )
    }

    private fun showActionBlockedByPolicySnackBar() {
        // Anchored to the fragment_holder view. With LENGTH_INDEFINITE it stays until the dismiss
        // action is tapped.
        val snackBar = Snackbar.make(
            activity.findViewById<FrameLayout>(R.id.fragment_holder),
            R.string.data_leakage_prevented,
            Snackbar.LENGTH_INDEFINITE
        )
        snackBar.setAction(R.string.dismiss) { v: View? -> snackBar.dismiss() }
        snackBar.show()
    }

    fun captureImageFromCamera() {
        // A local function so it can run both right away and from the permission callback below.
        // The policy check therefore happens only after camera permission is settled.
        fun dispatchTakePictureIntent() {
            if (snowChat.snowChatCallback.isPhotoCollectionBlocked())
            {
                showActionBlockedByPolicySnackBar()
                return
            }
            // If the file can't be created, the error is logged and no camera activity is started.
            val photoFile: File = try {
                this.createImageFile()
            } catch (error: IOException) {
                Log.e(IMAGE_TAG, "Can't create image file", error)
                return
            }
            // Recorded before launching so that handleFile can pass this path to PhotoUtils once
            // the photo is taken.
            currentPhotoPath = photoFile.absolutePath
            // The authority is the package name plus a fixed suffix and has to match a
            // FileProvider the app declares, or getUriForFile throws.
            val photoUri = FileProvider.getUriForFile(
                activity,
                application.packageName + ".snowchat.fileprovider",
                photoFile
            )
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                activity.startActivityForController(
                    this@apply,
                    ControlRequestCodes.REQUEST_IMAGE_CAPTURE.value
                ) { requestCode, resultCode, data ->
                    when (requestCode) {
                        ControlRequestCodes.REQUEST_IMAGE_CAPTURE.value -> {
                            if (resultCode == Activity.RESULT_CANCELED) {
                                Log.e(IMAGE_TAG, "cancelled")
                                return@startActivityForController
                            }
                            // The result intent is ignored: the camera writes to the EXTRA_OUTPUT
                            // file, so photoUri is reported instead.
                            handleFile(photoUri)
                        }
                    }
                }
            }
        }

        if (permissionHelper.isPermissionGranted(Manifest.permission.CAMERA)) {
            dispatchTakePictureIntent()
        } else {
            // Permission is asked for through an activity intent rather than a direct request.
            val permissionIntent =
                permissionHelper.getPermissionRequestIntent(
                    listOf(Manifest.permission.CAMERA), false
                )
            // This callback does not check the request code. It proceeds only on RESULT_OK with a
            // "grantResults" array holding exactly one granted entry.
            activity.startActivityForController(
                permissionIntent,
                ControlRequestCodes.PERMISSIONS_REQUEST_CAMERA.value
            ) { requestCode, resultCode, data ->
                val grantResults = data?.getIntArrayExtra("grantResults")
                if (resultCode == Activity.RESULT_OK && grantResults != null
                    && grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    dispatchTakePictureIntent()
                } else {
                    Log.e(IMAGE_TAG, "Permission to take photo denied on cancelled!")
                }
            }
        }
    }

    companion object {
        private const val IMAGE_TAG = "IMAGE"
        private const val FILE_TAG = "FILE"

        /**
         * Built once and shared by every launch of these flows.
         */
        private val selectImageIntent= Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        private val selectFileIntent= Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }

        /**
         * The row layout passed to SelectionConfiguration for every option.
         */
        private val itemViewType = R.layout.inline_control_single_select_item_cell
    }
}
