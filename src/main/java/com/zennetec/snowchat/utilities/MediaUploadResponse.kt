/*
 * Moshi-parsed upload reply whose single required field is result.
 */
package com.zennetec.snowchat.utilities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaUploadResponse(
    val result: Result
)
