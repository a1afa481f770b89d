package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

/**
 * Optional configurations for the contact-agent and new-conversation buttons.
 */
@JsonClass(generateAdapter = true)
data class TopButtons(
  var contactAgent: TopButtonConfig?,
  var newConversation: TopButtonConfig?
)
