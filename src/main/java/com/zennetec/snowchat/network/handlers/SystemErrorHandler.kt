package com.zennetec.snowchat.network.handlers

import android.util.Log

import com.zennetec.snowchat.amb.Message
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.network.SystemTopicStarter
import com.zennetec.snowchat.repo.SessionContextDao

/**
 * Incoming message handler to handle a "System Error" message. Depending on the user's current
 * state, this handler will either A) try to transfer to a live agent, moving into error mode if
 * that fails, or B) move into error mode.
 */
class SystemErrorHandler(
  private val sessionContextDao: SessionContextDao,
  private val systemTopicStarter: SystemTopicStarter
) : IncomingMessageHandler {

  companion object {
    private const val TAG = "SystemErrorHandler"
  }

  override fun canHandle(message: Message, type: MessageType) =
      type == MessageType.SYSTEM_ERROR_CONTROL_MESSAGE

  override fun handleMessage(message: Message) {
    // Recovery is attempted only from virtual agent chat. Any other state goes straight to ERROR.
    if (sessionContextDao.get().currentChatState == ChatState.VIRTUAL_AGENT_CHAT) {
      Log.e(TAG, "System error received. In virtual agent chat so first attempting to route to live agent.")
      // The handler returns before the transfer completes. The state changes only in the failure
      // callback, and success leaves it untouched here.
      systemTopicStarter
          .startLiveAgentChat()
          .subscribe(
              { Log.v(TAG, "Successfully recovered from system error by transferring to live agent.") },
              { e ->
                Log.e(TAG, "Was not able to recover from system error. Setting state to error "  + e)
                sessionContextDao.applyUpdate { currentChatState = ChatState.ERROR }
              })
    } else {
      sessionContextDao.applyUpdate { currentChatState = ChatState.ERROR }
    }
  }
}
