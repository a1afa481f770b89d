package com.zennetec.snowchat.ui.viewmodeltransformers

import com.zennetec.snowchat.utilities.walk
import android.content.res.Resources
import com.zennetec.snowchat.R
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.repo.ResponseDeliveredStatus
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.SkipQuestionButtonViewModel
import com.zennetec.snowchat.ui.viewmodeltransformers.ViewModelPresentationState.Collapsed
import com.zennetec.snowchat.ui.viewmodeltransformers.ViewModelPresentationState.Collapsed.SyncStatus
import com.zennetec.snowchat.ui.viewmodeltransformers.ViewModelPresentationState.Expanded

/**
 * An abstract convenience class for implementing transforms for conversation items that have a
 * collapsed and expanded state.
 */
abstract class InputItemTransformer(resources: Resources) : ItemTransformer {
    /**
     * The text is read once, when the transformer is created.
     */
    private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)

    /**
     * This is final, so subclasses cannot change how items are dispatched. They only supply the
     * three transforms.
     */
    final override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val label = conversationItem.data?.walk<Any>("richControl", "uiMetadata", "label") as? String
        return when (val state = getItemState(conversationItem)) {
            is Collapsed -> {
                // The skip check comes first, so a skipped item never reaches transformCollapsed,
                // even when it has response data.
                if (TransformerUtils.isSkipped(conversationItem)) {
                    transformSkipped(conversationItem, label, state.syncStatus)
                } else {
                    val responseData = conversationItem.responseData
                    transformCollapsed(conversationItem, label, responseData, state.syncStatus)
                }
            }
            else -> {
                mutableListOf<InlineViewModel>().apply {
                    addAll(transformExpanded(conversationItem, label))
                    // An optional question gets a skip button after the expanded view models, so
                    // the button is always last.
                    if (!TransformerUtils.isRequired(conversationItem)) {
                        add(SkipQuestionButtonViewModel(
                            InlineViewModel.Id(conversationItem.messageId),
                            skipThisQuestionMessage
                        ))
                    }
                }
            }
        }
    }

    /**
     * Transform a conversation item that has been skipped by the user. A skipped message is
     * rendered in a collapsed state.
     *
     * @param conversationItem The [ConversationItem] to transform.
     * @param label The label to display for the question. This field is optional.
     * @param syncStatus The sync status of the transmission of the user's data (an item may continue
     *        to appear in a "pending" state until the response is delivered to the server).
     */
    protected abstract fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: Collapsed.SyncStatus
    ): List<InlineViewModel>

    /**
     * Transform an item that is ready to receive input from the user, but has not received any
     * input.
     *
     * @param conversationItem The [ConversationItem] to transform
     * @param label The label that must be presented to the user as the prompt to answer the
     *        question. This field is optional.
     */
    protected abstract fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?
    ): List<InlineViewModel>

    /**
     * Transform an item that was previously responded to by the user.
     *
     * @param conversationItem The [ConversationItem] to transform.
     * @param label The label (prompt shown to the user) when they were initially asked the
     *        question. This field is optional.
     * @param responseData The data of the user's response to this question.
     * @param syncStatus The sync status of the transmission of the user's data.
     */
    protected abstract fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        responseData: String?,
        syncStatus: SyncStatus
    ): List<InlineViewModel>

    companion object {
        // This when has no else branch, so a new status will not compile until it is mapped here.
        // UNANSWERED_PAST_ITEM shares COMPLETE with DELIVERED_OR_NA, so an old unanswered item
        // shows as collapsed, not as awaiting input.
        fun getItemState(conversationItem: ConversationItem): ViewModelPresentationState = when (conversationItem.responseDeliveredStatus) {
            ResponseDeliveredStatus.AWAITING_USER_RESPONSE -> Expanded()
            ResponseDeliveredStatus.PENDING -> Collapsed(SyncStatus.PENDING)
            ResponseDeliveredStatus.UNANSWERED_PAST_ITEM, ResponseDeliveredStatus.DELIVERED_OR_NA ->
                Collapsed(SyncStatus.COMPLETE)
            ResponseDeliveredStatus.FAILED -> Collapsed(SyncStatus.FAILED)
        }
    }
}
