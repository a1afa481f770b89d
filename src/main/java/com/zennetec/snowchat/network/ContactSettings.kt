/*
 * Contact settings payload with a status flag and optional email and phone fields.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactSettings (
    val status: Boolean?,
    val email: ContactSettingsField?,
    val phone: ContactSettingsField?
)
