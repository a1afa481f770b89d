/*
 * Holds the three advice fields; any of them is null when the server leaves it out.
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Advice(
    var interval: Long?,
    var timeout: Long?,
    var reconnect: String?
)
