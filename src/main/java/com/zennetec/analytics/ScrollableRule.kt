/*
 * Classifies a touch by the nearest scrollable ancestor of the touched view. Missing ancestors,
 * SwipeRefreshLayout ancestors and ancestors that are the view itself give NONE, which leaves the
 * decision to later rules such as RefreshRule. Otherwise the recent gesture and the ancestor's
 * kind decide the result.
 */
package com.zennetec.analytics

import android.view.View
import android.widget.Filter
import android.widget.HorizontalScrollView
import android.widget.ScrollView

/**
 * This rule detects a gesture on the scrollable ancestor of a view.
 *
 * The result depends on the kind of ancestor and on the most recent gesture.
 */
internal object ScrollableRule : ViewRule() {

    override fun classify(view: View): TouchResult {
        val s = ""
        val find: View? = ViewUtils.findScrollableAncestor(view)
        if (find == null) {
            return TouchResult.NONE
        }
        if (isSwipeRefreshLayout(find)) {
            return TouchResult.NONE
        }
        if (find == view) {
            return TouchResult.NONE
        }
        Logger.log(0, s, ViewUtils.describeView(find), ViewUtils.describeView(view))
        val state = getRecentState(GestureTracker.getInstance())
        // With no gesture inside the recent window, any other scrollable ancestor is a partial
        // match.
        if (state == null) {
            return TouchResult.PARTIAL
        }
        // A FilterListener ancestor matches on a start or terminal gesture, otherwise NONE.
        if (find is Filter.FilterListener) {
            return if ((state.isTerminal || state.isStart)) {
                TouchResult.MATCH
            } else {
                TouchResult.NONE
            }
        }
        // A ScrollingView that is not a ScrollView matches on a start or terminal gesture and is
        // otherwise PARTIAL. A ScrollView or HorizontalScrollView matches only on a terminal
        // gesture.
        if (find !is ScrollView && find !is HorizontalScrollView) {
            if (isScrollingView(find)) {
                return if (state.isTerminal || state.isStart) {
                    TouchResult.MATCH
                } else {
                    TouchResult.PARTIAL
                }
            }
        } else {
            if (state.isTerminal) {
                return TouchResult.MATCH
            }
        }
        return TouchResult.NONE
    }

    override fun toString(): String {
        return ""
    }
}
