/*
 * Exposes locally stored conversation items and session context as LiveData and Rx streams, and
 * seeds the local store from server history when chat starts. DAO flowables feed LiveData fields
 * that are created once per instance and shared by every caller. The combined conversation state
 * is rebuilt when either the item list or the chat and sync state pair changes. Paging reads use a
 * stored item's sequence numbers as the cursor.
 */
package com.zennetec.snowchat.repo

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.zennetec.snowchat.SnowChatScope
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.ConversationHistoryTransformer
import com.zennetec.snowchat.network.ConversationRepository
import com.zennetec.snowchat.network.SyncState
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider

@SnowChatScope
class ChatRepoImpl(
    private val dao: ConversationItemDao,
    private val sessionContextDao: SessionContextDao,
    private val baseUrlProvider: Provider<String>,
    private val conversationRepository: ConversationRepository,
    private val historyTransformer: ConversationHistoryTransformer
) : ChatRepo {

    /**
     * Re-emits only when the newest item differs from the previous one, so writes that leave it
     * equal do not reach observers.
     */
    private val mostRecentConversationItemLiveData: LiveData<ConversationItem?> =
        LiveDataReactiveStreams.fromPublisher(dao.getMostRecentFlowable().distinctUntilChanged())

    // Emits only when the most recent item carries a different message id
    private val mostRecentMessageWithNewIdLiveData =
        LiveDataReactiveStreams.fromPublisher(dao.getMostRecentFlowable().distinctUntilChanged { old: ConversationItem, new: ConversationItem -> old.messageId == new.messageId })

    /**
     * Keeps only the chat state and history sync state of each session context, so changes to
     * other session fields do not rebuild the conversation state; each change then reads the full
     * item and conversation lists synchronously inside map.
     */
    private val sessionContextObservable = run {
        val sessionContextObservable =
            sessionContextDao.getSessionContextFlowable()
                .map {
                    Pair(
                        it.currentChatState,
                        it.historySyncState
                    )
                }
                .distinctUntilChanged()

        sessionContextObservable.map {
            ConversationState(dao.getAll(), conversationRepository.getAll(), it.first, it.second)
        }
    }

    /**
     * Fires when the item list changes and pairs it with the session context read at that moment;
     * a state change with no item change is covered by the session stream instead.
     */
    private val conversationItemsObservable: Flowable<ConversationState> = run {
        val conversationItemsObservable = dao.getAllFlowable().distinctUntilChanged()

        conversationItemsObservable.map {
            val sessionContext = sessionContextDao.get()
            ConversationState(
                it,
                conversationRepository.getAll(),
                sessionContext.currentChatState,
                sessionContext.historySyncState
            )
        }
    }

    private val currentChatStateLiveData =
        LiveDataReactiveStreams.fromPublisher(sessionContextDao.getCurrentChatStateFlowable().distinctUntilChanged())

    private val currentTopButtonsLiveData =
        LiveDataReactiveStreams.fromPublisher(sessionContextDao.getTopButtonFlowable().distinctUntilChanged())

    override fun getMostRecentConversationItemLiveData() = mostRecentConversationItemLiveData

    override fun getMostRecentMessageWithNewIdLiveData() = mostRecentMessageWithNewIdLiveData

    override fun getCurrentChatStateLiveData() = currentChatStateLiveData

    override fun getCurrentTopButtonsLiveData() = currentTopButtonsLiveData

    /**
     * Merges both sources and drops a state equal to the one just emitted by either source; unlike
     * the other getters, each call builds a new LiveData.
     */
    override fun getConversationStateLiveData(): LiveData<ConversationState> {
        return LiveDataReactiveStreams.fromPublisher(
            sessionContextObservable
                .mergeWith(conversationItemsObservable)
                .distinctUntilChanged()
        )
    }

    /**
     * A null avatar makes the callable return null, which Maybe.fromCallable turns into an empty
     * completion with no URL; otherwise the path is joined to the base URL, e.g. base "base" and
     * avatar "a.png" give "base/a.png".
     */
    override fun getLiveAgentAvatar(): Maybe<String> {
        return Maybe.fromCallable { sessionContextDao.get().liveAgentAvatar }
            .map { "${baseUrlProvider.get()}/$it" }
            .subscribeOn(Schedulers.io())
    }

    override fun getMostRecentConversationItem(): ConversationItem? {
        return dao.getMostRecent()
    }

    override fun getOldestConversationItem(): ConversationItem? {
        return dao.getOldest()
    }

    /**
     * A null id returns null without querying the DAO.
     */
    override fun getConversationItem(messageId: String?): ConversationItem? {
        return if (messageId != null) dao.loadById(messageId) else null
    }

    /**
     * The subscription is not kept, so it cannot be cancelled, and a failure is only logged.
     */
    @SuppressLint("CheckResult")
    override fun initializeChatRepo(list: List<Conversation>?) {
        val initializeChatRepoCompletable =
            initializeChatRepoCompletable(list)
                .subscribeOn(Schedulers.io())

        initializeChatRepoCompletable.subscribeBy(
            { _ -> Log.e("meh", "Error initializing chat repo") },
            { Log.d("ChatRepo", "Successfully Initialized chat repo") }
        )
    }

    private fun initializeChatRepoCompletable(conversations: List<Conversation>?): Completable {
        // Called when starting up chat, load the history and sync both the dao and the session context
        return Completable.fromAction {
            // Only two cases act: missing or empty history wipes local items and marks sync
            // complete with virtual agent chat; non-empty history is stored only when no local
            // item exists, otherwise nothing changes.
            when {
                // IF no history, clear everything and go straight to chat
                conversations.isNullOrEmpty() -> {
                    deleteEverything()
                    sessionContextDao.applyUpdate {
                        historySyncState = SyncState.COMPLETED
                        currentChatState = ChatState.VIRTUAL_AGENT_CHAT
                    }
                }

                // If our local store is empty and we have something from the server, put it in the local stores
                dao.getMostRecent() == null -> {
                    // Conversations are saved first, then their transformed items, and the state
                    // update receives both the raw and transformed lists.
                    conversationRepository.saveConversations(conversations)

                    historyTransformer.transformHistory(conversations).let {
                        saveConversationItems(it)
                        conversationRepository.updateConversationState(conversations, it)
                    }
                }
            }
        }
    }

    // Marks every item still awaiting a user response as an unanswered past item
    override fun abandonUnrespondedInputControls() {
        dao.getAwaitingUserResponse().forEach {
            dao.update(it) { responseDeliveredStatus = ResponseDeliveredStatus.UNANSWERED_PAST_ITEM }
        }
    }

    override fun saveConversationItems(conversationItem: List<ConversationItem>) {
        dao.insertList(conversationItem)
    }

    override fun updateConversationItem(conversationItem: ConversationItem) {
        dao.update(conversationItem)
    }

    override fun deleteAfterMessageId(messageId: String) {
        dao.deleteAfter(messageId)
    }

    override fun deleteEverything() {
        dao.deleteAll()
    }


    override fun loadById(messageId: String): ConversationItem? {
        return dao.loadById(messageId)
    }

    override fun getAll(limit: Int): List<ConversationItem> {
        return dao.getAll(limit)
    }

    override fun getBeforeMessageId(messageId: String, limit: Int): List<ConversationItem> {
        // The stored item's sequence and localSequence serve as the cursor; an unknown id yields
        // an empty list rather than null.
        return loadById(messageId)?.let { dao.getBeforeSequence(it.sequence, it.localSequence, limit) } ?: listOf()
    }

    override fun getAfterMessageId(messageId: String, limit: Int): List<ConversationItem> {
        // Same cursor lookup as getBeforeMessageId, reading forward from the item.
        return loadById(messageId)?.let { dao.getAfterSequence(it.sequence, it.localSequence, limit) } ?: listOf()
    }
}
