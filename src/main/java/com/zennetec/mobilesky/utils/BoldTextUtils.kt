package com.zennetec.mobilesky.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan

/**
 * Utility class for handling bold text operations
 */
class BoldTextUtils {
    companion object {
        /**
         * Creates a SpannableString in which the text following [textToBoldInverse] is bold
         *
         * @param fullText The complete text to be displayed
         * @param textToBoldInverse The substring after which the rest of the text is bold (matched ignoring case)
         * @return SpannableString with appropriate bold formatting applied
         */
        fun createBoldSpan(fullText: String, textToBoldInverse: String): SpannableString {
            // Only the first match counts, compared ignoring case. For example, "Due: Friday" with
            // "due:" matches at 0, so bolding starts at 4 and covers " Friday". An empty search
            // string matches at 0 and bolds the whole text. No match leaves the text plain.
            return SpannableString(fullText).apply {
                val matchIndex = fullText.indexOf(textToBoldInverse, 0, true)
                if (matchIndex >= 0) {
                    val startIndex = matchIndex + textToBoldInverse.length
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        fullText.length,
                        0
                    )
                }
            }
        }
    }
}
