package com.zennetec.mobilesky.ui.core.mentions

import android.graphics.Typeface
import android.text.style.StyleSpan
import com.zennetec.sdk.rest.models.general.Mention

/**
 * Marks the "@name" text of one inserted mention (shown in bold) and carries the mention it
 * stands for, so edits of the text can find and drop it again.
 */
class MentionSpan(val mention: Mention) : StyleSpan(Typeface.BOLD)
