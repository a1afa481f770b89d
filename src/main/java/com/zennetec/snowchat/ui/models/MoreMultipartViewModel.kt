/*
 * Models an unaligned inline item carrying a text, with no accessibility string, matched to
 * another of its type only when the text is equal.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.MoreMultipartInlineControl

class MoreMultipartViewModel(id: Id, val text: String) : InlineViewModel(
  id = id,
  alignment = Alignment.NONE,
  accessibilityString = null
) {
  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    return otherItem is MoreMultipartViewModel &&
      otherItem.text == text
  }

  override val controlClass get() = MoreMultipartInlineControl::class
}
