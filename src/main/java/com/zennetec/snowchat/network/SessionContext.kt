package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter at compile time. Fields with defaults may be absent
 * from the JSON; ambState has none, so it must be present. equals and hashCode read the mutable
 * vars, so a change alters the hash.
 */
@JsonClass(generateAdapter = true)
data class SessionContext @JvmOverloads constructor(
    var systemTopicConversationId: String?, // System Topic conversation ID
    var ambState: AMBConnectionState, // AMB connection state
    var networkConnectionState: NetworkConnectionState? = null, // Network connection state
    var dynamicTranslationState: DynamicTranslationState = DynamicTranslationState.INACTIVE, // Dynamic translation state
    var dynamicTranslationMessage: String? = null, // Dynamic translation message
    var conversationSyncState: SyncState = SyncState.COMPLETED, // Conversation sync state
    var historySyncState: SyncState = SyncState.NOT_COMPLETE, // Chat history sync state
    var isMediaUploadInProgress: Boolean = false, // Flag to track if media upload is in progress

    var currentChatState: ChatState = ChatState.NO_ACTIVE_CHAT, // Current chat state
    var currentTaskId: String? = null, // Active task ID
    var currentConversationId: String? = null, // Active conversation ID
    var lastSerialNumber: Int? = null, // Last message serial number

    var sessionId: String? = null, // Session ID
    var liveAgentAvatar: String? = null, // Live agent's avatar

    var topButtons: TopButtons? = null, // Top-level buttons
    val singleton: Int = 0,
)
