/*
 * Models a message with a link and its label, compared only by alignment and message text.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.LinkInlineControl

class LinkViewModel(
  id: Id,
  alignment: Alignment,
  message: String,
  val link: String,
  val label: String
) : MessageViewModel(id, alignment, message) {

  override val controlClass get() = LinkInlineControl::class
}
