/*
 * Reacts to messages of type UNKNOWN_RICH_CONTROL by starting a live agent chat, but only while
 * the session's current chat state is VIRTUAL_AGENT_CHAT; in any other state the message is
 * ignored. The transfer outcome is only logged, and unlike the system error handler, a failed
 * transfer leaves the chat state unchanged.
 */
package com.zennetec.snowchat.network.handlers

import android.util.Log

import com.zennetec.snowchat.amb.Message
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.network.SystemTopicStarter
import com.zennetec.snowchat.repo.SessionContextDao

/**
 * Incoming message handler to handle unknown rich controls. While in virtual agent chat, the user
 * is transferred to a live agent.
 */
class UnknownRichControlHandler(
  private val sessionContextDao: SessionContextDao,
  private val systemTopicStarter: SystemTopicStarter
) : IncomingMessageHandler {

  companion object {
    private const val TAG = "UnknownRichCtrlHndler"
  }

  override fun canHandle(message: Message, type: MessageType) =
      type == MessageType.UNKNOWN_RICH_CONTROL

  override fun handleMessage(message: Message) {
    if (sessionContextDao.get().currentChatState == ChatState.VIRTUAL_AGENT_CHAT) {
      Log.v(TAG, "Unknown rich control received, routing to live agent")
      systemTopicStarter
          .startLiveAgentChat()
          .subscribe(
              { Log.v(TAG, "Successfully transferred to live agent") },
              { e -> Log.e(TAG, "Error while transferring to live agent", e) })
    }
  }
}
