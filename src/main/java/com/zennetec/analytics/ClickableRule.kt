package com.zennetec.analytics

import android.view.View

/**
 * This rule detects a gesture on a clickable element.
 *
 * A gesture is detected when the element or one of its parents is clickable
 * and a gesture started recently.
 */
internal object ClickableRule : ViewRule() {

    /**
     * Check if the view or one of its parents is clickable.
     *
     * @param view the view to query
     * @return true if a clickable view was found, false otherwise
     */
    private fun hasClickableAncestor(view: View): Boolean {
        var parent: View? = view
        while (parent != null) {
            if (isClickableView(parent)) {
                return true
            }
            parent = parent.parent as? View
        }
        return false
    }

    /**
     * Check if a view is a clickable view.
     */
    private fun isClickableView(view: View): Boolean {
        return (view.hasOnClickListeners() && view.isClickable)
    }

    override fun classify(view: View): TouchResult {
        return if (hasClickableAncestor(view)) {
            val gestureState = getRecentState(GestureTracker.getInstance())

            if (gestureState != null && gestureState.isStart) {
                TouchResult.MATCH
            } else {
                TouchResult.NONE
            }
        } else {
            TouchResult.NONE
        }
    }

    override fun toString(): String {
        return ""
    }
}
