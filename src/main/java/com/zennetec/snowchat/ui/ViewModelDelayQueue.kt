/*
 * Reveals each incoming list of inline view models gradually, so newly arrived items are shown one
 * step at a time instead of all at once. It also derives the text-input, new-conversation and
 * masking states from the session and a conversation item. Lists appear to be ordered newest
 * first: index 0 is the newest item, and the visible part is always the tail subList(position,
 * size). delayViewModels passes each incoming list to doTransformation, which stores it in
 * itemList and marks with lastId the topmost item already shown. A timer then calls advanceQueue,
 * which moves that mark toward index 0 until the full list is shown and lastId is cleared.
 */
package com.zennetec.snowchat.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.repo.ChatRepo
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.repo.ResponseDeliveredStatus
import com.zennetec.snowchat.repo.SessionContextDao
import com.zennetec.snowchat.ui.controls.AnchoredTextInputControl.TextInputStatus
import com.zennetec.snowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.snowchat.ui.models.DividerViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.MoreMultipartViewModel
import com.zennetec.snowchat.ui.models.PromotedTopicsViewModel
import com.zennetec.snowchat.ui.models.SkipQuestionButtonViewModel
import com.zennetec.snowchat.ui.models.TypingIndicatorViewModel
import com.zennetec.snowchat.ui.models.WaitingForAgentViewModel
import com.zennetec.snowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.snowchat.utilities.isNLUControl
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/** Responsible for transforming ViewModels based on session data and delaying new items to support message delays */
class ViewModelDelayQueue(
    private val chatRepo: ChatRepo,
    private val viewModelTransformer: ViewModelTransformer,
    private val sessionContextDao: SessionContextDao
) {

    companion object {
        private const val TAG = "ViewModelDelayQueue"
    }

    // The last id processed in the current queue. Must always be up to date with itemList
    private var lastId: InlineViewModel.Id? = null

    // The current set of view models to process. Must always be up to date with lastId
    private var itemList = emptyList<InlineViewModel>()

    /**
     * Shared output returned by every delayViewModels switchMap; all posts go through
     * postNewLiveDataList.
     */
    private val outgoingLiveData = MutableLiveData<List<InlineViewModel>>()
    private var lastPostedList: List<InlineViewModel>? = null

    /**
     * Milliseconds each timer step waits before advanceQueue reveals the next item.
     */
    private var delayBetweenMessages = 1500L
    /**
     * Set only while a reveal step is pending, so at most one timer chain runs at a time.
     */
    private var currentTimer: Disposable? = null
    private val compositeDisposable = CompositeDisposable()

    /** Finds the position (index) in the list of the current lastId */
    private fun getLastIdPosition() : Int? {
        // Matches by full id first, then by messageId alone. It returns null when neither matches,
        // which callers treat as "show everything".
        val itemList = itemList
        val lastId = lastId

        var idPosition : Int? = null
        // Try strict rule of full ID
        itemList.let {
            idPosition = it.indexOfFirst { viewModel -> viewModel.id == lastId }
            // If this failed, try the looser rule of including only message ID. There's often many view models attached to a single message
            if (idPosition == -1) {
                idPosition = it.indexOfFirst { viewModel -> viewModel.id.messageId == lastId?.messageId }
            }

            if (idPosition == -1) idPosition = null
        }
        return idPosition
    }

    /**
     * With lastId set, this looks up the message at the top of the visible list rather than the
     * newest message, so the controls match what is on screen while newer items are still held
     * back.
     */
    private fun getMostRecentConversationItem(): ConversationItem? {
        val lastId = lastId
        return if (lastId != null) {
            chatRepo.getConversationItem(lastId.messageId)
        } else {
            chatRepo.getMostRecentConversationItem()
        }
    }

    /**
     * Outputs for the anchored controls, posted from refreshState on the io scheduler.
     */
    val textInputVisibilityLiveData = MutableLiveData<TextInputStatus>()
    val newConversationVisibilityLiveData = MutableLiveData<Boolean>()
    val textMaskingVisibilityLiveData = MutableLiveData<TextInputTransformer.MaskType>()

    /**
     * True only for a divider at index 0 while no chat is active.
     */
    private fun isCurrentConversationTermination(viewModel: InlineViewModel, itemPosition: Int): Boolean {
        val noActiveChatState = sessionContextDao.get().currentChatState == ChatState.NO_ACTIVE_CHAT
        return (viewModel is DividerViewModel && itemPosition == 0 && noActiveChatState)
    }

    private fun postNewLiveDataList(list: List<InlineViewModel>) {
        val oldValue = lastPostedList
        // Equal lists are not re-posted, which avoids redundant observer updates. The comparison
        // uses the last posted list rather than value, which can lag behind a pending postValue.
        if (list != oldValue) {
            lastPostedList = list
            outgoingLiveData.postValue(list)
        }
        Log.v(TAG, "List ${if (list == oldValue) "UNCHANGED" else "CHANGED"} ${oldValue?.size} to ${list.size}")
    }

    private fun refreshState() {
        val disposable = Maybe.fromCallable<ConversationItem> {
            getMostRecentConversationItem()
        }.subscribeOn(Schedulers.io()).subscribe({conversationItem ->
            updateAnchoredControlVisibility(conversationItem)
        }, { t: Throwable ->
            Log.e(TAG, "Unable to get most recent conversation item", t)
        })
        // clear disposes any lookup still in flight, so only the newest result reaches the
        // LiveData. If the callable returns null, the Maybe completes empty and nothing is posted.
        compositeDisposable.clear()
        compositeDisposable.add(disposable)
    }

    private fun updateAnchoredControlVisibility(conversationItem: ConversationItem) {
        val liveAgentChat = sessionContextDao.get().currentChatState == ChatState.LIVE_AGENT_CHAT
        val topicPickerActive = conversationItem.type == MessageType.TOPIC_PICKER_MESSAGE
        val inputPlaceholderActive = conversationItem.type == MessageType.INPUT_TEXT_CONTROL_MESSAGE
                && conversationItem.responseDeliveredStatus == ResponseDeliveredStatus.AWAITING_USER_RESPONSE
        val isNLUControl = conversationItem.isNLUControl()

        // Precedence is voice state first, then live agent or an NLU control, then topic picker
        // (search input), then a text-input control still awaiting a reply. Anything else hides
        // the input.
        val defaultTextVisibility = if (sessionContextDao.get().currentChatState == ChatState.VOICE) {
            TextInputStatus.VOICE
        } else if (liveAgentChat || isNLUControl) {
            TextInputStatus.DEFAULT
        } else if(topicPickerActive) {
            TextInputStatus.SEARCH_INPUT
        } else if(inputPlaceholderActive) {
            TextInputStatus.DEFAULT
        } else {
            TextInputStatus.GONE
        }
        textInputVisibilityLiveData.postValue(defaultTextVisibility)

        val currentItems = itemList
        // The new-conversation flag is posted only when lastId resolves to a position in itemList;
        // otherwise it keeps its previous value.
        getLastIdPosition()?.let {
            currentItems.getOrNull(it)?.let { viewModel ->
                val visible = isCurrentConversationTermination(viewModel, it)
                newConversationVisibilityLiveData.postValue(visible)
            }
        }

        val maskType = TextInputTransformer.MaskType.of(conversationItem)
        textMaskingVisibilityLiveData.postValue(maskType)
    }


    /**
     * Prepends a TypingIndicatorViewModel for the message at index 0 when that item is not a
     * header type and its conversation item is not from a live agent. The item must also be an
     * output rich control, or an input rich control whose response is present and has not failed.
     */
    fun addTypingIndicator(outgoingList: List<InlineViewModel>): List<InlineViewModel> {
        val processedList = outgoingList.toMutableList()
        val lastChatState = sessionContextDao.get().currentChatState
        when (lastChatState) {
            // Never show typing indicator for live agent
            ChatState.LIVE_AGENT_CHAT, ChatState.NO_ACTIVE_CHAT -> {/* Intentionally empty */}
            else -> {
                val processedItem = outgoingList.firstOrNull()
                // We don't want to show a typing indicator for header view models
                val isNotHeaderViewModel = processedItem !is DividerViewModel &&
                        processedItem !is AllTopicsButtonViewModel &&
                        processedItem !is PromotedTopicsViewModel &&
                        processedItem !is WaitingForAgentViewModel &&
                        processedItem !is SkipQuestionButtonViewModel
                if (processedItem != null && isNotHeaderViewModel) {
                    val conversationItem = chatRepo.getConversationItem(processedItem.id.messageId)
                    conversationItem?.let {
                        // We do not show typing indicator for agent messages
                        val isLiveAgentItem = it.isLiveAgentItem
                        val isOutputRichControl = it.type.isOutputRichControl()
                        val isProcessingLiveAction = it.type.isInputRichControl()
                                && it.responseData != null
                                && it.responseDeliveredStatus != ResponseDeliveredStatus.FAILED
                        if (!isLiveAgentItem && (isOutputRichControl || isProcessingLiveAction)) {
                            Log.v("ViewModelDelayQueue", "Adding typing indicator")
                            (TypingIndicatorViewModel(processedItem.id.messageId)).apply {
                                avatarPath = viewModelTransformer.getAvatarPath(it)
                            }.let { processedList.add(0, it) }
                        }
                    }
                }
            }
        }
        return processedList
    }

    /**
     * Runs one reveal step on the single scheduler. For example, with lastId at position 2 it
     * shows subList(1, size). The next step shows subList(0, size). The step after that finds
     * position 0, clears lastId and posts the full list, which postNewLiveDataList drops if it is
     * unchanged.
     */
    fun advanceQueue(): Completable {
        return Completable.fromAction {
            val lastIdPosition = getLastIdPosition()
            when (lastIdPosition) {
                // Null means lastId no longer matches, so nothing is held back any more. Clearing
                // lastId also stops the timer chain, because startQueueTimer requires a non-null
                // lastId.
                null, 0 -> {
                    Log.v("ViewModelDelayQueue", "Showing full list")
                    lastId = null
                    postNewLiveDataList(addTypingIndicator(itemList))
                    refreshState()
                }
                else -> {
                    var position = lastIdPosition - 1
                    Log.v("ViewModelDelayQueue", "Advancing starting from new position $position")
                    var newLastId = itemList.getOrNull(position)
                    // If this is a divider and it's not the first item, advance past it
                    if (newLastId is DividerViewModel && position > 0) {
                        newLastId = itemList.getOrNull(position - 1)
                        position--
                    }
                    // If we're on an item that appears below a header (AllTopicsButtonViewModel, PromotedTopicsViewModel, MoreMultipartViewModel or SkipQuestionButtonViewModel) show that too
                    val previousLastViewModel = itemList.getOrNull(position - 1)
                    if (previousLastViewModel is AllTopicsButtonViewModel || previousLastViewModel is PromotedTopicsViewModel ||
                                previousLastViewModel is MoreMultipartViewModel || previousLastViewModel is SkipQuestionButtonViewModel) {
                        // Advance once more to include the header
                        newLastId = previousLastViewModel
                        position--
                    }
                    if (newLastId != null) {
                        Log.v("ViewModelDelayQueue", "Updating list from pos: $position size ${itemList.size}")
                        postNewLiveDataList(addTypingIndicator(itemList.subList(position, itemList.size)))
                        lastId = newLastId.id
                        refreshState()
                        // currentTimer is still set while this step runs, so this call does
                        // nothing; the next step is scheduled by the completion callback in
                        // startQueueTimer.
                        startQueueTimer()
                    }
                }
            }
        }.subscribeOn(Schedulers.single())
    }


    /**
     * Each emission starts a transformation whose result is posted later. The returned LiveData is
     * always the same outgoingLiveData, so observers keep one source across emissions.
     */
    fun delayViewModels(
        incomingLiveData: LiveData<List<InlineViewModel>>
    ): LiveData<List<InlineViewModel>> = incomingLiveData.switchMap { newList ->
        doTransformation(newList).subscribe({ list: List<InlineViewModel> ->
            postNewLiveDataList(list)
        }, { t: Throwable ->
            Log.e(TAG, "Error transforming", t)
        })
        // The doTransformation call above will update this
        outgoingLiveData
    }


    fun doTransformation(incomingList: List<InlineViewModel>): Single<List<InlineViewModel>> {
        return Single.fromCallable {

            // lastId is read once, so the matching below works on one consistent value.
            var lastIdCopy = lastId

            // Runs before itemList is replaced, so this lookup still uses the previous itemList
            // and lastId.
            refreshState()

            when {
                // Live agent chats and empty lists skip the delay. lastId is cleared and the whole
                // list is shown at once.
                incomingList.isNotEmpty() && sessionContextDao.get().currentChatState != ChatState.LIVE_AGENT_CHAT -> {
                    // If lastIdCopy was set to null (either by a new chat or by advanceQueue showing full list), use the first item's id
                    if (lastIdCopy == null) {
                        val lastPosition = incomingList.firstOrNull()
                        lastIdCopy = lastPosition?.id
                    }
                    // Look for the item, but if it's missing, default to the last item
                    var newLastIdPosition: Int = incomingList.indexOfFirst { viewModel -> viewModel.id == lastIdCopy }
                    // If this failed, try the looser rule of including only message ID. There's often many view models attached to a single message
                    if (newLastIdPosition == -1) {
                        newLastIdPosition = incomingList.indexOfFirst { viewModel -> viewModel.id.messageId == lastIdCopy?.messageId }
                        Log.v("ViewModelDelayQueue", "Item with lastId: $lastIdCopy not found, so looking for one with messageId ${lastIdCopy?.messageId}, found at position $newLastIdPosition")
                    } else {
                        Log.v("ViewModelDelayQueue", "Item with lastId: $lastIdCopy found at position $newLastIdPosition")
                    }

                    // If the marked item is gone, only the oldest item is shown first and the rest
                    // follow step by step.
                    if (newLastIdPosition == -1) newLastIdPosition = incomingList.size - 1

                    val outgoingList = incomingList.subList(newLastIdPosition, incomingList.size)

                    // lastId and itemList are updated together, because getLastIdPosition reads
                    // both.
                    lastId = lastIdCopy
                    Log.v("ViewModelDelayQueue", "Updating list from size ${itemList.size} with position 0 item ${itemList.getOrNull(0)?.javaClass?.name} to size ${incomingList.size} with position 0 item ${incomingList.getOrNull(0)?.javaClass?.name}")
                    itemList = incomingList

                    // This only starts a chain if none is pending; a running chain carries on with
                    // the new itemList.
                    startQueueTimer()
                    return@fromCallable addTypingIndicator(outgoingList)
                }
                else -> {
                    lastId = null
                    itemList = incomingList
                    return@fromCallable addTypingIndicator(incomingList)
                }
            }
        }.subscribeOn(Schedulers.single())
    }


    /**
     * Disposing the timer stops pending reveal steps before the empty list is posted.
     */
    fun reset() {
        lastId = null
        itemList = emptyList()
        currentTimer?.dispose()
        currentTimer = null
        postNewLiveDataList(emptyList())
    }

    fun startQueueTimer() {
        val lastIdPosition = getLastIdPosition()
        // All three conditions are needed: something held back, no chain already running, and the
        // mark still found in itemList.
        if (lastId != null && currentTimer == null && lastIdPosition != null) {
            var timer: Disposable? = null
            timer = Completable.timer(delayBetweenMessages, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation())
                .subscribe {
                    Log.v("ViewModelDelayQueue", "Advancing queue! lastPosition: $lastIdPosition list size: ${itemList.size}")
                    advanceQueue()
                        .subscribe {
                            // The chain continues only if this timer is still the current one.
                            // After reset has disposed or cleared it, the completion does not
                            // start a new chain.
                            if (currentTimer === timer) {
                                currentTimer = null
                                startQueueTimer()
                            }
                        }
                }
            currentTimer = timer
        }
    }
}
