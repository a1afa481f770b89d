/*
 * Turns an error item into exactly one ERROR server message, with the item's name and avatar. The
 * text is looked up in nested maps under richControl and uiMetadata. It tries
 * error.handler.instruction first, then error.message, and falls back to the system_error string
 * resource.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import inject.Inject

public class SystemErrorTransformer @Inject constructor(
    val resources: Resources
) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val arrayList = ArrayList<InlineViewModel>()

        // These keys are spread into the path, so the walk covers five keys and steps through the
        // first four.
        val instructionKeys = arrayOf("error", "handler", "instruction")
        var data: Map<*, *>? = conversationItem.data
        // A null data skips straight to the fallback lookups.
        var message: String? = if (data == null) {
            null
        } else {
            val path = arrayOf("richControl", "uiMetadata", *instructionKeys)
            // Walk down the nested maps along every key but the last one
            for (key in path.dropLast(1)) {
                val value = data?.get(key)
                data = value as? Map<*, *>
            }
            // The last key must hold a String, or the message stays null.
            data?.get(path.last()) as? String
        }
        // This second lookup runs only when no instruction string was found.
        if (message == null) {
            val messageKeys = arrayOf("error", "message")
            // The walk starts again from the item's data, because data was moved down to a nested
            // map or set to null by the first walk.
            var data2: Map<*, *>? = conversationItem.data

            val errorMessage = if (data2 == null) {
                null
            } else {
                val path = arrayOf("richControl", "uiMetadata", *messageKeys)
                for (key in path.dropLast(1)) {
                    val value = data2?.get(key)
                    data2 = value as? Map<*, *>
                }
                data2?.get(path.last()) as? String
            }
            if (errorMessage != null) {
                message = errorMessage
            } else {
                // When neither path holds a string, the localized system_error text is used, so
                // the message is never null.
                message = this.resources.getString(R.string.system_error)
            }
        }

        val id = InlineViewModel.Id(conversationItem.messageId)
        val subtype = ServerMessageViewModel.Subtype.ERROR

        val name = conversationItem.name

        val avatarUrl = conversationItem.avatarUrl

        // Exactly one ERROR view model is added every time, whichever source the text came from.
        arrayList.add(ServerMessageViewModel(id, message, name, avatarUrl, subtype))
        return arrayList
    }
}
