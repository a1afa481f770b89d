package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.R
import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.controls.inline.TypingIndicatorControl
import kotlin.reflect.KClass

/**
 * Creates a View Model class used to indicate that the agent is typing. [TypingIndicatorControl]
 * is associated with an instance of this view model.
 *
 */
class TypingIndicatorViewModel(id: String?) : InlineViewModel(
    Id(id, TYPING_INDICATOR_ID),
    accessibilityString = null,
    accessibilityStringRes = R.string.agent_typing_content_description
) {
    companion object {
        const val TYPING_INDICATOR_ID = "typing_indicator_id"
    }

    /**
     * Returns true for any otherItem, even one of another type, so a typing indicator never counts
     * as a visual change.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean = true
    override val controlClass: KClass<out InlineControl>
        get() = TypingIndicatorControl::class
}
