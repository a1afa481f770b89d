/*
 * Builds the chat bubbles for a free-text question, with one list for each presentation state that
 * InputItemTransformer asks for. Each state starts with the bot's prompt bubble, falling back to a
 * default prompt, unless the item belongs to a live agent. The collapsed state adds the user's
 * answer, decoded from Option JSON and masked according to the item's maskType. The skipped state
 * adds a skip notice instead, and the expanded state shows only the prompt.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import com.zennetec.snowchat.utilities.walk
import android.content.res.Resources
import com.zennetec.snowchat.R
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.ClientMessageViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel.Id
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.ServerMessageViewModel
import com.zennetec.snowchat.ui.viewmodeltransformers.ViewModelPresentationState.Collapsed.SyncStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TextInputTransformer(
    val resources: Resources,
    val moshi: Moshi,
) : InputItemTransformer(resources) {
    /**
     * Both strings are resolved once at construction, so the resources must be usable when the
     * transformer is built.
     */
    private val defaultPrompt = resources.getString(R.string.please_enter_your_response)
    private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)

    /**
     * Passed to the client bubble so an answer can be shown plainly (NONE) or masked (SECURE).
     */
    enum class MaskType {
        NONE, SECURE;

        companion object {
            // Only an exact MaskType name matches. An absent maskType or any other string means NONE.
            fun of(item: ConversationItem) = item.data?.walk<String>("richControl", "uiMetadata", "maskType")
                ?.let { type -> values().firstOrNull { mask -> mask.name == type } } ?: NONE
        }
    }

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        userPrompt: String?,
        ourResponse: String?,
        syncStatus: SyncStatus
    ): List<InlineViewModel> {
        return mutableListOf<InlineViewModel>().apply {
            // Show the bot's message bubble unless this is a live agent item
            if(!conversationItem.isLiveAgentItem)
                this += ServerMessageViewModel(
                    id = Id(conversationItem.messageId),
                    message = userPrompt ?: defaultPrompt
                )

            // If there's a response, show the user's message bubble
            ourResponse?.let {
                when {
                    else -> {
                        // The response is stored as serialized Option JSON with an untyped value.
                        // Moshi throws on malformed JSON, and a JSON null yields a null option,
                        // which gives an empty message.
                        val itemAdapter: JsonAdapter<Option<Any>> = moshi.adapter(Types.newParameterizedType(Option::class.java, Any::class.java))
                        val option = itemAdapter.fromJson(it)
                        val maskType = MaskType.of(conversationItem)

                        // The client Id adds a client suffix so it differs from the server bubble
                        // that shares this messageId.
                        this += ClientMessageViewModel(
                            id = Id(conversationItem.messageId, "client"),
                            message = option?.displayValue ?: "",
                            syncStatus = syncStatus,
                            maskType = maskType
                        )
                    }
                }
            }
        }
    }

    override fun transformExpanded(
        conversationItem: ConversationItem,
        userPrompt: String?
    ): List<InlineViewModel> {
        return mutableListOf<InlineViewModel>().apply {
            val prompt = userPrompt ?: defaultPrompt
            if(!conversationItem.isLiveAgentItem)
                this += ServerMessageViewModel(id = Id(conversationItem.messageId), message = prompt)
        }
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        userPrompt: String?,
        syncStatus: SyncStatus
    ): List<InlineViewModel> {
        return mutableListOf<InlineViewModel>().apply {
            if(!conversationItem.isLiveAgentItem)
                this += ServerMessageViewModel(
                    id = Id(conversationItem.messageId),
                    message = userPrompt ?: defaultPrompt
                )

            // A skip bubble appears only once response data exists; without it the list holds at
            // most the prompt.
            if(conversationItem.responseData != null)
                this += ClientMessageViewModel(
                    id = Id(conversationItem.messageId),
                    message = skipThisQuestionMessage,
                    syncStatus = syncStatus
                )
        }
    }
}
