package com.zennetec.snowchat.ui

/**
 * Data class, so equal visibility and text compare equal.
 */
data class ViewState(
    /** The `visibility` values from [View]s. */
    val visibility: Int,
    /** Optional text for the view. */
    val text: String? = null
)
