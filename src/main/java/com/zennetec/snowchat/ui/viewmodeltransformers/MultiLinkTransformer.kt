/*
 * Converts a conversation item into a server message that carries the header. A multi-link view
 * model follows it when the richControl value is a list. Each link map's context, action,
 * description and label default to empty strings.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import com.zennetec.snowchat.utilities.walk
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.Alignment
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.MultiLinkItem
import com.zennetec.snowchat.ui.models.MultiLinkViewModel
import com.zennetec.snowchat.ui.models.ServerMessageViewModel

class MultiLinkTransformer(): ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        // The header message is added whatever the links hold, so the result has one or two
        // entries.
        val header = conversationItem.data?.walk<Any>("richControl", "uiMetadata", "header") as? String ?: ""
        result.add(
            ServerMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId),
                header
            )
        )

        val links = mutableListOf<MultiLinkItem>()
        @Suppress("UNCHECKED_CAST")
        val linkValues = conversationItem.data?.walk<Any>("richControl", "value") as? List<Map<String, Any?>>
        linkValues?.let {
            it.forEach { item ->
                val context = item["context"] as String? ?: ""
                val action = item["action"] as String? ?: ""
                val description = item["description"] as String? ?: ""
                val label = item["label"] as String? ?: ""
                links.add(
                    MultiLinkItem(
                        context,
                        action,
                        description,
                        label
                    )
                )
            }

            // An empty list still yields a multi-link view model with no links. It is left out
            // only when the value is missing or is not a list.
            result.add(
                MultiLinkViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    Alignment.START,
                    header,
                    links
                )
            )
        }

        return result

    }

}
