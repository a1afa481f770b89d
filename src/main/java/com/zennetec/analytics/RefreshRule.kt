package com.zennetec.analytics

import android.view.View

/**
 * This rule detects a pull-to-refresh gesture.
 *
 * The gesture is detected when the view lies inside a SwipeRefreshLayout and
 * the most recent gesture is a hold.
 */
internal object RefreshRule : ViewRule() {

    private fun findRefreshAncestor(view: View): View? {
        var result: View? = null

        // find swipe refresh ancestor
        var parent: View? = view
        while (parent != null) {
            if (isSwipeRefreshLayout(parent)) {
                result = parent
                break
            }
            parent = parent.parent as? View
        }
        return result
    }

    override fun classify(view: View): TouchResult {
        return if (findRefreshAncestor(view) != null && isInState) {
            TouchResult.MATCH
        } else {
            TouchResult.NONE
        }
    }

    override fun toString(): String {
        return ""
    }
}
