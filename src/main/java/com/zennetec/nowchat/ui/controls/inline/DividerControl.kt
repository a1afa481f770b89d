/*
 * An inline control whose configure call returns a new divider view holder built in the given
 * container.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.ViewGroup
import com.zennetec.nowchat.ui.InlineControlViewHolder

class DividerControl : InlineControl {
    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return DividerViewHolder(inlineControlContainerView)
    }
}
