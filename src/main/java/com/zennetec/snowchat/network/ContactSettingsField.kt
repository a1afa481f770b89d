/*
 * Label and value pair used for ContactSettings email and phone.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactSettingsField(
    val label: String?,
    val value: String?
)
