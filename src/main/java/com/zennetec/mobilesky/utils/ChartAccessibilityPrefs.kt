/*
 * Stores the user's chart-accessibility choice in shared preferences and combines it with the
 * server's allowed and required flags from an AppProperties provider. isAccessibilityEnabled
 * returns false whenever the server disallows accessibility; otherwise it returns the stored
 * choice, or the required flag if none is stored. accessibilityLiveData publishes changes from the
 * setters and from a property subscription that is created at construction, recreated on each
 * session start and disposed in storeToken.
 */
package com.zennetec.mobilesky.utils

import androidx.lifecycle.MutableLiveData

import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.SdkListener
import com.zennetec.sdk.properties.AppProperties
import com.zennetec.sdk.utils.BasePreferences
import com.zennetec.sdk.utils.PreferencesProvider

import io.reactivex.disposables.Disposable

import javax.inject.Provider

class ChartAccessibilityPrefs(
    preferenceProvider: PreferencesProvider,
    private val serverPropertiesRepoProvider: Provider<AppProperties>
) : BasePreferences(preferenceProvider), SdkListener {

    /**
     * Starts at false until a property event or setter posts a value, and it can hold null after
     * setAccessibilityEnabled(null).
     */
    val accessibilityLiveData = MutableLiveData<Boolean?>(false)

    private var propertiesSubscription: Disposable? = null

    init {
        subscribeToProperties()
        ServiceNowSdk.getInstance().addListener(this)
    }

    override fun getPreferencesName() = PREFS_NAME

    // region Accessibility Enabled
    val isAccessibilityEnabled: Boolean
        get() {
            if (!serverAccessibilityAllowed) return false

            // The default passed to getBoolean only matters if the key vanished between contains
            // and the read.
            return if (hasStoredPreference()) {
                preferences.getBoolean(ACCESSIBILITY_KEY, serverAccessibilityRequired)
            } else {
                serverAccessibilityRequired
            }
        }

    /**
     * A null argument is stored as false but posted as null, so observers may see null while
     * isAccessibilityEnabled reads false.
     */
    fun setAccessibilityEnabled(enabled: Boolean?) {
        putBoolean(ACCESSIBILITY_KEY, enabled ?: false)
        accessibilityLiveData.postValue(enabled)
    }
    // endregion

    // region Server Properties
    val serverAccessibilityRequired: Boolean
        get() = serverPropertiesRepoProvider.get()?.isAccessibilityRequired ?: false

    val serverAccessibilityAllowed: Boolean
        get() = serverPropertiesRepoProvider.get()?.isAccessibilityAllowed ?: false
    // endregion

    // region Preference Management
    fun hasStoredPreference(): Boolean {
        return preferences.contains(ACCESSIBILITY_KEY)
    }

    fun clearStoredPreference() {
        removeValue(ACCESSIBILITY_KEY)
        accessibilityLiveData.postValue(false)
    }

    override fun onResult(success: Boolean) {
    }

    private fun subscribeToProperties() {
        // If the provider or observeSettings gives null, no subscription is held. Each emitted
        // PropertyValue is sent to handlePropertiesUpdated.
        propertiesSubscription = serverPropertiesRepoProvider.get()?.observeSettings()?.subscribe(::handlePropertiesUpdated)
    }

    private fun handlePropertiesUpdated(event: AppProperties.PropertyValue?) {
        // A null event becomes an empty list, so the check below just tests whether this event is
        // the chart-accessibility key.
        val updatedKeys = listOfNotNull(event)
        if (updatedKeys.contains(AppProperties.PropertyValue.UI_IS_CHART_ACCESSIBILITY_REQUIRED)) {
            val accessibilityRequired = serverAccessibilityRequired
            if (!serverAccessibilityAllowed) {
                clearStoredPreference()
            } else {
                if (!hasStoredPreference()) {
                    accessibilityLiveData.postValue(accessibilityRequired)
                }
            }
        }

        // This runs for every event, not only the accessibility key. Because postValue is
        // asynchronous, value may still be stale here, so a second post can follow the one above.
        if (accessibilityLiveData.value != isAccessibilityEnabled) {
            accessibilityLiveData.postValue(isAccessibilityEnabled)
        }
    }

    /**
     * The old subscription is disposed first so that only one stays active across sessions.
     */
    override fun onSessionStarted() {
        propertiesSubscription?.dispose()
        subscribeToProperties()
    }

    /**
     * The subscription stays disposed until the next onSessionStarted.
     */
    override fun storeToken(message: String?, isUnauthorizedAccess: Boolean) {
        propertiesSubscription?.dispose()
    }

    override fun onComplete() {
    }
    // endregion

    companion object {
        private const val PREFS_NAME = "ServiceNowChartAccessibilityPrefs"
        private const val ACCESSIBILITY_KEY = "chart_accessibility_enabled"
    }
}
