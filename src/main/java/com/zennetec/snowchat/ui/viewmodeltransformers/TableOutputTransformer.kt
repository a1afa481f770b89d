package com.zennetec.snowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.snowchat.R
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.Alignment
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel.Id
import com.zennetec.snowchat.ui.models.TableOutputViewModel

class TableOutputTransformer(val resources: Resources) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        return mutableListOf<InlineViewModel>().apply {
            // If data, richControl or uiMetadata is missing or is not a map, the list stays empty
            // and no table is shown.
            conversationItem.data?.dig<Map<*, *>>("richControl")?.dig<Map<*, *>>("uiMetadata")?.let {
                // The label must be present as a String, since the cast throws otherwise. Headers
                // and data pass through as found under uiMetadata.
                this += TableOutputViewModel(
                    id = Id(conversationItem.messageId),
                    alignment = Alignment.START,
                    // Label for TalkBack to know it's a table, not just text
                    contentDescription = "${it["label"] as String} ${resources.getString(R.string.table_content_description)}",
                    label = it["label"] as String,
                    headers = it.dig("headers"),
                    data = it.dig("data")
                )
            }
        }
    }
}
