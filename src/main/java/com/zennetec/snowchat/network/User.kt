package com.zennetec.snowchat.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// User represents a user object.
// The properties are customized with specific names using the @Json annotation provided by Moshi.
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "user_avatar") val avatarPath: String? = null,
    @Json(name = "user_sys_id") val sysId: String? = null,
    @Json(name = "user_name") val name: String? = null,
    @Json(name = "user_display_name") val displayName: String? = null,
    @Json(name = "user_initials") val initials: String? = null,
)
