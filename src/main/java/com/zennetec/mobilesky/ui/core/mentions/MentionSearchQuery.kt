package com.zennetec.mobilesky.ui.core.mentions

/**
 * One search for people to mention: where the instance answers it, the text typed after "@", and
 * the cursor position when it was typed.
 */
data class MentionSearchQuery(
    val redirectUrl: String,
    val searchTerm: String,
    val cursorPosition: Int
)
