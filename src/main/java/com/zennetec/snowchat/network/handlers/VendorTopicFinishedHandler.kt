package com.zennetec.snowchat.network.handlers

import android.util.Log

import com.zennetec.snowchat.amb.Message
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.repo.SessionContextDao

/**
 * On the arrival of this message, the chat is completed and the session is moved into the
 * no-active-chat state.
 */
class VendorTopicFinishedHandler(private val sessionContextDao: SessionContextDao) :
    IncomingMessageHandler {

  companion object {
    /**
     * At exactly 23 characters, this is the longest log tag that older Android releases accept.
     */
    private const val TAG = "VendorTopicFinishedHdlr"
  }

  override fun canHandle(message: Message, type: MessageType) =
      type == MessageType.VENDOR_TOPIC_FINISHED_MESSAGE

  override fun handleMessage(message: Message) {
    // This is applied whatever the current state is, ERROR included, and the message content is
    // not inspected.
    sessionContextDao.applyUpdate { currentChatState = ChatState.NO_ACTIVE_CHAT }
    Log.v(TAG, "Chat is completed.")
  }
}
