/*
 * Shows switches that let the user opt in or out of tracker analytics and video recording, and
 * keeps them in step with the tracker's stored opt values and consent rules. When the view is
 * created it fetches consent requirements on an IO thread behind a progress bar. When that fetch
 * ends it refreshes the switches and, for some release versions only, subscribes to tracker
 * property and consent streams. Every refresh detaches the switch listeners, sets the switches
 * from tracker state, then reattaches them, so only user taps write opt codes back to the tracker.
 * If analytics turns off while the screen is visible, the screen shows a toast and navigates back.
 */
package com.zennetec.mobilesky.ui.analytics

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zennetec.mobilesky.databinding.AppseeSettingsBinding
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import com.zennetec.sdk.ReleaseVersion
import com.zennetec.sdk.SdkClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.AnalyticsPropertiesPreferences.AnalyticsProperty
import com.zennetec.sdk.properties.PropertyChange
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import dagger.android.support.DaggerFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider

class AppseeSettingsFragment : DaggerFragment() {

    /**
     * Set in onCreateView; every helper below reads it, so calling one before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AppseeSettingsBinding

    @Inject
    lateinit var themeColors: ThemeColors

    @Inject
    lateinit var appseeTrackerProvider: Provider<AppseeAnalyticsTracker>

    @Inject
    lateinit var serviceNow: SdkClient

    /**
     * Read only in subscribeToTrackerEvents to choose which event streams to follow.
     */
    @Inject
    lateinit var apiVersionProvider: Provider<ReleaseVersion>

    /**
     * Stays null until the fetch succeeds, and also after a failed fetch; null matches neither
     * NOTICE nor NO_CONSENT_REQUIRED, so the switches then follow the stored opt codes alone.
     */
    private var consentRequirements: AppseeConsentRequirements? = null

    private var propertiesDisposable: Disposable? = null
    private var consentDisposable: Disposable? = null
    private var fetchDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    private fun fetchConsentRequirements() {
        // doAfterTerminate runs after success or error has reached subscribe, so refreshSettings
        // already sees the fetched requirements, and the refresh and event subscription happen
        // even when the fetch fails.
        fetchDisposable = appseeTrackerProvider.get()
            .getConsentRequirements()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { binding.progressBar.visibility = View.VISIBLE }
            .doAfterTerminate {
                refreshSettings()
                binding.progressBar.visibility = View.GONE
                // Subscribing here rather than in onCreateView means the event handlers only start
                // once the first refresh has set up the switches.
                subscribeToTrackerEvents()
            }
            .subscribe(
                { requirements -> consentRequirements = requirements },
                ConsentErrorHandler
            )
    }

