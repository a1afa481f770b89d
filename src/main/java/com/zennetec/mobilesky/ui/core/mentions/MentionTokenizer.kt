/*
 * Finds where a mention query starts, returning the index of the nearest '@' before the cursor or
 * -1 when there is none.
 */
package com.zennetec.mobilesky.ui.core.mentions

class MentionTokenizer {
    fun findQueryStart(text: CharSequence, index: Int): Int {
        if (text.isEmpty() || text.length < index) {
            return -1
        } else {
            var i: Int = index - 1
            val textChars: String = text.subSequence(0, index).toString()
            while (i > 0 && textChars[i] != '@') {
                i--
            }
            // The loop stops at 0 without testing it, so index 0 is checked here.
            return if (i < 1 && textChars.isNotEmpty() && textChars[i] != '@') -1 else i
        }
    }
}
