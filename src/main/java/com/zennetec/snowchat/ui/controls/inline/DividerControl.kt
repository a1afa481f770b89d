/*
 * Inline control whose configure step only creates a divider view holder in the given container.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.ViewGroup

import com.zennetec.snowchat.ui.InlineControlViewHolder

class DividerControl : InlineControl {
    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return DividerViewHolder(inlineControlContainerView)
    }
}
