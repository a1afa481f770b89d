/*
 * Supplies a WaitingForAgentViewHolder built on the given parent for the waiting-for-agent row.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.ViewGroup
import com.zennetec.snowchat.ui.InlineControlViewHolder

class WaitingForAgentControl : InlineControl {
    override fun configure(parentView: ViewGroup) : InlineControlViewHolder {
        return WaitingForAgentViewHolder(parentView)
    }
}
