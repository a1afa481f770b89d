/*
 * Holds the four required fields of a media upload result.
 */
package com.zennetec.snowchat.utilities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
        val isImage:Boolean,
        val mediaUrl :String,
        val name :String,
        val state :String
)
