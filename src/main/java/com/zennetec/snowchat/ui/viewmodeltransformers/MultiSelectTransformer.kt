/*
 * Builds the bubbles for a multi-select question. While open it shows a prompt with the options,
 * once answered the prompt plus one reply per chosen option, and when skipped the prompt plus a
 * skip reply. Each view falls back to a localized prompt when no message is given. Chosen answers
 * are decoded from JSON with Moshi.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.snowchat.R
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.Alignment
import com.zennetec.snowchat.ui.models.ClientMessageViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel.Id
import com.zennetec.snowchat.ui.models.MultiOptionViewModel
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.ServerMessageViewModel
import com.zennetec.snowchat.ui.viewmodeltransformers.ViewModelPresentationState.Collapsed
import com.zennetec.snowchat.utilities.toOptionList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MultiSelectTransformer(val resources: Resources, val moshi: Moshi) :
    InputItemTransformer(resources) {
    private val defaultPrompt = resources.getString(R.string.please_select_your_choices)
    private val skipThisQuestionMessage: String = resources.getString(R.string.skip_this_question)

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        message: String?,
        responseJson: String?,
        syncStatus: Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val bubbles = mutableListOf<InlineViewModel>()
        bubbles.add(
            ServerMessageViewModel(Id(conversationItem.messageId), message ?: defaultPrompt)
        )
        // The adapter for List<Option<String>> is rebuilt on every call. Malformed JSON makes
        // fromJson throw, and a JSON null decodes to null, so no reply bubbles are added.
        responseJson?.let { jsonResponse ->
            val multiSelectListAdapter: JsonAdapter<List<Option<String>>> =
                moshi.adapter(
                    Types.newParameterizedType(
                        List::class.java,
                        Types.newParameterizedType(
                            Option::class.java,
                            String::class.java))
                )
            val response = multiSelectListAdapter.fromJson(jsonResponse)
            // Example: a response holding two options yields three bubbles, the prompt and then
            // one client bubble per displayValue in list order. A null responseJson leaves only
            // the prompt.
            response?.forEach {
                bubbles.add(
                    ClientMessageViewModel(
                        Id(conversationItem.messageId), it.displayValue, syncStatus, null
                    )
                )
            }
        }
        return bubbles
    }

    override fun transformExpanded(
        conversationItem: ConversationItem,
        message: String?
    ): List<InlineViewModel> {
        val bubbles = mutableListOf<InlineViewModel>()
        // If the data is absent or toOptionList yields null, no bubble is produced and the
        // expanded view is empty.
        conversationItem.data?.toOptionList()?.let {
            bubbles.add(MultiOptionViewModel(
                Id(conversationItem.messageId),
                Alignment.START,
                message ?: defaultPrompt,
                it
            ))
        }
        return bubbles
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        skippedMessage: String?,
        syncStatus: Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val bubbles = mutableListOf<InlineViewModel>()
        // The prompt is always shown; the skip reply follows only when response data exists,
        // giving one or two bubbles.
        bubbles.add(ServerMessageViewModel(Id(conversationItem.messageId), skippedMessage ?: defaultPrompt))
        // the skip reply is only shown once response data is present
        if (conversationItem.responseData != null) {
            bubbles.add(ClientMessageViewModel(Id(conversationItem.messageId), skipThisQuestionMessage, syncStatus))
        }
        return bubbles
    }
}
