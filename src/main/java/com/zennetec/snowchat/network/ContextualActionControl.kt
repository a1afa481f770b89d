package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

/**
 * Data class for the control of a contextual action.
 */
@JsonClass(generateAdapter = true)
data class ContextualActionControl(
        /* Represents the type of UI control associated with the action. */
        val uiType: String?,

        /* Contains the UI metadata associated with the action. */
        val uiMetadata: UiMetadata
)
