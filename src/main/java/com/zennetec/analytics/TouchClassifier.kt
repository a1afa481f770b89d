/*
 * Finds the view under a motion event and classifies the touch on it. When the isBgUpload config
 * flag is set, every touch is MATCH and no lookup happens. Otherwise a hidden or disabled view is
 * PARTIAL, and any other view goes through the rules in order.
 */
package com.zennetec.analytics

import android.view.MotionEvent
import android.view.View

class TouchClassifier(private val defaultResult: TouchResult) {

    /**
     * Order decides precedence, because the first rule that returns something other than NONE
     * wins. For example, a clickable view inside a scroll view gets ClickableRule's MATCH before
     * ScrollableRule is asked.
     */
    private val rules = listOf<ViewRule>(
        InteractionClassifier,
        ClickableRule,
        ScrollableRule,
        RefreshRule,
        TextViewRule,
        ListRule
    )

    private fun classifyWithRules(view: View): TouchResult {
        for (viewRule in rules) {
            val value = viewRule.classify(view)
            if (value != TouchResult.NONE) {
                val s = ""
                Logger.log(0, s, ViewUtils.describeView(view), value.name, viewRule.toString())
                return value
            }
        }
        // Used only when every rule returns NONE. This is distinct from the NONE returned when no
        // view lies under the event.
        return defaultResult
    }

    fun classify(view: View, motionEvent: MotionEvent): TouchResult {
        return if (Config.getInstance().isBgUpload) {
            TouchResult.MATCH
        } else {
            val findViewAtEvent: View? = ViewUtils.findViewAtEvent(motionEvent, view)
            if (findViewAtEvent != null) {
                val tag = decodeString("")
                Logger.log(0, tag, ViewUtils.describeView(findViewAtEvent))
                val s1 = ""
                // Visibility is checked before enablement, so a view that is both hidden and
                // disabled is logged with the hidden message.
                return if (!findViewAtEvent.isShown) {
                    Logger.log(0, s1, ViewUtils.describeView(findViewAtEvent))
                    TouchResult.PARTIAL
                } else if (!findViewAtEvent.isEnabled) {
                    Logger.log(0, tag, ViewUtils.describeView(findViewAtEvent))
                    TouchResult.PARTIAL
                } else {
                    classifyWithRules(findViewAtEvent)
                }
            } else {
                TouchResult.NONE
            }
        }
    }

    companion object {
        /**
         * Decodes a string by XOR-ing its characters with two alternating keys,
         * starting from the last character.
         */
        @JvmStatic
        fun decodeString(encoded: Any?): String {
            // A null or non-String argument makes this cast throw.
            val s = encoded as String
            val length = s.length
            val chars = CharArray(length)
            var i = length - 1
            while (i >= 0) {
                chars[i] = (s[i].toInt() xor 0x30).toChar()
                val next = i - 1
                if (next < 0) {
                    break
                }
                chars[next] = (s[next].toInt() xor 0x61).toChar()
                i = next - 1
            }
            return String(chars)
        }
    }
}
