/*
 * Holds the nullable list of TopButtonConfig options for an input control.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InputControlUiMetadata(val options: List<TopButtonConfig>?)
