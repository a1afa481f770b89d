/*
 * Describes a start-aligned chat item for the all-topics button, carrying its label and topic
 * categories, with the label also serving as accessibility text.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.AllTopicsButtonControl
import com.zennetec.snowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class AllTopicsButtonViewModel(
  id: Id,
  val allTopicsButtonText: String,
  val topics: List<TopicPickerCategory>
) : InlineViewModel(
  id = id,
  alignment = Alignment.START,
  accessibilityString = allTopicsButtonText
) {
  /**
   * Only the button text is compared, so a change in topics alone does not count as a visual
   * change.
   */
  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    return otherItem is AllTopicsButtonViewModel &&
      otherItem.allTopicsButtonText == allTopicsButtonText
  }

  override val controlClass: KClass<out InlineControl> get() = AllTopicsButtonControl::class
}
