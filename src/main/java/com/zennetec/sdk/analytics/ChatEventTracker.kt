package com.zennetec.sdk.analytics

import f.a.a

/**
 * The tracker is fetched with get() on each report; a null result skips the event.
 */
class ChatEventTracker(private val appseeAnalyticsTracker: a<AppseeAnalyticsTracker>) {

    fun reportChatLaunched() {
        appseeAnalyticsTracker.get()?.trackEvent(AppseeAnalyticsTracker.AppseeEvent.CHAT_LAUNCHED.eventString)
    }
}
