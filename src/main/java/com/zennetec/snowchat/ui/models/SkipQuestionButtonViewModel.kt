package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.controls.inline.SkipQuestionButtonControl
import kotlin.reflect.KClass

/**
 *  View model for Skip Question Button.
 *
 *  @param id Unique identifier for this view model.
 *  @param skipQuestionButtonText  Text to be displayed in the button.
 */
class SkipQuestionButtonViewModel(
    id: Id,
    val skipQuestionButtonText: String
) : InlineViewModel(
    id = id,
    accessibilityString = skipQuestionButtonText
) {
    override val controlClass: KClass<out InlineControl>
        get() = SkipQuestionButtonControl::class

    /**
     * Two skip buttons count as visually the same whenever their text matches. The id is ignored,
     * so a new id with the same label is unchanged.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is SkipQuestionButtonViewModel &&
                otherItem.skipQuestionButtonText == skipQuestionButtonText
    }
}
