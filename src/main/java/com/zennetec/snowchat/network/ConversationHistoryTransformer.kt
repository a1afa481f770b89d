/*
 * Turns fetched conversations into conversation items in three steps. It flattens every
 * conversation's messages into one list, drops the first message when it is a client response
 * lacking its request, and hands the rest to the message converter. A null conversation list is
 * treated as empty.
 */
package com.zennetec.snowchat.network

import com.zennetec.snowchat.repo.Conversation
import com.zennetec.snowchat.repo.ConversationItem

class ConversationHistoryTransformer(
        private val messageIdentifier: MessageIdentifier,
        private val messageDataToConversationItemTransformer: MessageDataToConversationItemTransformer
) {
    fun transformHistory(currentHistory: List<Conversation>?): List<ConversationItem> {
        val messageHistoryList = flattenToMessageList(currentHistory ?: listOf())

        val sanitizedMessages = discardOldestMessageIfMissingRequest(messageHistoryList)

        return messageDataToConversationItemTransformer.convertMessages(sanitizedMessages)
    }

    private fun flattenToMessageList(conversationList: List<Conversation>): List<Map<String, Any>> {
        val messages = mutableListOf<Map<String, Any>>()
        conversationList.forEach {
            // Each conversation's messages are reversed before they are appended, and
            // conversations with null messages add nothing: [m1, m2] followed by [m3] gives [m2,
            // m1, m3].
            it.messages?.let { messageList -> messages.addAll(messageList.reversed()) }
        }
        return messages
    }

    private fun discardOldestMessageIfMissingRequest(messageList: List<Map<String, Any>>): List<Map<String, Any>> {
        // The historical wire messages can end in problematic configurations,
        // such as a user input response whose input request is missing.
        //
        // This filter looks for and removes a client response message whose
        // request is missing.

        val firstMessage = messageList.firstOrNull() ?: return messageList

        val messageInfo = MessageInfo(firstMessage, messageIdentifier.identifyMessage(firstMessage))

        // Only the first message is checked, so at most one is dropped, and live-agent messages
        // are kept even when they match.
        if (isClientMessage(messageInfo) &&
                hasResponseValue(messageInfo) &&
                messageInfo.messageType != MessageType.LIVE_AGENT_MESSAGE) {
            return messageList.drop(1)
        }
        return messageList
    }

    companion object {
        private val TAG = "ConversationHistoryTransformer"
    }
}
