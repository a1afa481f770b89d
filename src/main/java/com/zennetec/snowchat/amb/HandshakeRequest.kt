/*
 * Holds a handshake request whose three properties start with fixed values.
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HandshakeRequest {
    var channel = "/meta/handshake"
    var version = "1.0"
    var supportedConnectionTypes = arrayOf("long-polling")
}
