/*
 * Builds one start-aligned link view model from the action, header and label in a conversation
 * item's richControl. It returns nothing when the action is absent.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import com.zennetec.snowchat.utilities.walk
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.Alignment
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.LinkViewModel

class LinkTransformer: ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        // Without a string action, the empty list is returned at once.
        val action = conversationItem.data?.walk<Any>("richControl", "value", "action") as? String ?: return result
        val header = conversationItem.data?.walk<Any>("richControl", "uiMetadata", "header") as? String ?: ""
        // A missing label falls back to the action itself, and a missing header falls back to an
        // empty string.
        val label = conversationItem.data?.walk<Any>("richControl", "uiMetadata", "label") as? String ?: action

        result += LinkViewModel(
            InlineViewModel.Id(conversationItem.messageId),
            Alignment.START,
            header,
            action,
            label
        )

        return result

    }

}
