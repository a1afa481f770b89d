/*
 * Turns a text output item into at most one server bubble holding the text at richControl.value.
 * The bubble is styled as an agent message for live-agent items and as a regular message
 * otherwise. Without that text the list is empty.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import com.zennetec.snowchat.utilities.walk
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel.Id
import com.zennetec.snowchat.ui.models.ServerMessageViewModel

class OutputTextTransformer() : ItemTransformer {
    override fun transformToViewModels(conversationItem: ConversationItem): MutableList<InlineViewModel> {
        val messages = mutableListOf<InlineViewModel>()

        conversationItem.data?.walk<String>("richControl", "value")?.let {
            messages.add(ServerMessageViewModel(Id(conversationItem.messageId), it, if (conversationItem.isLiveAgentItem) ServerMessageViewModel.Subtype.AGENT else ServerMessageViewModel.Subtype.REGULAR))
        }

        return messages
    }
}
