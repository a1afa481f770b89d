/*
 * Decides when to ask for in-app feedback and shows the dialog that asks for it.
 * shouldShowFeedbackPrompt advances a persisted counter in AppPreferences and returns true once
 * the counter reaches 2. It only does so for supported app ids installed through Google Play.
 * promptForFeedback then shows the dialog and sets the counter to -1, which stops all later
 * prompts. A positive answer opens the Play Store listing through DeepLinkHelper, and a negative
 * answer shows an error dialog.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zennetec.mobilesky.ui.dialogs.AppFeedbackDialogFragment
import com.zennetec.mobilesky.ui.dialogs.ErrorDialogFragment
import com.zennetec.requestor.R
import com.zennetec.sdk.deeplink.DeepLinkHelper

class FeedbackPromptManager(
    private val appPreferenceManager: AppPreferences,
    private val mobileAppDeepLinkUtil: DeepLinkHelper
) {
    private fun getFeedbackPromptCount(): Int {
        return appPreferenceManager.countDownForFeedbackPrompt
    }

    /**
     * The cache is filled on the first call that has a non-null context. A null context returns
     * false without caching.
     */
    private var cachedGooglePlayInstall: Boolean? = null

    private fun isInstalledFromGooglePlay(context: Context?): Boolean {
        cachedGooglePlayInstall?.let {
            return it
        }

        context?.let {
            val packageManager = it.packageManager
            // The installer package is compared with the Play installer name held in a string
            // resource.
            cachedGooglePlayInstall =
                packageManager.getInstallerPackageName(it.packageName) ==
                    it.getString(R.string.google_play_installer_package_name)

            return cachedGooglePlayInstall!!
        }

        return false
    }

    // Checks the application id of this build against the supported app ids
    fun isSupportedApp(): Boolean =
        when ("com.zennetec.requestor") {
            "com.zennetec.requestor",
            "com.zennetec.fulfiller" -> true
            else -> false
        }

    /**
     * The counter goes 0→1 and then 1→2, returning false each time. At 2 it returns true without
     * changing. Any negative value returns false. The checks short-circuit, so the counter only
     * advances for supported Play installs.
     */
    fun shouldShowFeedbackPrompt(context: Context?) =
        isSupportedApp() && isInstalledFromGooglePlay(context) && when (val count = getFeedbackPromptCount()) {
            // count = 2 means prompt for feedback
            2 -> true
            // Increment count so that user is prompted after a few uses;
            // a negative count means the user has already been prompted
            else -> {
                if (count >= 0 && count <= 1) {
                    appPreferenceManager.countDownForFeedbackPrompt = count + 1
                }
                false
            }
        }

    /**
     * Setting -1 after the dialog is shown makes every later shouldShowFeedbackPrompt return
     * false. A null activity leaves the counter unchanged.
     */
    fun promptForFeedback(activity: FragmentActivity?) {
        activity?.apply {
            showFeedbackDialog(activity)

            // Disable feedback after first prompt
            appPreferenceManager.countDownForFeedbackPrompt = -1
        }
    }

    private fun showFeedbackDialog(activity: FragmentActivity) {
        AppFeedbackDialogFragment.create(activity).apply {
            setListener(object : AppFeedbackDialogFragment.AppFeedbackListener {
                override fun onPositiveClick() {
                    // User is happy with the app, route them to app store to leave a review
                    this@FeedbackPromptManager.openAppStore(activity)
                }

                override fun onNegativeClick() {
                    // A negative answer shows the negative-feedback message instead of opening the
                    // store.
                    this@FeedbackPromptManager.showErrorDialog(activity)
                }
            })
            show(activity.supportFragmentManager, "AppFeedbackDialogFragment")
        }
    }

    companion object

    private fun showErrorDialog(activity: FragmentActivity) {
        val dialog = ErrorDialogFragment.newInstance(
            activity.getString(R.string.app_negative_feedback_selected_text),
            activity.getString(R.string.app_negative_feedback_selected_button)
        )
        dialog.show(activity.supportFragmentManager, "ERROR")
    }

    private fun openAppStore(activity: FragmentActivity) {
        openAppDeepLink(activity)
    }

    private fun openAppDeepLink(activity: FragmentActivity) {
        mobileAppDeepLinkUtil.openPlayStoreListing(activity, "com.zennetec.requestor")
    }

}
