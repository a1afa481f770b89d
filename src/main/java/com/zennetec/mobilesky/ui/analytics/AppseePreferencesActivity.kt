/*
 * Settings screen where the user turns the analytics and video options on or off. On creation it
 * binds the layout, sets the switches from the tracker's consent helper and stored opt values, and
 * shows the consent text. The confirm view writes both switches back and closes, while the home
 * button closes without writing. Video depends on analytics: whenever analytics is off,
 * updateVideoSwitch unchecks, dims and disables the video switch. A hidden switch is never saved,
 * and nothing is saved unless the SDK returns both a user sys id and an analytics instance id.
 */
package com.zennetec.mobilesky.ui.analytics

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.zennetec.mobilesky.databinding.SwitchSettingsBinding
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper
import com.zennetec.requestor.R
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import javax.inject.Provider

class AppseePreferencesActivity : DaggerAppCompatActivity() {

    companion object {
        /**
         * Launches the screen from any context; AppseeConsentCallback uses this when consent
         * should be shown.
         */
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        private fun createIntent(context: Context): Intent {
            return Intent(context, AppseePreferencesActivity::class.java)
        }
    }

    @Inject lateinit var appseeTrackerProvider: Provider<AppseeAnalyticsTracker>

    @Inject lateinit var serviceNow: ServiceNowSdk

    /**
     * Assigned in onCreate and read by every other method, so none of them may run before
     * setContentView.
     */
    lateinit var binding: SwitchSettingsBinding

    @Inject lateinit var themedActivityHelper: ThemedActivityHelper

    @Inject lateinit var themeColors: ThemeColors

    /**
     * Writes 1 when the visible analytics switch is on and 2 when it is off; a hidden switch
     * leaves the stored value untouched.
     */
    private fun saveAnalyticsOptions() {
        val userSysId = serviceNow.getProperties()?.getUserSysId()
        val instanceId = serviceNow.getAnalyticsConfig()?.getInstanceId()
        // Both ids are only checked, not passed on; they decide whether anything is saved.
        if (userSysId == null || instanceId == null) {
            timber.log.Timber.e("Could not save appsee analytics opt")
            return
        }

        if (binding.analyticsSwitch.visibility == View.VISIBLE) {
            val allowed = binding.analyticsSwitch.isChecked
            if (allowed) {
                appseeTrackerProvider.get().saveAnalyticsOpt(1)
            } else if (!allowed) {
                appseeTrackerProvider.get().saveAnalyticsOpt(2)
            }
        }
    }

    /**
     * Same pattern as saveAnalyticsOptions, writing 3 for on and 4 for off.
     */
    private fun saveVideoOptions() {
        val userSysId = serviceNow.getProperties()?.getUserSysId()
        val instanceId = serviceNow.getAnalyticsConfig()?.getInstanceId()
        if (userSysId == null || instanceId == null) {
            timber.log.Timber.e("Could not save appsee video opt")
            return
        }

        if (binding.videoSwitch.visibility == View.VISIBLE) {
            val allowed = binding.videoSwitch.isChecked
            if (allowed) {
                appseeTrackerProvider.get().saveVideoOpt(3)
            } else if (!allowed) {
                appseeTrackerProvider.get().saveVideoOpt(4)
            }
        }
    }

    private fun showAppseeDisclosure() {
        val disclosureText = appseeTrackerProvider.get().consentHelper.getConsentText()

        // Only a non-empty consent text replaces the layout's default; it is rendered as HTML with
        // tappable links, and the separate privacy link is hidden.
        if (disclosureText.isNotEmpty()) {
            binding.appseeWeAreWorking.text =
                Html.fromHtml(disclosureText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.appseeWeAreWorking.movementMethod = LinkMovementMethod.getInstance()
            binding.appseePrivacyUrl.visibility = View.GONE
        }
    }

    /**
     * Runs once from onCreate before the change listener is attached. Example: analytics allowed
     * and stored opt 0 gives switch off, video greyed out and 2 saved; stored opt 1 gives switch
     * on and video enabled.
     */
    private fun initializeSwitches() {
        val tracker = appseeTrackerProvider.get()
        val consentHelper = tracker.consentHelper

        if (consentHelper.isAnalyticsAllowed(false)) {
            if (tracker.analyticsOpt == 0) {
                binding.analyticsSwitch.isChecked = false
                updateVideoSwitch(false)
                saveAnalyticsOptions()
            } else {
                binding.analyticsSwitch.isChecked = (tracker.analyticsOpt == 1)
                updateVideoSwitch(binding.analyticsSwitch.isChecked)
            }
        } else {
            // With analytics not allowed its row is hidden and the video state follows the stored
            // opt alone, enabled only for 1.
            binding.analyticsSwitch.visibility = View.GONE
            binding.enableAnalytics.visibility = View.GONE
            binding.firstDivider.visibility = View.GONE
            updateVideoSwitch(tracker.analyticsOpt == 1)
        }

        if (tracker.consentHelper.isVideoAllowed(false)) {
            // A stored video opt of 0 sets the switch off and saves 4, provided the switch is
            // visible and both ids exist.
            if (tracker.videoOpt == 0) {
                binding.videoSwitch.isChecked = false
                saveVideoOptions()
            } else {
                binding.videoSwitch.isChecked = (tracker.videoOpt == 3)
                // Re-applies the analytics dependency after setting video, since opt 3 could
                // otherwise leave video checked while analytics is off; a visible analytics switch
                // takes precedence over the stored opt.
                updateVideoSwitch(
                    if (binding.analyticsSwitch.visibility == View.VISIBLE) binding.analyticsSwitch.isChecked
                    else tracker.analyticsOpt == 1
                )
            }
        } else {
            binding.videoSwitch.visibility = View.GONE
            binding.enableVideo.visibility = View.GONE
            // Hiding firstDivider here as well means it disappears if either row is hidden.
            binding.firstDivider.visibility = View.GONE
        }
    }

    /**
     * Does nothing while the video row is hidden; turning analytics back on restores opacity and
     * clickability but leaves the video switch unchecked.
     */
    private fun updateVideoSwitch(isAnalyticsEnabled: Boolean) {
        if (binding.videoSwitch.visibility == View.VISIBLE) {
            if (!isAnalyticsEnabled) {
                binding.videoSwitch.isChecked = false
                binding.videoSwitch.alpha = 0.3f
                binding.videoSwitch.isClickable = false
                binding.enableVideo.alpha = 0.3f
            } else {
                binding.videoSwitch.alpha = 1.0f
                binding.videoSwitch.isClickable = true
                binding.enableVideo.alpha = 1.0f
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appsee_preferences)
        binding.setTheme(themeColors)
        // ORs in the underline flag so the existing paint flags are kept.
        binding.appseePrivacyUrl.paintFlags = binding.appseePrivacyUrl.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        initializeSwitches()

        // Attached after initializeSwitches, so the programmatic isChecked writes made there don't
        // trigger it.
        binding.analyticsSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateVideoSwitch(isChecked)
        }

        // Saving happens only here, analytics before video, and the screen closes afterwards.
        binding.detailsBinding.view.setOnClickListener {
            saveAnalyticsOptions()
            saveVideoOptions()
            finish()
        }

        showAppseeDisclosure()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Closes without saving either switch.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
