/*
 * Holds a channel, client id and arbitrary data payload for JSON.
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishMessage(
        var channel:String,
        var clientId:String,
        var data:Any
)
