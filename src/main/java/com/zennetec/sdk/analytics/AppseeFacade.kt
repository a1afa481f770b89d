/*
 * A thin instance wrapper over the static analytics API. Each method forwards one call, adding
 * debug logging for screens and events, a guard against null user properties, and conversion of
 * the stored integer opt statuses into the booleans the API takes.
 */
package com.zennetec.sdk.analytics

import android.webkit.WebView
import com.zennetec.analytics.SNAnalytics
import com.zennetec.analytics.SNAnalyticsListener
import timber.log.Timber

class AppseeFacade {
    fun setUserId(userId: String?) = SNAnalytics.setUserId(userId)

    fun startScreen(screenName: String) {
        Timber.d("Starting Appsee screen: $screenName")
        SNAnalytics.startScreen(screenName)
    }

    fun setServerEndpoint(endpoint: String) = SNAnalytics.setServerEndpoint(endpoint)

    fun addListener(listener: SNAnalyticsListener) =
        SNAnalytics.addSNAnalyticsListener(listener)

    // 3 is the stored video opt-in status
    fun setRecordingConsent(status: Int) =
        SNAnalytics.setRecordingConsent(status == 3)

    fun reset() = SNAnalytics.reset()

    fun installJavascriptInterface(webView: WebView) {
        SNAnalytics.installJavascriptInterface(webView)
    }

    fun incrementUserProperty(propertyName: String, i: Double) {
        SNAnalytics.incUserProperty(propertyName, i)
    }

    fun addScreenAction(actionName: String) = SNAnalytics.addScreenAction(actionName)

    fun addEvent(eventName: String, propertyMap: Map<String, Any>) {
        // The full property map is written to the debug log.
        Timber.d("Adding Appsee event: $eventName with propertyMap: ${propertyMap.toString()}")
        SNAnalytics.addEvent(eventName, propertyMap)
    }

    // 1 is the stored analytics opt-in status
    fun setTrackingConsent(status: Int) =
        SNAnalytics.setTrackingConsent(status == 1)

    fun startSession(key: String, auth: String) =
        SNAnalytics.start(key, auth)

    /**
     * Null values are logged as errors and dropped without reaching the API, and the caller gets
     * no signal that the value was skipped.
     */
    fun setUserProperty(name: String, value: Any?) {
        if (value == null) {
            Timber.e("Attempting to set null user property $name in AppseeFacade")
            return
        }
        SNAnalytics.setUserProperty(name, value)
    }
}
