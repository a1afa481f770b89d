/*
 * Identifies a push and the chosen action, with optional response text. Every property defaults to
 * null.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class PushProperties (
    @SerializedName("PushId")
    val pushId: String? = null,
    @SerializedName("PushActionId")
    val pushActionId: String? = null,
    @SerializedName("ResponseText")
    val responseText: String? = null
)
