/*
 * Keeps stored conversations and the session context in step. Conversations are read and saved
 * through the conversation DAO. updateConversationState takes the current chat state from the last
 * conversation and the current conversation and task ids from the last conversation item, and
 * writes them into the session context.
 */
package com.zennetec.snowchat.network

import com.zennetec.snowchat.utilities.walk
import com.zennetec.snowchat.repo.Conversation
import com.zennetec.snowchat.repo.ConversationDao
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.repo.ConversationStatus
import com.zennetec.snowchat.repo.SessionContextDao

class ConversationRepository(
    private val sessionContextDao: SessionContextDao,
    private val conversationDao: ConversationDao
) {

    fun getAll(): List<Conversation> = conversationDao.getAll()

    /**
     * A null list returns null and never reaches the DAO; otherwise the result of insertList is
     * returned.
     */
    fun saveConversations(conversations: List<Conversation>?): Unit? =
        conversations?.let { conversationDao.insertList(it) }

    /**
     * Each step looks only at the last element of its list, so an empty list leaves its part of
     * the session context unchanged.
     */
    fun updateConversationState(
        conversations: List<Conversation>,
        conversationItems: List<ConversationItem>
    ) {
        updateCurrentChatState(conversations)
        updateConversationId(conversationItems)
    }

    private fun updateCurrentChatState(conversations: List<Conversation>) {
        conversations.lastOrNull()?.let { lastConversation ->
            val conversationState = if (!lastConversation.deviceType.isConversationResumable()) {
                ChatState.VIRTUAL_AGENT_CHAT
            } else {
                // Any status other than live agent in progress, including virtual agent in
                // progress, maps to virtual agent chat.
                when (lastConversation.status) {
                    ConversationStatus.LIVE_AGENT_IN_PROGRESS -> {
                        // Every message is scanned, not only the first agent one, so each agent
                        // message with a sender avatarPath writes it in message order. Null
                        // messages leave the flag false, which gives WAITING_FOR_LIVE_AGENT.
                        var hasLiveAgentMessages = false
                        // Check every message for live agent messages
                        lastConversation.messages?.forEach { message ->
                            if (message.walk<Boolean>("isAgent") == true) {
                                hasLiveAgentMessages = true
                                // Extract and update the agent avatarPath if a live agent message is found
                                message.walk<String>("sender", "avatarPath")?.let { avatar ->
                                    sessionContextDao.applyUpdate { liveAgentAvatar = avatar }
                                }
                            }
                        }
                        if (hasLiveAgentMessages) {
                            ChatState.LIVE_AGENT_CHAT
                        } else {
                            ChatState.WAITING_FOR_LIVE_AGENT
                        }
                    }

                    ConversationStatus.VIRTUAL_AGENT_IN_PROGRESS -> ChatState.VIRTUAL_AGENT_CHAT
                    else -> ChatState.VIRTUAL_AGENT_CHAT
                }
            }
            sessionContextDao.applyUpdate { currentChatState = conversationState }
        }
    }

    private fun updateConversationId(conversationItems: List<ConversationItem>) {
        // The conversation id and task id come from the same last item, so the two stay paired.
        conversationItems.lastOrNull()?.let { lastConversationItem ->
            sessionContextDao.applyUpdate {
                currentConversationId = lastConversationItem.conversationId
                currentTaskId = lastConversationItem.taskId
            }
        }
    }
}
