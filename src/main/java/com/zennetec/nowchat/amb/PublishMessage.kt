/*
 * Holds the channel, client id and payload of a Bayeux publish message.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

/**
 * Moshi generates a JSON adapter for this class at build time.
 */
@JsonClass(generateAdapter = true)
data class PublishMessage(
	var channel: String,
	var clientId: String,
	var data:Any
)
