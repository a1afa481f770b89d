/*
 * Turns a system action item into at most one inline view model. It reads the string at
 * data["actionMessage"]["message"] and wraps it with the item's message id.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SystemActionMessageViewModel
import inject.Inject

public class SystemActionMessageTransformer @Inject constructor(
    val resources: Resources
) : ItemTransformer {

    /**
     * Returns an empty list when data is null, when actionMessage is not a map, or when message is
     * not a string.
     */
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val arrayList = ArrayList<InlineViewModel>()
        var data: Map<*, *>? = conversationItem.data
        if (data != null) {
            val keys = arrayOf("actionMessage", "message")
            // Walk down the nested maps along every key but the last one
            for (key in keys.dropLast(1)) {
                val value = data?.get(key)
                // A value that is not a map becomes null, so later lookups give null and nothing
                // is added.
                data = value as? Map<*, *>
            }
            // For example, data {"actionMessage": {"message": "Chat ended"}} gives one view model
            // with the text "Chat ended".
            val value = data?.get(keys.last()) as? String
            if (value != null) {
                arrayList.add(SystemActionMessageViewModel(InlineViewModel.Id(conversationItem.messageId), value))
            }
        }
        return arrayList
    }
}
