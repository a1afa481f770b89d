/*
 * Models an image shown in the chat at a caller-chosen alignment and drawn by ImageOutputControl.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.ImageOutputControl
import com.zennetec.snowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class ImageOutputViewModel(
  id: Id,
  alignment: Alignment,
  val imageUrl: String,
  accessibilityString: String
) : InlineViewModel(
  id = id,
  alignment = alignment,
  accessibilityString = accessibilityString
) {
  /**
   * Alignment and accessibility text are left out of the match; only the image URL decides.
   */
  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    return otherItem is ImageOutputViewModel && otherItem.imageUrl == imageUrl
  }

  override val controlClass: KClass<out InlineControl> get() = ImageOutputControl::class
}
