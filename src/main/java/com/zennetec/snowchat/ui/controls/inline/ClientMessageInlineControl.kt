/*
 * Creates the inline control for client messages by giving the container view, link launcher and
 * interaction handler to a ClientMessageViewHolder. The control keeps no other state.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.ViewGroup

import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.utilities.LinkLauncher

class ClientMessageInlineControl(val linkLauncher: LinkLauncher, val uiInteractionHandler: UIInteractionHandler): InlineControl {

    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return ClientMessageViewHolder(inlineControlContainerView, linkLauncher, uiInteractionHandler)
    }

}
