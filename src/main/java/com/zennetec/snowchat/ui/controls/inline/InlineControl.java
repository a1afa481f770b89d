/*
 * Inline controls expose one operation: building an InlineControlViewHolder inside a parent
 * ViewGroup.
 */
package com.zennetec.snowchat.ui.controls.inline;

import android.view.ViewGroup;

import com.zennetec.snowchat.ui.InlineControlViewHolder;

public interface InlineControl {
    InlineControlViewHolder configure(ViewGroup parent);
}
