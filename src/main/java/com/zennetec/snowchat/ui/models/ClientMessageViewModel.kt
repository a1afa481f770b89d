/*
 * Models a message bubble sent by the client, always end-aligned, with a sync status and an
 * optional input mask; subclasses reuse its comparison and can swap the control class.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.ClientMessageInlineControl
import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.snowchat.ui.viewmodeltransformers.ViewModelPresentationState
import kotlin.reflect.KClass

open class ClientMessageViewModel(
  id: Id,
  message: String,
  val syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
  accessibilityString: String? = null,
  val maskType: TextInputTransformer.MaskType = TextInputTransformer.MaskType.NONE
) : MessageViewModel(id, Alignment.END, message, accessibilityString) {

  override val controlClass: KClass<out InlineControl> get() = ClientMessageInlineControl::class

  /**
   * Builds on the message check of alignment and text and adds sync status, so a bubble whose sync
   * status changes counts as a visual change.
   */
  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    return super.hasSameVisualRepresentation(otherItem) &&
      otherItem is ClientMessageViewModel &&
      otherItem.syncStatus == syncStatus
  }
}
