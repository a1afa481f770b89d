/*
 * Decides whether analytics tracking and video recording may run by combining build flags from
 * AppseePropertiesRepository, server consent requirements cached per instance and user in
 * AppseeUserPreferences, and the opt statuses held by the tracker. observeConsent drives the flow:
 * it fetches analytics settings, then consent requirements, computes whether a consent prompt
 * applies, writes default statuses, publishes the requirements and asks the tracker to apply
 * initial consent. isVideoAllowed and isAnalyticsAllowed read the cached requirements, so they
 * reflect whatever was last saved for the current instance and user.
 */
package com.zennetec.sdk.analytics

import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent.DISABLED
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent.EXPLICIT_OPT_IN
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent.NOTICE
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.Consent.NO_CONSENT_REQUIRED
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements.UsageTrackingStatus
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Provider

class AppseeConsentManager(
    private val appseePropertiesRepo: AppseePropertiesRepository,
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    private val analyticsRepository: AnalyticsRepository,
    private val appseeUserPreferences: AppseeUserPreferences,
) {

    /**
     * A PublishSubject sends only requirements emitted after a subscriber attaches, and late
     * subscribers do not get the last value; it is private, so observeConsent is the only emitter.
     */
    private val consentSubject: Subject<AppseeConsentRequirements> = PublishSubject.create<AppseeConsentRequirements>()
    val consentObservable: Observable<AppseeConsentRequirements> = consentSubject

    /**
     * Only the request is subscribed on the io scheduler; the map and doOnSuccess in
     * observeConsent run on whichever thread delivers the result.
     */
    private fun fetchConsentRequirements(): Single<AppseeConsentRequirements> =
        analyticsRepository.fetchConsentRequirements().subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * With isAnalyticsConsent true, anything but DISABLED passes, including null; otherwise only
     * EXPLICIT_OPT_IN or null passes, so NOTICE gives false.
     */
    private fun isConsentAllowed(
        isAnalyticsConsent: Boolean,
        consent: Consent?,
    ): Boolean =
        if (isAnalyticsConsent) {
            consent != DISABLED
        } else if (consent != null) {
            // Used as an expression, this when must be exhaustive, so a new Consent constant needs
            // a branch here.
            when (consent) {
                NO_CONSENT_REQUIRED, DISABLED, NOTICE -> false
                EXPLICIT_OPT_IN -> true
            }
        } else {
            // if the consent requirements aren't yet set, allow
            true
        }

    /**
     * Video defaults come first: an unset status (0) becomes 3 when recording consent is
     * NO_CONSENT_REQUIRED or NOTICE.
     */
    private fun applyDefaultConsent(requirements: AppseeConsentRequirements) {
        if (!hasVideoConsent() && (
                    requirements.recordingConsent == NO_CONSENT_REQUIRED ||
                            requirements.recordingConsent == NOTICE
                    )
        ) {
            timber.log.Timber.d("No video consent stored so setting default to opt in based on consent requirement")
            appseeAnalyticsTracker.get().saveVideoOpt(3)
        }

        // DISABLED writes 4 even over a status the user already chose.
        if (requirements.recordingConsent == DISABLED) {
            timber.log.Timber.d("Overwriting video consent because requirements say it's disabled")
            appseeAnalyticsTracker.get().saveVideoOpt(4)
        }

        // The early return skips the defaulting below, so a stored tracking status is replaced by
        // 2 and is not re-defaulted in this call.
        if (requirements.isUsageBYTrackingConsent() && requirements.trackingConsent == DISABLED) {
            timber.log.Timber.d("Override tracking consent because requirements say it's disabled")
            appseeAnalyticsTracker.get().saveAnalyticsOpt(2)
            return // do not check further
        }

        if (!hasAnalyticsConsent()) { // no analytics consent stored yet
            // DISALLOWED is checked first and wins over a trackingConsent of NO_CONSENT_REQUIRED
            // or NOTICE; when nothing matches, e.g. EXPLICIT_OPT_IN with no usage status, the
            // status stays 0.
            if (requirements.usageTrackingStatus == UsageTrackingStatus.DISALLOWED) {
                timber.log.Timber.d("No analytics consent stored so setting default to opt in based on UsageTrackingStatus")
                appseeAnalyticsTracker.get().saveAnalyticsOpt(2)
            } else {
                if (requirements.usageTrackingStatus == UsageTrackingStatus.ALLOWED ||
                    requirements.trackingConsent == NO_CONSENT_REQUIRED ||
                    requirements.trackingConsent == NOTICE
                ) {
                    timber.log.Timber.d("No analytics consent stored so setting default to opt in based on UsageTrackingStatus or consent requirement")
                    appseeAnalyticsTracker.get().saveAnalyticsOpt(1)
                }
            }
        }
    }

    /**
     * Reads the strict-consent flag for the current instance and user and clears it in the same
     * call, so each flag set by AppseeUserPreferences yields true at most once; without ids it
     * returns false and clears nothing.
     */
    fun consumeStoredConsent(): Boolean {
        return appseeAnalyticsTracker.get().getInstanceUserIds()
            ?.let { (instance, userId) ->
                appseeUserPreferences
                    .getStrictConsent(instance, userId)
                    .also { appseeUserPreferences.clearStrictConsent(instance, userId) }
            } ?: false
    }

    // 0 means no consent has been stored
    fun hasAnalyticsConsent() =
        appseeAnalyticsTracker.get().analyticsOpt != 0

    fun hasVideoConsent() =
        appseeAnalyticsTracker.get().videoOpt != 0

    // Tracking (Analytics) and Video Opt Enabled
    fun isConsentEnabled(): Boolean {
        // With analytics stored, and video either off or stored too, the answer is the one-shot
        // strict flag; every other enabled case returns true, e.g. analytics 1, recording on,
        // video 0.
        if (!appseePropertiesRepo.isAnalyticsEnabled()) {
            return false // nothing to report to if flags are off
        }
        if (hasAnalyticsConsent()) { // analytics consent stored
            // if they have video enabled on top of analytics enabled, need both of those consents
            if (!appseePropertiesRepo.isVideoRecordingEnabled() || hasVideoConsent()) {
                return consumeStoredConsent()
            }
        }
        return true
    }

    fun getConsentText(): String {
        // Without ids the lookup uses empty strings; missing requirements or text give an empty
        // string.
        val (instance, userId) = appseeAnalyticsTracker.get().getInstanceUserIds() ?: Pair("", "")
        return appseeUserPreferences
            .getConsentRequirements(instance, userId)
            ?.consentText
            ?: ""
    }

    /**
     * andThen waits for the settings call to complete; an error in either request fails the Single
     * and skips the defaults, the emission and applyInitialConsent.
     */
    fun observeConsent(): Single<Boolean> =
        analyticsRepository
            .fetchAnalyticsSettings()
            .andThen(fetchConsentRequirements())
            .map { requirements: AppseeConsentRequirements ->
                val changed = (
                        isConsentEnabled() &&
                                requirements.isUsageBYTrackingConsent() &&
                                (
                                        requirements.recordingConsent == null ||
                                                requirements.trackingConsent == null ||
                                                requirements.recordingConsent == NOTICE ||
                                                requirements.trackingConsent == NOTICE ||
                                                requirements.recordingConsent == EXPLICIT_OPT_IN ||
                                                requirements.trackingConsent == EXPLICIT_OPT_IN
                                        )
                        )

                // changed is computed before the defaults are written because isConsentEnabled
                // reads the stored statuses; it runs first in the && chain, so the strict flag is
                // consumed even when the later terms are false.
                applyDefaultConsent(requirements)
                // Subscribers receive the requirements only after the defaults are saved.
                consentSubject.onNext(requirements)
                changed
            }
            .doOnSuccess {
                // Runs only on success, after the map, so the tracker applies statuses that
                // include the defaults just written.
                appseeAnalyticsTracker.get().applyInitialConsent()
            }

    /**
     * Video needs the cached recording requirement to pass and both analytics and recording flags
     * on, e.g. isAnalyticsConsent false with NOTICE gives false whatever the flags.
     */
    fun isVideoAllowed(isAnalyticsConsent: Boolean): Boolean {
        val (instanceUrl, userId) = appseeAnalyticsTracker.get().getInstanceUserIds() ?: Pair("", "")

        return (
                isConsentAllowed(
                    isAnalyticsConsent,
                    appseeUserPreferences.getConsentRequirements(instanceUrl, userId)?.recordingConsent,
                ) &&
                        appseePropertiesRepo.isAnalyticsEnabled() &&
                        appseePropertiesRepo.isVideoRecordingEnabled()
                )
    }

    /**
     * Mirrors isVideoAllowed, using trackingConsent and only the analytics flag.
     */
    fun isAnalyticsAllowed(isAnalyticsConsent: Boolean): Boolean {
        val (instanceUrl, userId) = appseeAnalyticsTracker.get().getInstanceUserIds() ?: Pair("", "")

        return (
                isConsentAllowed(
                    isAnalyticsConsent,
                    appseeUserPreferences.getConsentRequirements(instanceUrl, userId)?.trackingConsent,
                ) &&
                        appseePropertiesRepo.isAnalyticsEnabled()
                )
    }
}
