package com.zennetec.analytics

import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ScrollView

/**
 * This rule detects a touch on a list, a scroll view, an image, an
 * interactive element or a button bar.
 */
internal object ListRule : ViewRule() {

    override fun classify(view: View): TouchResult {

        return if ((view is AbsListView) || view is ScrollView || isMatchingType(view) || view is ImageView) {
            // A recently started gesture makes it a partial match.
            val recentState = getRecentState(GestureTracker.getInstance())
            if (recentState != null && recentState.isStart) {
                TouchResult.PARTIAL
            } else {
                TouchResult.NONE
            }
        } else if (isButtonBarLayout(view)) {
            TouchResult.PARTIAL
        } else {
            TouchResult.NONE
        }
    }

    override fun toString(): String {
        return ""
    }
}
