/*
 * Models the loading indicator as a start-aligned item whose accessibility text comes from a
 * string resource.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.R
import com.zennetec.snowchat.ui.controls.LoadingIndicatorControl
import com.zennetec.snowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class LoadingIndicatorViewModel : InlineViewModel(
  id = Id(MESSAGE_ID, OTHER_ID),
  accessibilityString = null,
  accessibilityStringRes = R.string.loading_content_description
) {

  /**
   * Returns true even for items of other types.
   */
  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    return true
  }

  override val controlClass: KClass<out InlineControl> get() = LoadingIndicatorControl::class

  /**
   * Every instance carries this same id pair, so all loading indicators share one identity.
   */
  companion object {
    const val MESSAGE_ID = "loading_message_id"
    const val OTHER_ID = "loading_other_id"
  }
}
