/*
 * Opens the device's mail app to compose a message. buildEmailIntent turns the recipient, subject
 * and body into an ACTION_SENDTO intent on the bare mailto: scheme. openSession then shows that
 * intent in a chooser titled from a string resource, or shows a long toast when no installed app
 * can handle it.
 */
package com.zennetec.sdk.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes

class MailtoLauncher: AuthLauncher {

    /**
     * Holds no address, so SENDTO matches mail apps by scheme alone, and the recipient travels in
     * EXTRA_EMAIL instead.
     */
    private val mailtoScheme = "mailto:"
    /**
     * Open a Session in the default mail app on the device
     */
    override fun openSession(
        context: Context,
        to: String,
        subject: String?,
        extra: String?,
        body: String?,
        @StringRes toastMessageRes: Int,
        @StringRes chooserTitleRes: Int
    ) {
        // Null when the recipient is null or empty, and in that case openSession returns without
        // any chooser or toast.
        val emailIntent = buildEmailIntent(to, subject, body)
        if (emailIntent != null) {

            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            // Null here means no installed app handles a mailto SENDTO, so the user gets the toast
            // instead.
            if (emailIntent.resolveActivity(context.packageManager) != null) {
                val titleText = context.getString(chooserTitleRes)
                val chooserIntent = Intent.createChooser(emailIntent, titleText)
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                if (context !is Activity) {
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(chooserIntent)
            } else {
                Toast.makeText(
                    context,
                    toastMessageRes,
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    /**
     * builds intent for email app
     */
    fun buildEmailIntent(to: String?, subject: String?, body: String?): Intent? {
        if (to.isNullOrEmpty()) {
            return null
        }
        val email = Intent(Intent.ACTION_SENDTO, Uri.parse(mailtoScheme))
        // EXTRA_EMAIL is read as a String array of recipients, so the single address is wrapped in
        // an array.
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra(Intent.EXTRA_TEXT, body)
        return email
    }
}
