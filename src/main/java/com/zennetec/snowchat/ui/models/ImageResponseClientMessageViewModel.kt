/*
 * Models an image sent by the client; the URL is also passed up as the message text, so the
 * inherited check of alignment, text and sync status applies to the URL.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.ImageResponseControl
import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.viewmodeltransformers.ViewModelPresentationState
import kotlin.reflect.KClass

class ImageResponseClientMessageViewModel(
  id: Id,
  val imageUrl: String,
  accessibilityString: String,
  syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
) : ClientMessageViewModel(id, imageUrl, syncStatus, accessibilityString) {

  override val controlClass: KClass<out InlineControl> get() = ImageResponseControl::class

  /**
   * The added type check means a plain client message with the same text as the URL never matches.
   */
  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    return super.hasSameVisualRepresentation(otherItem) &&
      otherItem is ImageResponseClientMessageViewModel &&
      otherItem.syncStatus == syncStatus
  }
}
