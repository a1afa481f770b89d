/*
 * Stores consent data per instance and user: integer analytics and video statuses, the last server
 * requirements as Gson JSON, and a strict-consent flag. saveConsentRequirements compares incoming
 * requirements with the stored ones before overwriting them and sets the flag when tracking or
 * recording consent gets stricter; AppseeConsentManager reads and clears that flag once.
 */
package com.zennetec.sdk.analytics

import com.google.gson.Gson
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent.DISABLED
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent.EXPLICIT_OPT_IN
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent.NOTICE
import com.zennetec.sdk.utils.BasePreferences
import com.zennetec.sdk.utils.PreferencesProvider

class AppseeUserPreferences(preferenceProvider: PreferencesProvider, private val gson: Gson) :
    BasePreferences(preferenceProvider) {

    fun setAnalyticsConsent(instanceId: String, userId: String, status: Int) {
        // This key joins instance and user with no separator, unlike the formatted requirement
        // keys.
        putInt("key_appsee_analytics$instanceId$userId", status)
    }

    fun setVideoConsent(instanceId: String, userId: String, status: Int) {
        putInt("key_appsee_video$instanceId$userId", status)
    }

    fun getAnalyticsConsent(instanceId: String, userId: String): Int {
        // Returns 0 when nothing is stored.
        return preferences.getInt("key_appsee_analytics$instanceId$userId", 0)
    }

    /**
     * Only the saved copy gets a timestamp; storeConsent must run before the put because it
     * compares against the previously saved JSON.
     */
    fun saveConsentRequirements(instanceId: String, userId: String, requirements: AppseeConsentRequirements?) {
        // store conservative consent state before setting new requirements
        val updatedRequirements = requirements?.copy(timestamp = System.currentTimeMillis())
        storeConsent(instanceId, userId, requirements)

        val key = consentRequirementKey(instanceId, userId)
        when (val json = updatedRequirements?.let { gson.toJson(it) }) {
            // A null argument removes the saved JSON, and storeConsent has already cleared the
            // flag.
            null, "" -> removeValue(key)
            else -> putString(key, json)
        }
    }

    /**
     * An empty stored string counts as absent.
     */
    fun getConsentRequirements(instanceId: String, userId: String): AppseeConsentRequirements? =
        preferences.getString(consentRequirementKey(instanceId, userId), null)?.takeUnless { it.isEmpty() }?.let {
            gson.fromJson(it, AppseeConsentRequirements::class.java)
        }

    fun getVideoConsent(instanceId: String, userId: String): Int {
        return preferences.getInt("key_appsee_video$instanceId$userId", 0)
    }

    fun getStrictConsent(instanceId: String, userId: String): Boolean {
        return preferences.getBoolean(strictConsentKey(instanceId, userId), false)
    }

    fun clearStrictConsent(instanceId: String, userId: String) {
        removeValue(strictConsentKey(instanceId, userId))
    }

    private fun storeConsent(instanceId: String, userId: String, newRequirements: AppseeConsentRequirements?) {
        val oldRequirements = getConsentRequirements(instanceId, userId)
        if (shouldUpdateConsent(oldRequirements, newRequirements)) {
            putBoolean(strictConsentKey(instanceId, userId), true)
        } else {
            clearStrictConsent(instanceId, userId)
        }
    }

    private fun shouldUpdateConsent(
        old: AppseeConsentRequirements?,
        new: AppseeConsentRequirements?,
    ): Boolean {
        // With no previous or no new requirements there is no upgrade, so the first save never
        // sets the flag.
        if (new == null || old == null) return false
        return shouldUpgradeTracking(old, new) || isRecordingConsentUpgrade(old.recordingConsent, new.recordingConsent)
    }

    /**
     * New requirements must use usage-by-tracking: DISABLED to NOTICE or EXPLICIT_OPT_IN, or
     * NOTICE to EXPLICIT_OPT_IN when the old ones did too; NOTICE to DISABLED gives false.
     */
    private fun shouldUpgradeTracking(
        old: AppseeConsentRequirements,
        new: AppseeConsentRequirements,
    ): Boolean {
        // Check if tracking consent gets stricter: from disabled to notice or opt-in, or from notice to explicit opt-in
        val transitionToTrackingRequired = new.isUsageBYTrackingConsent() &&
                ((old.isTrackingDisabled() &&
                        new.trackingConsent in setOf(EXPLICIT_OPT_IN, NOTICE)) ||
                        (old.isUsageBYTrackingConsent() &&
                                old.trackingConsent == NOTICE &&
                                new.trackingConsent == EXPLICIT_OPT_IN))

        return transitionToTrackingRequired
    }

    /**
     * A null on either side gives false, so null to EXPLICIT_OPT_IN is not an upgrade.
     */
    private fun isRecordingConsentUpgrade(old: Consent?, new: Consent?): Boolean {
        val transition = (old == DISABLED && new in setOf(NOTICE, EXPLICIT_OPT_IN)) ||
                (old == NOTICE && new == EXPLICIT_OPT_IN)

        return transition
    }

    private fun consentRequirementKey(instanceId: String, userId: String) =
        ("key_consent_requirement_%s_%s".format(instanceId, userId))

    private fun strictConsentKey(instanceId: String, userId: String) =
        ("key_consent_req_strict_%s_%s".format(instanceId, userId))

    override fun getPreferencesName(): String {
        return "appsee_prefs"
    }

    companion object {
    }
}
