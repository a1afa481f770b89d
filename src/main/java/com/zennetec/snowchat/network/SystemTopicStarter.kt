/*
 * Drives chat-state changes for system topics. Starting a live agent chat checks and updates the
 * stored chat state, abandons unanswered input controls, and then runs the start handshake. Vendor
 * topic selection either ends a live agent chat or cancels the current topic, depending on the
 * state. Each public Completable is subscribed on the IO scheduler, so its work, including the
 * sessionContextDao reads, runs off the caller's thread.
 */
package com.zennetec.snowchat.network

import com.zennetec.snowchat.network.handshake.EndLiveAgentHandshake
import com.zennetec.snowchat.network.handshake.StartLiveAgentHandshake
import com.zennetec.snowchat.network.handshake.TopicCancel
import com.zennetec.snowchat.repo.ChatRepo
import com.zennetec.snowchat.repo.SessionContextDao
import io.reactivex.Completable
import io.reactivex.rxkotlin.toCompletable
import io.reactivex.schedulers.Schedulers

/**
 * Starts system topics in the chat, such as live agent handoffs and vendor topic selection.
 */
class SystemTopicStarter(
  private val sessionContextDao: SessionContextDao,
  private val topicCancel: TopicCancel,
  private val startLiveAgentHandshake: StartLiveAgentHandshake,
  private val endLiveAgentHandshake: EndLiveAgentHandshake,
  private val chatRepo: ChatRepo,
) {

  /**
   * Wrapped in fromAction, so the state is read and written only when the chain is subscribed. A
   * live agent or voice state makes this Completable error, which stops startLiveAgentChat before
   * its later steps.
   */
  private fun updateChatStateWhenStartingLiveAgent(): Completable = Completable.fromAction {
    val currentChatState = sessionContextDao.get().currentChatState
    when (currentChatState) {
      ChatState.NO_ACTIVE_CHAT, ChatState.ERROR, ChatState.VIRTUAL_AGENT_CHAT ->
          sessionContextDao.applyUpdate { this.currentChatState = ChatState.TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT }

      ChatState.WAITING_FOR_LIVE_AGENT,
      ChatState.TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT,
      ChatState.WAITING_FOR_LIVE_AGENT_WELCOME_MESSAGE,
      ChatState.LIVE_AGENT_CHAT,
      ChatState.VOICE,
        -> throw Throwable("Invalid state transition. Attempting to start a live agent chat while in a live agent state.")
    }
  }

  fun endLiveAgentChat() = endLiveAgentHandshake.handshakeCompletable.subscribeOn(Schedulers.io())

  fun startLiveAgentChat(): Completable = updateChatStateWhenStartingLiveAgent()
    // abandon any input controls that are still waiting for a response
    .andThen((chatRepo::abandonUnrespondedInputControls).toCompletable())
    .andThen(startLiveAgentHandshake.handshakeCompletable)
    .subscribeOn(Schedulers.io())

  /**
   * defer reads the chat state at subscription time rather than when this method is called, and
   * then chooses between ending the live agent handshake and cancelling the topic.
   */
  fun startVendorTopicSelection() = Completable.defer {
    val currentChatState = sessionContextDao.get().currentChatState
    when (currentChatState) {
      ChatState.TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT,
      ChatState.LIVE_AGENT_CHAT,
      ChatState.WAITING_FOR_LIVE_AGENT,
        -> endLiveAgentChat()
      else -> topicCancel.cancelTopic()
    }
  }.subscribeOn(Schedulers.io())

  companion object {
    private const val TAG = "SystemTopicStarter"
  }
}
