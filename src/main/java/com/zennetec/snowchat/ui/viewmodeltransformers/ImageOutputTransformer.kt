/*
 * Turns the richControl value of a conversation item into a single start-aligned image view model
 * with a localized content description, or returns an empty list.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.snowchat.R
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.Alignment
import com.zennetec.snowchat.ui.models.ImageOutputViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel

class ImageOutputTransformer(
    val resources: Resources
): ItemTransformer {
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()
        // The generic types of the map are not checked at runtime. Missing data or a richControl
        // that is not a map gives null, which leads to an empty result.
        val richControl = conversationItem.data?.get("richControl") as? Map<String, Any>
        if (richControl != null) {
            val image = richControl["value"] as? String
            if (image != null) {
                // The id is built from the message id alone, with no suffix, unlike the id used
                // for HTML output.
                val messageId = InlineViewModel.Id(conversationItem.messageId)
                result.add(
                    ImageOutputViewModel(
                        messageId,
                        Alignment.START,
                        image,
                        resources.getString(R.string.image_content_description)
                    )
                )
            }
        }

        return result
    }

}