    /**
     * Only logs; consentRequirements keeps its previous value.
     */
    private object ConsentErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            timber.log.Timber.e(throwable, "Unable to fetch consent requirements")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_appsee_settings, container, false)

        // setupActionBar needs the binding, and the fetch touches the progress bar, so both follow
        // the inflate.
        binding.setTheme(themeColors)
        setupActionBar()
        fetchConsentRequirements()
        return binding.root
    }

    override fun onDestroyView() {
        // The consent fetch and event subscriptions are held here. Disposing them stops callbacks
        // from touching the binding once the view is gone.
        fetchDisposable?.let { if (!it.isDisposed) it.dispose() }
        propertiesDisposable?.let { if (!it.isDisposed) it.dispose() }
        consentDisposable?.let { if (!it.isDisposed) it.dispose() }
        super.onDestroyView()
    }

    /**
     * Show and hide transactions do not call onResume, so returning from hidden needs its own
     * refresh.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            refreshSettings()
        }
        super.onHiddenChanged(hidden)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setupActionBar acts as back.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        // Refreshing here picks up opt changes made while the fragment was paused.
        refreshSettings()
        super.onResume()
    }

    private fun setupActionBar() {
        (activity as AppCompatActivity?)?.let { appCompatActivity ->
            setHasOptionsMenu(true)
            // If the activity is null nothing is set up; the cast throws if the activity is not an
            // AppCompatActivity.
            appCompatActivity.setSupportActionBar(binding.toolbar.toolbar)
            appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun handlePropertiesUpdated(propertyChange: PropertyChange<AnalyticsProperty>) {
        // Matches by property name; names other than the two below are ignored, and a change
        // listing both refreshes both.
        for (property in propertyChange.changed) {
            when (property.name) {
                AnalyticsProperty.ANALYTICS_IS_ENABLED.name -> {
                    refreshAnalyticsState()
                }

                AnalyticsProperty.VIDEO_RECORDING_ENABLED.name -> {
                    refreshVideoState()
                }
            }
        }
    }

    /**
     * Leaves the screen through onAnalyticsDisabled when the tracker reports analytics off;
     * otherwise just makes the analytics controls visible.
     */
    private fun refreshAnalyticsState() {
        val appseeTracker = appseeTrackerProvider.get()
        if (!appseeTracker.isAnalyticsEnabled()) {
            onAnalyticsDisabled()
        } else {
            showAnalyticsControls()
        }
    }

    private fun handleConsentRequirements(
        consentRequirements: AppseeConsentRequirements
    ) {
        // Only visibility changes here; switch check states and the consentRequirements field are
        // left as they were.
        if (consentRequirements.isTrackingDisabled()) {
            onAnalyticsDisabled()
        } else {
            showAnalyticsControls()
        }

        val appseeTracker = appseeTrackerProvider.get()
        if (appseeTracker.consentHelper.isVideoAllowed(true)) {
            showVideoControls()
        } else {
            hideVideoControls()
        }
    }

    private fun refreshVideoState() {
        val appseeTracker = appseeTrackerProvider.get()
        if (appseeTracker.consentHelper.isVideoAllowed(true)) {
            showVideoControls()
        } else {
            hideVideoControls()
        }
    }

    private fun onAnalyticsDisabled() {
        // When the fragment is hidden or detached no toast or navigation happens; the switches are
        // refreshed once it is shown again.
        if (isVisible) {
            Toast.makeText(
                requireActivity(),
                R.string.analytics_is_now_disabled,
                Toast.LENGTH_LONG
            ).show()
            requireActivity().onBackPressed()
        }
    }

    private fun subscribeToPropertyAndConsentEvents() {
        // Each stream logs its error and then ends, with no resubscription.
        propertiesDisposable = appseeTrackerProvider.get()
            .observeProperties()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { propertyChange -> handlePropertiesUpdated(propertyChange) },
                PropertiesErrorHandler
            )

        consentDisposable = appseeTrackerProvider.get()
            .consentRequirementsObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { consentRequirements1 -> handleConsentRequirements(consentRequirements1) },
                ConsentRequirementsErrorHandler
            )
    }

    /**
     * Follows only consent changes; property changes are not observed on this path.
     */
    private fun subscribeToConsentEvents() {
        consentDisposable = appseeTrackerProvider.get()
            .consentRequirementsObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { consentRequirements1 -> handleConsentRequirements(consentRequirements1) },
                ConsentUpdateErrorHandler
            )
    }

    private object PropertiesErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            timber.log.Timber.e(throwable)
        }
    }

    private object ConsentRequirementsErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            timber.log.Timber.e(throwable)
        }
    }

    private object ConsentUpdateErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            timber.log.Timber.e(throwable)
        }
    }

    /**
     * INVISIBLE keeps the space in the layout, so the rows below do not shift.
     */
    private fun hideAnalyticsControls() {
        binding.analyticsSwitch.visibility = View.INVISIBLE
        binding.enableAnalytics.visibility = View.INVISIBLE
        binding.firstDivider.visibility = View.INVISIBLE
    }

    private fun showAnalyticsControls() {
        binding.analyticsSwitch.visibility = View.VISIBLE
        binding.enableAnalytics.visibility = View.VISIBLE
        binding.firstDivider.visibility = View.VISIBLE
        // Showing any section hides the all-disabled message set by showDisabledAnalyticsMessage.
        binding.disabledAnalytics.visibility = View.INVISIBLE
    }

    private fun hideVideoControls() {
        binding.videoSwitch.visibility = View.INVISIBLE
        binding.enableVideo.visibility = View.INVISIBLE
        binding.secondDivider.visibility = View.INVISIBLE
    }

    private fun showVideoControls() {
        binding.videoSwitch.visibility = View.VISIBLE
        binding.enableVideo.visibility = View.VISIBLE
        binding.secondDivider.visibility = View.VISIBLE
        binding.disabledAnalytics.visibility = View.INVISIBLE
    }

    private fun saveAnalyticsOptIn() {
        // The ids are only used as a guard: both must be non-null before anything is saved.
        val userSysId: String? = appseeTrackerProvider.get().getInstanceUserIds()?.second
        val instanceId: String? = appseeTrackerProvider.get().getInstanceUserIds()?.first

        if (userSysId == null || instanceId == null) {
            timber.log.Timber.e("Could not save appsee analytics opt")
            return
        }

        // While the switch is hidden nothing is saved; code 1 is what updateSwitchesFromTracker
        // reads back as checked, and 2 leaves it unchecked.
        if (binding.analyticsSwitch.visibility == View.VISIBLE) {
            val analyticsEnabled = binding.analyticsSwitch.isChecked
            if (analyticsEnabled) {
                appseeTrackerProvider.get().saveAnalyticsOpt(1)
            } else if (!analyticsEnabled) {
                appseeTrackerProvider.get().saveAnalyticsOpt(2)
            }
        }
    }

    private fun saveVideoOptIn() {
        val userSysId: String? = appseeTrackerProvider.get().getInstanceUserIds()?.second
        val instanceId: String? = appseeTrackerProvider.get().getInstanceUserIds()?.first

        if (userSysId == null || instanceId == null) {
            timber.log.Timber.e("Could not save appsee video opt")
            return
        }

        // Codes 3 and 4 follow the same rule, with videoOpt == 3 read back as checked.
        if (binding.videoSwitch.visibility == View.VISIBLE) {
            val videoEnabled = binding.videoSwitch.isChecked
            if (videoEnabled) {
                appseeTrackerProvider.get().saveVideoOpt(3)
            } else if (!videoEnabled) {
                appseeTrackerProvider.get().saveVideoOpt(4)
            }
        }
    }

    private fun setSwitchListeners() {
        // Unchecking analytics saves code 2 and then disables the video section, which unchecks
        // the video switch; if it was checked, its listener fires and saves code 4.
        binding.analyticsSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            saveAnalyticsOptIn()
            setVideoSectionEnabled(isChecked)
        }
        binding.videoSwitch.setOnCheckedChangeListener { _: CompoundButton, _: Boolean ->
            saveVideoOptIn()
        }
    }

    private fun clearSwitchListeners() {
        // No-op listeners stay installed while the switches are set from code, so those changes do
        // not write opt codes.
        binding.analyticsSwitch.setOnCheckedChangeListener(AnalyticsSwitchNoOpListener)
        binding.videoSwitch.setOnCheckedChangeListener(VideoSwitchNoOpListener)
    }

    private object AnalyticsSwitchNoOpListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        }
    }

    private object VideoSwitchNoOpListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        }
    }

    /**
     * Example: consent null, analytics allowed and enabled, analyticsOpt 1 gives a checked
     * analytics switch and an active video section; analyticsOpt 2 gives an unchecked switch and a
     * dimmed video section.
     */
    private fun updateSwitchesFromTracker() {
        val appseeTracker = appseeTrackerProvider.get()

        val analyticsAllowed = appseeTracker.consentHelper
            .isAnalyticsAllowed(true)

        val videoAllowed = appseeTracker.consentHelper.isVideoAllowed(true)

        when {
            analyticsAllowed && appseeTracker.isAnalyticsEnabled() -> {
                val trackingConsent = consentRequirements?.trackingConsent
                // With only a notice or no consent required and no stored choice (opt 0), the
                // switch shows as checked, yet the video section is still disabled.
                if ((trackingConsent == AppseeConsentRequirements.Consent.NOTICE ||
                            trackingConsent == AppseeConsentRequirements.Consent.NO_CONSENT_REQUIRED) &&
                    appseeTracker.analyticsOpt == 0
                ) {
                    binding.analyticsSwitch.isChecked = true
                    setVideoSectionEnabled(false)
                } else {
                    binding.analyticsSwitch.isChecked = appseeTracker.analyticsOpt == 1
                    setVideoSectionEnabled(binding.analyticsSwitch.isChecked)
                }
            }
            // Allowed but turned off in the tracker: shown unchecked, so the video section is
            // disabled.
            analyticsAllowed -> {
                binding.analyticsSwitch.isChecked = false
                setVideoSectionEnabled(binding.analyticsSwitch.isChecked)
            }
            else -> {
                hideAnalyticsControls()
                // The analytics switch is hidden here, so the video section follows the stored opt
                // code directly.
                setVideoSectionEnabled(appseeTracker.analyticsOpt == 1)
            }
        }
        when {
            videoAllowed && appseeTracker.isVideoRecordingEnabled() -> {
                val recordingConsent = consentRequirements?.recordingConsent
                // Same rule as for analytics, using videoOpt 0 as "no stored choice".
                if ((recordingConsent == AppseeConsentRequirements.Consent.NOTICE ||
                            recordingConsent == AppseeConsentRequirements.Consent.NO_CONSENT_REQUIRED) &&
                    appseeTracker.videoOpt == 0
                ) {
                    binding.videoSwitch.isChecked = true
                } else {
                    binding.videoSwitch.isChecked = appseeTracker.videoOpt == 3
                }
            }
            videoAllowed -> {
                binding.videoSwitch.isChecked = false
            }
            else -> {
                hideVideoControls()
            }
        }
        // The message appears only when neither section is allowed.
        if (!analyticsAllowed && !videoAllowed) {
            showDisabledAnalyticsMessage()
        }
    }

    private fun showDisabledAnalyticsMessage() {
        binding.disabledAnalytics.visibility = View.VISIBLE
    }

    private fun subscribeToTrackerEvents() {
        // Release versions matching neither flag get no subscriptions, so the screen then updates
        // only on resume or when shown again.
        if (apiVersionProvider.get().isOrlandoOrQuebec) {
            subscribeToPropertyAndConsentEvents()
        } else if (apiVersionProvider.get().isNewYorkOrMadrid) {
            subscribeToConsentEvents()
        }
    }

    private fun refreshSettings() {
        // Without this order, setting isChecked below would fire the saving listeners and write
        // opt codes the user never chose.
        clearSwitchListeners()
        updateSwitchesFromTracker()
        setSwitchListeners()
    }

    /**
     * Video consent depends on analytics consent, so while analytics is off the video switch
     * is unchecked, dimmed and made unclickable.
     */
    private fun setVideoSectionEnabled(isEnabled: Boolean) {
        with(binding) {
            if (!isEnabled) {
                videoSwitch.isChecked = false
                videoSwitch.alpha = 0.3f
                videoSwitch.isClickable = false
                enableVideo.alpha = 0.3f
            } else {
                videoSwitch.alpha = 1.0f
                videoSwitch.isClickable = true
                enableVideo.alpha = 1.0f
            }
        }
    }

    companion object {
        /**
         * Returns a StaticDestinationScreen of type APPSEE_SETTINGS; it creates no fragment
         * itself.
         */
        @JvmStatic
        fun createDestinationScreen(): StaticDestinationScreen =
            DestinationScreen.create(StaticDestinationScreen.StaticScreenType.APPSEE_SETTINGS, null)
    }
}
