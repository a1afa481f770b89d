/*
 * Turns a ConversationState into the flat list of inline row models for the chat list, building it
 * off the main thread and posting each result back to it. One snapshot goes through three steps.
 * First comes a leading row for the first item, either a topic bubble or a loading spinner. Then
 * come the rows from each item's transformer, with a divider wherever the conversation id changes.
 * Last comes a trailing divider or a waiting-for-agent row, chosen from the chat state. A
 * session-info subscription, started at construction, supplies the virtual agent avatar path until
 * onCleared disposes it.
 */
package com.zennetec.snowchat.ui

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.network.SyncState
import com.zennetec.snowchat.network.virtualAgentProfile
import com.zennetec.snowchat.repo.Conversation
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.repo.ConversationState
import com.zennetec.snowchat.repo.ResponseType
import com.zennetec.snowchat.repo.SessionInformationDao
import com.zennetec.snowchat.ui.models.ClientMessageViewModel
import com.zennetec.snowchat.ui.models.DividerViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.LoadingIndicatorViewModel
import com.zennetec.snowchat.ui.models.WaitingForAgentViewModel
import com.zennetec.snowchat.ui.viewmodeltransformers.InputItemTransformer
import com.zennetec.snowchat.ui.viewmodeltransformers.ItemTransformer
import com.zennetec.snowchat.ui.viewmodeltransformers.UnknownRichControlTransformer
import com.zennetec.snowchat.ui.viewmodeltransformers.ViewModelPresentationState
import com.zennetec.snowchat.utilities.RxUtils
import com.zennetec.snowchat.utilities.isNLUControl
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ViewModelTransformer internal constructor(
    sessionInformationDao: SessionInformationDao,
    resources: Resources,
    private val transformers: Map<MessageType, @JvmSuppressWildcards ItemTransformer>
) {

    /**
     * Default used until session info supplies an avatar. It is written from the io scheduler by
     * the subscription below and read during each transform.
     */
    private var virtualAgentAvatarPath = "images/default_virtual_agent_avatar.png"

    private val allTopicsButtonTitle = resources.getString(R.string.topic_picker_see_all_topics)
    private val waitingForAgentText = resources.getString(R.string.waiting_for_live_agent)

    /**
     * Starts as soon as the object is built. A null session info, a missing profile or a null
     * avatar leaves the current path unchanged, so a path once set stays until a later emission
     * replaces it.
     */
    private val sessionInfoDisposable: Disposable = sessionInformationDao
        .getFlowable()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe({ sessionInfo ->
            sessionInfo?.let {
                val profile = sessionInfo.virtualAgentProfile
                profile?.avatar?.let {
                    virtualAgentAvatarPath = it
                }
            }
        }, RxUtils::handleError)

    /**
     * Live agent items carry their own avatar url, which may be null. Every other item shares the
     * virtual agent path.
     */
    fun getAvatarPath(conversationItem: ConversationItem): String? {
        return if (conversationItem.isLiveAgentItem) {
            conversationItem.avatarUrl
        } else {
            virtualAgentAvatarPath
        }
    }

    private fun addAvatarPath(
        conversationItem: ConversationItem,
        viewModels: List<InlineViewModel>
    ) {
        // all items generated from a conversation item will have the same avatar url
        val path = getAvatarPath(conversationItem)

        // set the avatar path on any model that wants it
        viewModels.forEach {
            // ClientMessageViewModel rows are skipped and keep whatever avatar path they already
            // had.
            if (it !is ClientMessageViewModel) {
                it.avatarPath = path
            }
        }
    }

    private fun addDate(
        conversationItem: ConversationItem,
        viewModels: List<InlineViewModel>
    ) {

        viewModels.forEach {
            // Every row built from one item gets that item's date, overwriting any date the
            // transformer set.
            it.date = conversationItem.date
        }
    }

    private fun createDividerViewModel(conversationItem: ConversationItem?): DividerViewModel {
        // Because otherId is fixed, dividers differ only by messageId. A boundary divider is never
        // made for the last item, so it cannot share an id with the end divider built from that
        // same item.
        return DividerViewModel(
            messageId = conversationItem?.messageId,
            otherId = "divider_other_id"
        )
    }

    private fun createSelectedTopicViewModel(id: String, topicName: String, date: Long?): InlineViewModel {
        val model = ClientMessageViewModel(
            id = InlineViewModel.Id(id, topicName),
            message = topicName,
            syncStatus = ViewModelPresentationState.Collapsed.SyncStatus.COMPLETE,
            accessibilityString = null
        )
        model.date = date

        return model
    }

    /**
     * Finds the conversation that owns the first item. Returns null when none matches or when its
     * topic is the live agent marker, so live agent chats get no topic bubble.
     */
    private fun getTopicName(conversations: List<Conversation>, firstItem: ConversationItem?): String? {
        return conversations.firstOrNull {
            it.conversationId == firstItem?.conversationId
        }?.topicName.takeIf {it != "_live_agent_support_"}
    }

    /**
     * True only when the next item belongs to another conversation; the last index is always
     * false. Example: conversation ids [a, a, b] give true at index 1 only.
     */
    private fun isConversationBoundary(conversationItemIndex: Int, conversationItems: List<ConversationItem>): Boolean {
        return if (conversationItemIndex < conversationItems.size - 1) {
            return conversationItems[conversationItemIndex].conversationId != conversationItems[conversationItemIndex + 1].conversationId
        } else {
            false
        }
    }

    private fun transformBeginning(
        conversationItems: List<ConversationItem>,
        historySyncState: SyncState,
        conversations: List<Conversation>
    ) : List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()

        val firstItem = conversationItems.firstOrNull()

        firstItem?.let {
            // An empty list yields no leading row. Only with history fully synced is the first
            // item the true start, so the topic bubble is shown; while fetching or incomplete a
            // loading row stands in its place.
            when (historySyncState) {
                    SyncState.COMPLETED -> {
                        val topicName = getTopicName(conversations, firstItem)
                        if (topicName != null) {
                            viewModels.add(createSelectedTopicViewModel("initial_topic_selected_id",
                                topicName, firstItem.date))
                        }
                    }
                    SyncState.FETCHING, SyncState.NOT_COMPLETE -> {
                        viewModels.add(
                            LoadingIndicatorViewModel()
                        )
                    }
                    else -> {
                        // do nothing
                    }
                }
        }
        return viewModels
    }

    private fun transformConversationItems(conversationItems: List<ConversationItem>) : List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()

        for ((index, conversationItem) in conversationItems.withIndex()) {
            // Collapsed NLU controls answered through NLU are drawn by the input-text transformer.
            // Other items use the transformer mapped to their type, and an unmapped type falls
            // back to UnknownRichControlTransformer.
            val transformer = when {
                conversationItem.isNLUControl()
                        && InputItemTransformer.getItemState(conversationItem) is ViewModelPresentationState.Collapsed
                        && conversationItem.responseType == ResponseType.NLU ->
                    transformers[MessageType.INPUT_TEXT_CONTROL_MESSAGE]
                else -> transformers[conversationItem.type]
            } ?: UnknownRichControlTransformer()

            val msgModels = transformer.transformToViewModels(conversationItem)
            // Avatar and date are applied after transformation, so they override values the
            // transformer set (except avatars on client rows).
            addAvatarPath(conversationItem, msgModels)
            addDate(conversationItem, msgModels)
            viewModels.addAll(msgModels)

            if (isConversationBoundary(index, conversationItems)) {
                viewModels.add(createDividerViewModel(conversationItem))
            }
        }
        return viewModels
    }

    private fun transformEnd(conversationItems: List<ConversationItem>, currentChatState: ChatState) : List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()

        val lastItem = conversationItems.lastOrNull()

        when (currentChatState) {
            // A closing divider follows the last item, but only when there are items at all.
            ChatState.NO_ACTIVE_CHAT, ChatState.WAITING_FOR_LIVE_AGENT_WELCOME_MESSAGE -> {
                if (conversationItems.isNotEmpty()) {
                    viewModels.add(createDividerViewModel(lastItem))
                }
            }
            ChatState.WAITING_FOR_LIVE_AGENT -> {
                // Added even for an empty list, in which case the row's message id is null.
                viewModels.add(WaitingForAgentViewModel(lastItem?.messageId,
                    waitingForAgentText))
            }
            else -> {
                // do nothing
            }
        }

        return viewModels
    }

    fun viewModelTransformer(state: ConversationState): List<InlineViewModel> = mutableListOf<InlineViewModel>().apply {
        // One snapshot feeds all three passes so they see the same items. The items come newest first; the rows
        // are built oldest first and handed on newest first, the order the reversed list shows from its bottom.
        val conversationItems = state.allConversationItems.reversed()
        // Example: items [c, b, a] newest first build as topic, a, b, c, divider, and are returned
        // as divider, c, b, a, topic.
        addAll(transformBeginning(conversationItems, state.historySyncState, state.allConversations))
        addAll(transformConversationItems(conversationItems))
        addAll(transformEnd(conversationItems, state.currentChatState))
    }.reversed()

    fun transform(conversationStateLiveData: LiveData<ConversationState>): LiveData<List<InlineViewModel>> {
        val transformedData = MediatorLiveData<List<InlineViewModel>>()

        // Each emission starts its own Single on the one-thread single scheduler. Transforms
        // therefore run one at a time in arrival order, and their results reach the main thread in
        // that order.
        transformedData.addSource(conversationStateLiveData) { conversationState ->

            Single.fromCallable {
                viewModelTransformer(conversationState)
            }.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                transformedData.value = it
            },
            RxUtils::handleError)
        }
        return transformedData
    }

    /**
     * Call when the owner is cleared. After this the avatar path no longer follows session info.
     */
    fun onCleared() {
        sessionInfoDisposable.dispose()
    }
}
