/*
 * Pulls older conversations from the platform service, stores them locally and records progress in
 * the session context's historySyncState. A fetch first marks the state FETCHING. It then asks the
 * service for history before the oldest stored item's message id, all on the IO scheduler. On
 * success it saves the raw conversations, converts them to conversation items and saves those. On
 * failure it marks ERROR.
 */
package com.zennetec.snowchat.network

import android.annotation.SuppressLint
import android.util.Log
import com.zennetec.snowchat.SnowChat
import com.zennetec.snowchat.repo.ChatRepo
import com.zennetec.snowchat.repo.SessionContextDao
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider

class ConversationHistory(
        private val platformService: PlatformService,
        private val consumerAccountIdProvider: Provider<String>,
        private val sessionContextDao: SessionContextDao,
        private val historyTransformer: ConversationHistoryTransformer,
        private val chatRepo: ChatRepo,
        private val snowChat: SnowChat,
        private val conversationRepository: ConversationRepository
) {
    @SuppressLint("CheckResult")
    fun fetchConversationHistory() {
        Log.v(TAG, "Syncing older conversations")
        Completable.fromAction {
            updateHistoryFetchState(SyncState.FETCHING)
        }.andThen(Single.fromCallable { consumerAccountIdProvider.get() ?: throw Exception("No consumer account id") })
                .flatMap { platformService.fetchConversationHistory(it, chatRepo.getOldestConversationItem()?.messageId) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe { snowChat.snowChatCallback.startFirebaseTracing("cs/consumerAccount/{consumerAccountId}/message", mapOf()) }
                .doFinally { snowChat.snowChatCallback.stopFirebaseTracing("cs/consumerAccount/{consumerAccountId}/message") }
                .subscribe({
                    val conversations = it.conversations
                    conversationRepository.saveConversations(conversations)

                    val newConversationItems = historyTransformer.transformHistory(conversations)
                    // An empty transformed list marks history COMPLETED, and this includes the
                    // case of a null conversations list; any other result marks NOT_COMPLETE.
                    updateHistoryFetchState(if (newConversationItems.isEmpty()) SyncState.COMPLETED else SyncState.NOT_COMPLETE)
                    chatRepo.saveConversationItems(newConversationItems)
                }, {
                    Log.e("ChatRepo", "Error fetching conversations: ", it)
                    updateHistoryFetchState(SyncState.ERROR)
                })
    }

    private fun updateHistoryFetchState(newSyncState: SyncState) {
        sessionContextDao.applyUpdate { historySyncState = newSyncState }
    }

    companion object {
        private const val TAG = "ConversationHistory"
    }
}
