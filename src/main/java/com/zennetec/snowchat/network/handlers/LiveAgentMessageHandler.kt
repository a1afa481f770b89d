/*
 * Records a live agent's text message. The inner data map is built into a conversation item, which
 * is stored and then moves the session into live-agent chat with that item's avatar and the
 * message's task id. If the payload is missing or no item can be built, nothing is stored or
 * updated.
 */
package com.zennetec.snowchat.network.handlers

import com.zennetec.snowchat.amb.Message
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.repo.ConversationItemDao
import com.zennetec.snowchat.repo.SessionContextDao

class LiveAgentMessageHandler(
    private val conversationItemDao: ConversationItemDao,
    private val sessionContextDao: SessionContextDao
) : IncomingMessageHandler {

    override fun canHandle(message: Message, type: MessageType) =
        type == MessageType.LIVE_AGENT_MESSAGE

    override fun handleMessage(message: Message) {
        message.data?.get("data")
            ?.let { it as? Map<String, Any> }
            ?.let { messageData ->
                ConversationItem.liveAgentTextItemFromMessageData(messageData)
                    ?.also {
                        conversationItemDao.insert(it)
                        // A missing or non-string taskId sets the current task id to null rather
                        // than keeping the previous one.
                        val taskId = messageData["taskId"] as? String
                        sessionContextDao.applyUpdate {
                            currentChatState = ChatState.LIVE_AGENT_CHAT
                            liveAgentAvatar = it.avatarUrl
                            currentTaskId = taskId
                        }
                    }
            }
    }
}
