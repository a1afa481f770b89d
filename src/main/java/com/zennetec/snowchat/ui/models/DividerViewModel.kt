/*
 * Models an unaligned divider row whose id is built from a message id and another id, with
 * accessibility text taken from a string resource.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.R
import com.zennetec.snowchat.ui.controls.inline.DividerControl
import com.zennetec.snowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class DividerViewModel(messageId: String?, otherId: String) : InlineViewModel(
  id = Id(messageId, otherId),
  alignment = Alignment.NONE,
  accessibilityString = null,
  accessibilityStringRes = R.string.divider_content_description
) {
  /**
   * Returns true for any item, divider or not, so only the id can set two dividers apart.
   */
  override fun hasSameVisualRepresentation(otherItem: InlineViewModel) = true

  override val controlClass: KClass<out InlineControl> get() = DividerControl::class
}
