/*
 * Creates a ServerMessageViewHolder for the container, handing it this control's LinkLauncher.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.ViewGroup

import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.utilities.LinkLauncher

open class ServerMessageInlineControl(
	val linkLauncher: LinkLauncher
) : InlineControl {

	override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
		return ServerMessageViewHolder(inlineControlContainerView, linkLauncher)
	}
}
