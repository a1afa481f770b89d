/*
 * Inline control that wraps the given container in a LoadingIndicatorViewHolder and returns it.
 */
package com.zennetec.snowchat.ui.controls

import android.view.ViewGroup
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.controls.inline.InlineControl

/**
 * Engages a control that displays a loading indicator
 */
class LoadingIndicatorControl : InlineControl {
    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        // Creates a new holder on each call.
        return LoadingIndicatorViewHolder(inlineControlContainerView)
    }
}
