/*
 * Stores rich control messages as conversation items and advances the chat state. The identifier
 * supplies the message type, and the inner data map is converted into an item. System error
 * controls are attached to the current conversation. The item is inserted before the session state
 * moves forward.
 */
package com.zennetec.snowchat.network.handlers

import com.zennetec.snowchat.amb.Message
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.MessageIdentifier
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.network.RichControl
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.repo.ConversationItemDao
import com.zennetec.snowchat.repo.SessionContextDao

class RichControlHandler(
    private val conversationItemDao: ConversationItemDao,
    private val messageIdentifier: MessageIdentifier,
    private val sessionContextDao: SessionContextDao
) : IncomingMessageHandler {

    /**
     * Matching is by control category rather than by a single type, so every type whose
     * controlType is a RichControl is routed here.
     */
    override fun canHandle(message: Message, type: MessageType) =
        type.controlType is RichControl

    override fun handleMessage(message: Message) {
        val messageType = messageIdentifier.identifyMessage(message.data)
        (message.data?.get("data") as? Map<String, Any>)?.let { messageData ->
            val item = ConversationItem.fromMessageData(messageData, messageType)

            // System error controls are tied to the current conversation
            if (messageType == MessageType.SYSTEM_ERROR_CONTROL_MESSAGE) {
                item.conversationId = sessionContextDao.get().currentConversationId
            }

            conversationItemDao.insert(item)

            sessionContextDao.applyUpdate {
                // No active chat becomes a virtual agent chat. Both the waiting-for-welcome and
                // the transferring states move to waiting for a live agent. Every other state
                // stays unchanged.
                when (currentChatState) {
                    ChatState.NO_ACTIVE_CHAT -> {
                        currentChatState = ChatState.VIRTUAL_AGENT_CHAT
                    }
                    ChatState.WAITING_FOR_LIVE_AGENT_WELCOME_MESSAGE,
                    ChatState.TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT -> {
                        currentChatState = ChatState.WAITING_FOR_LIVE_AGENT
                    }
                    else -> {} // do nothing
                }
            }
        }
    }
}
