/*
 * Subscribes a client to a subscription; channel is fixed at "/meta/subscribe".
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeRequest(var clientId:String,
                       var subscription:String
                       ){
    var channel = "/meta/subscribe"
}
