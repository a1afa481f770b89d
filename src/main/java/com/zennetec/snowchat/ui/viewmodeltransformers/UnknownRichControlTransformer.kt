/*
 * Fallback transformer that turns any conversation item into a single server-message view model
 * naming its rich control's uiType and value, so an unsupported control still shows as text.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import com.zennetec.snowchat.utilities.walk
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.ServerMessageViewModel

class UnknownRichControlTransformer : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        return listOf(
            ServerMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId, "unknown"),
                "Unsupported control of type ${conversationItem.data?.walk<String>("richControl", "uiType") ?: "(null)"} with value ${conversationItem.data?.walk<String>("richControl", "value") ?: "(null)"}"
            )
        )
    }
}
