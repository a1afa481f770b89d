/*
 * Models a start-aligned yes/no prompt whose message doubles as its accessibility text and which
 * BooleanControl draws.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.BooleanControl
import com.zennetec.snowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class BooleanViewModel(
  id: Id,
  val message: String,
  val yes: String,
  val no: String
) : InlineViewModel(
  id = id,
  alignment = Alignment.START,
  accessibilityString = message
) {
  /**
   * Any other BooleanViewModel matches, whatever its message or answer labels.
   */
  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    return otherItem is BooleanViewModel
  }

  override val controlClass: KClass<out InlineControl> get() = BooleanControl::class
}
