/*
 * Turns a conversation item that marks a web-search session starting or ending into a single
 * WebSearchViewModel, which carries a status string resource and an active flag. Every other
 * message type yields an empty list.
 */
package com.zennetec.nowchat.ui.webSearch

import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.providers.StringValue
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer
import javax.inject.Inject

class WebSearchTransformer @Inject constructor(
) : ItemTransformer {
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        // Other types return early, so only the two web-search types reach the list below. For
        // example, END_WEB_SEARCH gives the ended message with isActive false.
        val (messageResId, isActive) = when (conversationItem.type) {
            MessageType.START_WEB_SEARCH -> Pair(
                StringValue.StringResource(R.string.web_search_session_started),
                true,
            )

            MessageType.END_WEB_SEARCH -> Pair(
                StringValue.StringResource(R.string.web_search_session_ended),
                false,
            )

            else -> return emptyList()
        }
        return listOf(
            WebSearchViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                statusMessage = messageResId,
                isActive = isActive,
            )
        )
    }
}
