/*
 * Base class for the touch rules used by TouchClassifier. Each rule returns NONE from classify to
 * pass the touch on to the next rule. The helpers test view types and catch NoClassDefFoundError,
 * so a library class missing at runtime counts as no match instead of crashing. They also limit
 * gesture checks to a short recent window.
 */
package com.zennetec.analytics

import android.view.View
import androidx.appcompat.widget.ButtonBarLayout
import androidx.core.view.ScrollingView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal sealed class ViewRule {

    /**
     * A gesture is recent only while elapsedTime minus its eventTime is below this value. For
     * example, 1250 - 1160 = 90 counts as recent, while 1250 - 1150 = 100 does not.
     */
    private val windowMs = 100


    protected fun isMatchingType(view: View): Boolean {
        return ViewUtils.isCategory(ViewTypes.INTERACTIVE, view)
    }

    protected fun isButtonBarLayout(view: View): Boolean {
        // If the class is absent at runtime, the type check throws NoClassDefFoundError and the
        // result is false.
        return try {
            view is ButtonBarLayout
        } catch (ignore: NoClassDefFoundError) {
            false
        }
    }

    /**
     * Returns null when there is no last gesture or when it falls outside windowMs.
     */
    protected fun getRecentState(tracker: GestureTracker): TouchRecord? {
        val lastGesture = tracker.lastGesture
        return if (lastGesture != null && AnalyticsSession.getInstance().elapsedTime - lastGesture
                .eventTime < windowMs
        ) {
            lastGesture
        } else null
    }

    /**
     * True only when the recent gesture is a HOLD, which RefreshRule needs for its match.
     */
    protected val isInState: Boolean
        get() {
            val recentState: TouchRecord? = getRecentState(GestureTracker.getInstance())
            return recentState != null && (recentState.type == GestureType.HOLD)
        }

    protected fun isSwipeRefreshLayout(view: View): Boolean {
        return try {
            view is SwipeRefreshLayout
        } catch (ignore: NoClassDefFoundError) {
            false
        }
    }

    protected fun isScrollingView(view: View): Boolean {
        return try {
            view is ScrollingView
        } catch (ignore: NoClassDefFoundError) {
            false
        }
    }

    /**
     * Walks the view and its parents until a parent is not a View. Returns true as soon as any of
     * them is a TabLayout.
     */
    protected fun hasTabLayoutAncestor(view: View): Boolean {
        var parent: View? = view
        while (true) {
            if (parent == null) {
                return false
            }
            if (TabLayoutCheck.invoke(parent)) {
                break
            }
            parent = parent.parent as? View
        }
        return true
    }

    abstract fun classify(view: View): TouchResult

    companion object {
        /**
         * Decodes a string by XOR-ing its characters with two alternating keys,
         * starting from the last character.
         */
        @JvmStatic
        fun decodeText(encoded: Any?): String {
            val s = encoded as String
            val length = s.length
            val chars = CharArray(length)
            var i = length - 1
            while (i >= 0) {
                chars[i] = (s[i].toInt() xor 0x32).toChar()
                val next = i - 1
                if (next < 0) {
                    break
                }
                chars[next] = (s[next].toInt() xor 6).toChar()
                i = next - 1
            }
            return String(chars)
        }
    }
}
