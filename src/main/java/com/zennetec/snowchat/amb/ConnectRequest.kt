/*
 * Body for a Bayeux connect call; callers supply clientId and id, while connectionType and channel
 * have default values.
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectRequest(
    var clientId: String,
    var connectionType: String = "long-polling",
    var channel: String = "/meta/connect",
    var id: String
)
