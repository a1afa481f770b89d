/*
 * Checks a file returned from a picker or capture activity and returns -1 when it is accepted, or
 * else a string resource id naming the error. The file is deleted whenever the result is not -1.
 */
package com.zennetec.mobilesky.ui.cabrillo

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher
import com.zennetec.requestor.R
import java.io.File

class AttachmentErrorResolver constructor(
         private val fileChooserHelper: ActionDispatcher,
         private val context: Context,
           attachmentsDir: File) {

    // Returns -1 when the attachment is valid, otherwise the string resource of the error.
    fun validateAttachment(resultCode: Int, requestCode: Int, mimeType: String?, data: Intent?,
                           absolutePath: String?): Int {
        // Later checks overwrite err, so the last failing check decides the message. A non-OK
        // result survives only if every later check passes.
        var err = if (resultCode == Activity.RESULT_OK) -1 else R.string.err_reading_file
        if (absolutePath == null) {
            return R.string.err_empty_file
        }
        val file = File(absolutePath)
        if (!file.exists() || file.length() == 0L) {
            err = R.string.err_empty_file
        }

        // The limit is 100,000,000 bytes, so a 150,000,000-byte file gets err_file_too_large
        // unless the mime check below replaces it.
        if (file.length() > 100000000) {
            err = R.string.err_file_too_large
        }

        // Request codes that are upload or resize actions skip the intent check; any other result
        // is accepted only if the dispatcher can handle its data intent.
        err = if ((fileChooserHelper.isUploadAction(requestCode) ||
                    fileChooserHelper.isResizeAction(requestCode)
                    || fileChooserHelper.canHandleIntent(context, data))) {
            err
        } else {
            R.string.err_content_is_not_a_file
        }

        // This check runs last, so a null mime type wins over every earlier error.
        if (mimeType == null) {
            err = R.string.err_reading_file
        }

        // discard the file unless it was accepted
        if (err != -1) {
            file.delete()
        }
        return err
    }

    companion object {
    }
}
