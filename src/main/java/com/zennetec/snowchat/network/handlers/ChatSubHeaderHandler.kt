/*
 * Turns a chat sub-header message into dynamic translation status on the session context. The
 * actionMessage map nested inside the message's data map decides both the state and the
 * accompanying text.
 */
package com.zennetec.snowchat.network.handlers

import com.zennetec.snowchat.amb.Message
import com.zennetec.snowchat.network.DynamicTranslationState
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.repo.SessionContextDao

class ChatSubHeaderHandler(
    private val sessionContextDao: SessionContextDao,
) : IncomingMessageHandler {

    override fun canHandle(message: Message, type: MessageType) =
        type == MessageType.CHAT_SUB_HEADER_MESSAGE

    override fun handleMessage(message: Message) {
        val data = message.data?.get("data") as? Map<String, Any?>
        val messageData = data?.get("actionMessage") as? Map<String, Any?>
        messageData?.let {
            sessionContextDao.applyUpdate {
                // An error flag of true makes translation INACTIVE, while a missing or non-Boolean
                // flag counts as no error, so the state becomes ACTIVE.
                dynamicTranslationState = if (it["error"] as? Boolean == true) {
                    DynamicTranslationState.INACTIVE
                } else {
                    DynamicTranslationState.ACTIVE
                }
                dynamicTranslationMessage = it["message"]?.toString()
            }
        }
    }
}
