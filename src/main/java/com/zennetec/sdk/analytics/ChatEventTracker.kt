/*
 * Records a chat-launched event through the tracker, which is fetched from its Provider on each
 * call.
 */
package com.zennetec.sdk.analytics

import javax.inject.Provider

class ChatEventTracker(private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>) {

    fun reportChatLaunched() {
        appseeAnalyticsTracker.get()?.trackEvent(AppseeAnalyticsTracker.AppseeEvent.CHAT_LAUNCHED.getEventString())
    }
}
