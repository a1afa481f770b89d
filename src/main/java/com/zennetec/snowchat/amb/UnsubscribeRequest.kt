/*
 * Carries the two required fields of an unsubscribe message, with channel fixed by default.
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsubscribeRequest(
        var clientId: String,
        var subscription: String
) {
    var channel = "/meta/unsubscribe"
}
