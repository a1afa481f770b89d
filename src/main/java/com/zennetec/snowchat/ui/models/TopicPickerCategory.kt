package com.zennetec.snowchat.ui.models

import com.squareup.moshi.JsonClass

/**
 * Data class which groups a list of topic [Option]s under an optional label.
 */
@JsonClass(generateAdapter = true)
data class TopicPickerCategory(
    val label: String?,
    val topics: List<Option<String>>
)
