/*
 * Maps a table rich control to one table view model read from the item's richControl.uiMetadata
 * map, or to an empty list when that map is absent.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import com.zennetec.snowchat.utilities.walk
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
            conversationItem.data?.walk<Map<*, *>>("richControl", "uiMetadata")?.let {
                // The label is cast with a plain as String, so a missing or non-string label
                // throws here. Headers and data become null when they are not lists. Example: a
                // label of Orders gives a TalkBack string of Orders followed by the table
                // description.
                this += TableOutputViewModel(
                    id = Id(conversationItem.messageId),
                    alignment = Alignment.START,
                    // Label for TalkBack to know it's a table, not just text
                    accessibilityString = "${it["label"] as String} ${resources.getString(R.string.table_content_description)}",
                    title = it["label"] as String,
                    columnNames = it["headers"] as? List<String>,
                    rows = it["data"] as? List<List<String>>
                )
            }
        }
    }
}
