/*
 * Reads the richControl map of a conversation item and turns its HTML value into at most one view
 * model, carrying a card flag from the style and an optional rounded width and height.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import com.zennetec.snowchat.utilities.walk
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.OutputHtmlCardViewModel
import com.zennetec.snowchat.ui.models.OutputHtmlViewModel
import kotlin.math.roundToInt

class HtmlTransformer() : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        // Style (Default is "inline")
        val style: String = conversationItem.data?.walk<Any>("richControl", "uiMetadata", "style") as? String ?: "inline"
        // Any style string other than "inline" marks a card. A missing or non-string style falls
        // back to "inline", so isCard is false.
        val isCard =  style != "inline"

        // Width
        val width: Int? = (conversationItem.data?.walk<Any>("richControl", "uiMetadata", "width") as? Double)?.roundToInt()

        // height
        val height: Int? = (conversationItem.data?.walk<Any>("richControl", "uiMetadata", "height") as? Double)?.roundToInt()

        //Rendering Style
        val renderStyle: String? = conversationItem.data?.walk<Any>("richControl", "renderStyle") as? String

        // Html Value
        val htmlValue: String? = conversationItem.data?.walk<Any>("richControl", "value") as? String

        if (htmlValue != null) {
            val messageId = InlineViewModel.Id(conversationItem.messageId, "htmloutput")
            // Whether renderStyle is present, not its value, picks the card view model. Both view
            // models get the same isCard flag.
            if (renderStyle == null) {
                result.add(OutputHtmlViewModel(messageId, htmlValue, isCard, width, height))
            }else{
                result.add(OutputHtmlCardViewModel(messageId, htmlValue, isCard, width, height))
            }
        }

        // Empty when the value is missing or is not a string.
        return result

    }


}
