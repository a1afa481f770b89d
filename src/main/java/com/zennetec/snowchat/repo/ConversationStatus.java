/*
 * Conversation states. @Json gives the two in-progress states hyphenated JSON names for Moshi, and
 * the other states use their constant names.
 */
package com.zennetec.snowchat.repo;

import com.squareup.moshi.Json;

public enum ConversationStatus {
    @Json(
        name = "IN-PROGRESS"
    )
    VIRTUAL_AGENT_IN_PROGRESS,
    @Json(
        name = "CHAT-PROGRESS"
    )
    LIVE_AGENT_IN_PROGRESS,
    COMPLETED,
    CANCELED,
    ERROR,
    UNKNOWN
}
