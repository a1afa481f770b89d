package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

// UiMetadata is a data class that represents the metadata for UI elements.
// Its JSON adapter is generated using Moshi codegen.
@JsonClass(generateAdapter = true)
data class UiMetadata(val inputControls: List<InputControl>)
