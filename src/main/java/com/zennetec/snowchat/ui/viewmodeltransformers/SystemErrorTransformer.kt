/*
 * Turns a system error conversation item into a single error-styled server bubble, using the most
 * specific text the item's data offers.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import com.zennetec.snowchat.utilities.walk
import android.content.res.Resources
import com.zennetec.snowchat.R
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel.Id
import com.zennetec.snowchat.ui.models.ServerMessageViewModel
import com.zennetec.snowchat.ui.models.ServerMessageViewModel.Subtype

class SystemErrorTransformer(val resources: Resources) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        return mutableListOf<InlineViewModel>().apply {
            // Fallback order is the error handler's instruction, then the error message, then the
            // generic system_error string. Each walk yields null when a key is absent, so a
            // missing data map also ends at the string resource.
            this += ServerMessageViewModel(
                id = Id(conversationItem.messageId),
                message = conversationItem.data?.walk<String>("richControl", "uiMetadata", "error", "handler", "instruction") ?:
                          conversationItem.data?.walk<String>("richControl", "uiMetadata", "error", "message") ?:
                          resources.getString(R.string.system_error),
                subtype = Subtype.ERROR
            )
        }
    }
}
