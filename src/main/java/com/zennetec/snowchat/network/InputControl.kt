/*
 * Holds an input control's nullable UI type and metadata for Moshi.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InputControl(val uiType: String?, val uiMetadata: InputControlUiMetadata?)
