/*
 * Base for text bubbles: the message stands in for accessibility text when none is given, and two
 * bubbles match when alignment and text agree.
 */
package com.zennetec.snowchat.ui.models

abstract class MessageViewModel(
  id: Id,
  alignment: Alignment,
  val message: String,
  accessibilityString: String? = null
) : InlineViewModel(
  id = id,
  alignment = alignment,
  accessibilityString = accessibilityString ?: message
) {

  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    return otherItem is MessageViewModel &&
      this.alignment == otherItem.alignment &&
      this.message == otherItem.message
  }
}
