/*
 * Records impersonation analytics: the start call sends a start event and then marks the
 * stopwatch, and the end call reports an end event carrying the stopwatch's elapsedMillis reading,
 * so start should run before end.
 */
package com.zennetec.sdk.factory

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AppseeEvent
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AppseeKey
import com.zennetec.sdk.analytics.ElapsedTimer

/**
 * Provides a set of helpful methods for recording analytics related to Impersonation events
 */
class ImpersonationAnalytics(
    private val appseeAnalyticsTracker: AppseeAnalyticsTracker,
    private val stopwatch: ElapsedTimer
) {

    fun trackImpersonationStart() {
        appseeAnalyticsTracker.trackEvent(AppseeEvent.START_IMPERSONATION.getEventString())
        stopwatch.markStart()
    }

    fun trackImpersonationEnd() {
        // The duration is sent as a string, so a reading of 1500 becomes "1500".
        val duration = stopwatch.elapsedMillis()
        appseeAnalyticsTracker.addEvent(AppseeEvent.END_IMPERSONATION.getEventString(), mapOf(
            AppseeKey.DURATION.getKeyString() to "$duration"
        ))
    }
}
