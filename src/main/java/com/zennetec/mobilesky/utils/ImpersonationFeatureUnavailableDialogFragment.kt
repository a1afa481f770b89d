/*
 * Builds an alert whose message is the impersonation_feature_unsupported string formatted with a
 * title, and whose positive button, labeled with an ok string, only dismisses the dialog.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.content.DialogInterface
import com.zennetec.mobilesky.ui.dialogs.AlertDialogFragment
import com.zennetec.requestor.R

class ImpersonationFeatureUnavailableDialogFragment: AlertDialogFragment() {

    override fun onPositiveClick(dialog: DialogInterface, which: Int) { dismiss() }

    companion object {
        @JvmStatic
        fun createWithTitleRes(context: Context, titleRes: Int): ImpersonationFeatureUnavailableDialogFragment {
            // Resolves the string resource and delegates, so both factories produce the same
            // dialog.
            return createWithTitle(context, context.getString(titleRes))
        }

        @JvmStatic
        fun createWithTitle(context: Context, title: String): ImpersonationFeatureUnavailableDialogFragment {
            val dialogFragment = ImpersonationFeatureUnavailableDialogFragment()

            val message = context.getString(R.string.impersonation_feature_unsupported, title)
            // The button label comes from the snowchat module's resources rather than this app's
            // R.
            val yes = context.getString(com.zennetec.snowchat.R.string.ok)

            dialogFragment.configure(
                    null,
                    message,
                    yes,
                    null,
                    R.style.SyncDialogs_cancelable
            )

            return dialogFragment
        }
    }
}
