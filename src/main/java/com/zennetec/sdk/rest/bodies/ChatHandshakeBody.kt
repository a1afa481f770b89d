/*
 * Gson body for a chat handshake that pairs a session request and a submitted form with a context.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

/**
 * The context is a JsonElement, so it can hold any JSON shape.
 */
data class ChatHandshakeBody(
    @SerializedName("Context")           val context: JsonElement,
    @SerializedName("SessionRequestDto") val sessionRequestDto: SessionRequestDto,
    @SerializedName("SubmittedForm")     val submittedForm: SubmittedForm
)
