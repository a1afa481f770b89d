/*
 * Carries the fields of a session-start JSON object: identifiers for the session, consumer,
 * conversation, channel and task, plus settings, queue, branding and action-control data and a
 * CSRF token. A secondary constructor builds the same object with messages left out. Moshi reads
 * and writes it through StartSessionInformationJsonAdapter.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only settings is non-nullable with no default, so it is the one property JSON must supply;
 * messages falls back to null and singleton to 0 when omitted, and the JSON key csrftoken maps
 * onto csrfToken.
 */
@JsonClass(generateAdapter = true)
data class StartSessionInformation(
        val sessionId: String?,
        val consumerId: String?,
        val consumerAccountId: String?,
        val conversationId: String?,
        val channelId: String?,
        val taskId: String?,
        val settings: SessionSettings,
        val messages: Messages? = null,
        val supportQueue: SupportQueue?,
        val liveAgentOnlyMode: Boolean?,
        val brandingSettings: BrandingSettingsContainer?,
        val contextualActionControl: ContextualActionControl?,
        val singleton: Int = 0,
        @Json(name = "csrftoken") val csrfToken: String?
) {
    // Variant without messages; messages is left null
    constructor(
            sessionId: String?,
            consumerId: String?,
            consumerAccountId: String?,
            conversationId: String?,
            channelId: String?,
            taskId: String?,
            settings: SessionSettings,
            supportQueue: SupportQueue?,
            liveAgentOnlyMode: Boolean?,
            brandingSettings: BrandingSettingsContainer?,
            contextualActionControl: ContextualActionControl?,
            singleton: Int = 0,
            csrfToken: String?
    ) : this(sessionId, consumerId, consumerAccountId, conversationId, channelId, taskId, settings, null,
            supportQueue, liveAgentOnlyMode, brandingSettings, contextualActionControl, singleton, csrfToken)
}
