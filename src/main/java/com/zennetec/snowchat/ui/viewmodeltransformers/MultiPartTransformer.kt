/*
 * Turns a multipart conversation item into chat bubbles. It unwraps the embedded item and hands it
 * to whichever item transformer is registered for that item's message type. When the item still
 * awaits a user response, the expanded view also adds a button for the next part. The transformer
 * map is read through the provider at call time rather than being held as a field.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import com.zennetec.snowchat.utilities.walk
import android.content.res.Resources
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.repo.ResponseDeliveredStatus
import com.zennetec.snowchat.ui.models.ClientMessageViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel.Id
import com.zennetec.snowchat.ui.models.MoreMultipartViewModel
import com.zennetec.snowchat.ui.viewmodeltransformers.ViewModelPresentationState.Collapsed
import javax.inject.Provider

class MultiPartTransformer(
    private val transformers: Provider<Map<MessageType, ItemTransformer>>,
    private val resources:Resources
) : InputItemTransformer(resources) {

    private val skipThisQuestionMessage: String = resources.getString(R.string.skip_this_question)

    /**
     * Returns an empty list when there is no embedded item or no transformer is registered for its
     * type. Otherwise it returns exactly the bubbles that transformer produced, in its order.
     */
    fun getEmbedded(conversationItem: ConversationItem): List<InlineViewModel> = mutableListOf<InlineViewModel>().apply {
        val embeddedItem = ConversationItem.fromEmbeddedItem(conversationItem)
        if (embeddedItem != null) {
            val embeddedTransformer = transformers.get()[embeddedItem.type]
            val embeddedBubbles = embeddedTransformer?.transformToViewModels(embeddedItem) ?: listOf()
            addAll(embeddedBubbles)
        }
    }

    /**
     * The message, response and sync status are ignored, so a collapsed multipart shows only its
     * embedded content.
     */
    override fun transformCollapsed(
        conversationItem: ConversationItem,
        message: String?,
        responseJson: String?,
        syncStatus: Collapsed.SyncStatus
    ): List<InlineViewModel> = getEmbedded(conversationItem)

    override fun transformExpanded(
        conversationItem: ConversationItem,
        message: String?
    ): List<InlineViewModel> {
        val bubbles = mutableListOf<InlineViewModel>()
        bubbles.addAll(getEmbedded(conversationItem))

        // see if we have a more button to add on
        val shouldAddMoreButton = conversationItem.responseDeliveredStatus == ResponseDeliveredStatus.AWAITING_USER_RESPONSE
        // Example: an item awaiting a user response yields the embedded bubbles followed by one
        // button. The button is labelled with navigationBtnLabel, or with the default label when
        // that path yields null. Any other status yields the embedded bubbles alone.
        if (shouldAddMoreButton) {
            val moreLabel = conversationItem.data?.walk<String>("richControl", "uiMetadata", "navigationBtnLabel")
                ?: resources.getString(R.string.default_multipart_button_label)
            bubbles.add(MoreMultipartViewModel(
                Id(conversationItem.messageId, otherId = "more"),
                moreLabel
            ))
        }

        return bubbles
    }

    /**
     * Unlike the other input transformers here, no prompt bubble is added and skippedMessage is
     * unused, so an item without response data gives an empty list.
     */
    override fun transformSkipped(
        conversationItem: ConversationItem,
        skippedMessage: String?,
        syncStatus: Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val bubbles = mutableListOf<InlineViewModel>()
        // the skip reply is only shown once response data is present
        if (conversationItem.responseData != null) {
            bubbles.add(ClientMessageViewModel(Id(conversationItem.messageId), skipThisQuestionMessage, syncStatus))
        }
        return bubbles
    }
}
