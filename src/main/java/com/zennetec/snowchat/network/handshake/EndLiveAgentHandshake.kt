/*
 * Ends a live-agent chat. The initial message is an endChat action aimed at the current
 * conversation. The handshake's single handler waits for a vendor-topic-finished message, then
 * switches the stored session back to virtual-agent chat, clears the live agent avatar and reports
 * completion.
 */
package com.zennetec.snowchat.network.handshake

import com.zennetec.snowchat.amb.Message
import com.zennetec.snowchat.network.ChatMessage
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.network.SessionContext
import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.UUID

/**
 * Handshakes with the chat server to cancel live agent chat and return to virtual agent.
 */
class EndLiveAgentHandshake : Handshake() {
    /**
     * The incoming message's content is ignored; only its type triggers the state change.
     */
    override val handshakeHandlers: Map<MessageType, (Message) -> HandshakeStatus> =
        mapOf(MessageType.VENDOR_TOPIC_FINISHED_MESSAGE to { _: Message ->
            sessionContextDao.applyUpdate {
                currentChatState = ChatState.VIRTUAL_AGENT_CHAT
                liveAgentAvatar = null
            }
            HandshakeStatus.Complete
        })

    /**
     * This is rebuilt on every read, so each access produces a new messageId and sendTime and
     * picks up whatever conversation is current at that moment.
     */
    override val initialMessage: ChatMessage get() {
        val message = EndLiveAgentMessage()
        val sessionContext: SessionContext = sessionContextDao.get()

        message.conversationId = sessionContext.currentConversationId
        message.sessionId = sessionIdProvider.get()
        // The topic to cancel is the same current conversation id that is sent as conversationId.
        message.actionMessage.topicId = sessionContext.currentConversationId
        return ChatMessage(message, "actionMessage")
    }

    @JsonClass(generateAdapter = true)
    data class EndLiveAgentMessage(
        var conversationId: String? = null,
        var sessionId: String? = null,
        val messageId: String = UUID.randomUUID().toString(),
        val direction: String = "inbound",
        val sendTime: Long = Date().time,
        val actionMessage: CancelLiveAgentActionMessage = CancelLiveAgentActionMessage()
    )

    @JsonClass(generateAdapter = true)
    data class CancelLiveAgentActionMessage(
        var topicId: String? = null,
        val systemActionName: String = "endChat",
        val type: String = "EndChat"
    )
}
