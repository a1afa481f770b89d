package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.controls.inline.WaitingForAgentControl
import kotlin.reflect.KClass

/**
 * Creates a View Model class used to indicate that the end user is waiting for the agent.
 * [WaitingForAgentControl] is associated with an instance of this class.
 *
 */
class WaitingForAgentViewModel(
    id: String?,
    message: String
) : MessageViewModel(Id(id, WAITING_FOR_AGENT_OTHER_ID), Alignment.NONE, message) {
    companion object {
        const val WAITING_FOR_AGENT_OTHER_ID = "waiting_for_agent_other_id"
    }

    /**
     * Returns true for any otherItem, even one with different message text, so a changed message
     * alone never counts as a visual change.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean = true
    override val controlClass: KClass<out InlineControl>
        get() = WaitingForAgentControl::class
}
