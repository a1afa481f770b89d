package com.zennetec.snowchat.network.handshake

import android.content.res.Resources
import com.zennetec.snowchat.amb.Message
import com.zennetec.snowchat.di.NetModule
import com.zennetec.snowchat.network.ChatMessage
import com.zennetec.snowchat.network.MessageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.reflect.KFunction
import org.json.JSONObject
import java.util.Date
import java.util.UUID

/**
 * Handles the start of the live agent handshake: sends a start live agent message and completes
 * once the live agent support acknowledgement arrives.
 *
 * @property resources Android app's resources
 */
class StartLiveAgentHandshake(
    private val resources: Resources
) : Handshake() {

    override val handshakeHandlers: Map<MessageType, (Message) -> HandshakeStatus> =
        mapOf(
            MessageType.START_LIVE_AGENT_SUPPORT_ACKNOWLEDGEMENT_MESSAGE to this::handleStartLiveAgentAcknowledgementMessage
        )

    /**
     * A getter, so each read builds a new message with a fresh messageId and sendTime, and takes
     * the session and conversation ids current at that moment.
     */
    override val initialMessage: ChatMessage
        get() = ChatMessage(
            StartLiveAgentMessage(
                sessionId = this.sessionIdProvider.get(),
                conversationId = this.sessionContextDao.get().currentConversationId
            )
        )

    /**
     * Handles the start live agent support acknowledgement: updates the conversation id and publishes
     * the acknowledgement as a chat message
     *
     * @param message AMB Message
     */
    private fun handleStartLiveAgentAcknowledgementMessage(message: Message): HandshakeStatus {
        // Runs before publishing, so the stored conversation id is already updated when the
        // acknowledgement reaches subscribers.
        this.updateConversationId(message)
        this.sendSupportLiveAgentAcknowledgementResponse(message)

        // Completes even when the payload has no nested "data" map and nothing is published.
        return HandshakeStatus.Complete
    }

    /**
     * Sends contact support acknowledgement response
     *
     * The nested data map is converted via [JSONObject] into a JSON string, which is then deserialized by Moshi into
     * a [ContactSupportAcknowledgementMessage] and published as an action message
     *
     * @param message AMB Message
     */
    private fun sendSupportLiveAgentAcknowledgementResponse(message: Message) {
        (message.data?.get("data") as? Map<*, *>)?.let { data ->
            JSONObject(data).let { jsonData ->
                NetModule.moshiBuilder
                    .build()
                    .adapter(ContactSupportAcknowledgementMessage::class.java)
                    .fromJson(jsonData.toString())?.apply {
                        // The payload's sendTime is replaced with the local receive time, and
                        // ready is forced to true whatever the payload said.
                        sendTime = Date().time
                        direction = "inbound"
                        actionMessage.ready = true

                        val chatMessage = ChatMessage(this, "actionMessage")

                        this@StartLiveAgentHandshake.publishMessage(chatMessage)
                    }
            }
        }
    }

    /**
     * Stores the topic id found under data.actionMessage.topicId as the current conversation id
     */
    private fun updateConversationId(message: Message) {
        this.sessionContextDao.applyUpdate {
            // Null data, a non-map level or a non-string topicId stores null, replacing the
            // previous conversation id.
            currentConversationId = message.data?.let { data ->
                val path = arrayOf("data", "actionMessage", "topicId")
                var node: Map<*, *>? = data
                // Walks every key but the last, so node ends as data["data"]["actionMessage"],
                // then reads "topicId" from it.
                for (key in path.dropLast(1)) {
                    node = node?.get(key) as? Map<*, *>
                }
                node?.get(path.last()) as? String
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class StartLiveAgentMessage(
        val sessionId: String? = null,
        val conversationId: String? = null,
        val messageId: String = UUID.randomUUID().toString(),
        val direction: String = "inbound",
        val sendTime: Long = Date().time,
        val richControl: Map<String, Any?>? = mapOf("value" to "brb", "uiType" to "ContextualAction", "model" to mapOf("type" to "task")),
    )

    @JsonClass(generateAdapter = true)
    data class ContactSupportAcknowledgementMessage(
        var receiveTime: Long? = null,
        @Json(name = "@class")
        var actionClass: String? = null,
        var isAgent: Boolean = false,
        var conversationId: String? = null,
        var messageId: String? = null,
        var links: List<String>? = null,
        var taskId: String? = null,
        var direction: String = "inbound",
        var sendTime: Long? = null,
        var sessionId: String? = null,
        var actionMessage: ContactSupportAcknowledgementMessageActionMessageData
    )

    @JsonClass(generateAdapter = true)
    data class ContactSupportAcknowledgementMessageActionMessageData(
        var chatStage: String?,
        var topicId: String? = null,
        var systemActionName: String? = null,
        var type: String? = null,
        var ready: Boolean = true,
    )

}
