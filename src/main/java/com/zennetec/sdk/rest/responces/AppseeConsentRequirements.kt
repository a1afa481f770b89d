/*
 * Gson-mapped consent settings, with helpers that decide whether usage tracking is off. Each enum
 * constant maps to a serialized name, and timestamp defaults to zero.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class AppseeConsentRequirements(
    @SerializedName("RecordingConsent")
    var recordingConsent: Consent?,

    @SerializedName("TrackingConsent")
    var trackingConsent: Consent?,

    @SerializedName("ConsentText")
    var consentText: String?,

    @SerializedName("SessionUsageTrackingStatus")
    var usageTrackingStatus: UsageTrackingStatus?,

    var timestamp: Long = 0L
) {
    enum class Consent {
        @SerializedName("Disabled")
        DISABLED,
        @SerializedName("NoConsentRequired")
        NO_CONSENT_REQUIRED,
        @SerializedName("Notice")
        NOTICE,
        @SerializedName("ExplicitOptIn")
        EXPLICIT_OPT_IN
    }

    enum class UsageTrackingStatus {
        @SerializedName("ByTrackingConsent")
        BY_TRACKING_CONSENT,
        @SerializedName("Allowed")
        ALLOWED,
        @SerializedName("Disallowed")
        DISALLOWED
    }

    /**
     * A missing status counts as deferring to the tracking consent.
     */
    fun isUsageBYTrackingConsent(): Boolean =
        usageTrackingStatus == null || usageTrackingStatus == UsageTrackingStatus.BY_TRACKING_CONSENT

    /**
     * && binds tighter than ||. With status null and consent Disabled this gives true. With status
     * Allowed and consent Disabled it gives false.
     */
    fun isTrackingDisabled(): Boolean =
        usageTrackingStatus == UsageTrackingStatus.DISALLOWED
                || isUsageBYTrackingConsent() && trackingConsent == Consent.DISABLED
}
