/*
 * Classifies a touched view as interactive when it or any of its ancestors counts as interactive.
 * Input fields, web and video views, progress bars and checkable views count at once. Buttons,
 * image buttons and whitelisted views count only if the GestureTracker's most recent state is a
 * start.
 */
package com.zennetec.analytics

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.VideoView

internal object InteractionClassifier : ViewRule() {

    /**
     * Walks from the view up through its parents and stops once a parent is not a View, as at a
     * window's root; a plain ImageView inside a Checkable container is reported as interactive
     * because the container matches.
     */
    private fun hasInteractiveAncestor(view: View): Boolean {
        var node: View? = view
        while (node != null) {
            if (isInteractive(node)) return true
            node = node.parent as? View
        }
        return false
    }

    /**
     * The branches are tried in order, so a CheckBox, being a Button, takes the first branch and
     * counts only when the gesture state is a start, even though it is also Checkable.
     */
    private fun isInteractive(view: View): Boolean {
        return when {
            view is Button || view is ImageButton ->
                getRecentState(GestureTracker.getInstance())?.isStart == true
            view is EditText || view is WebView || view is VideoView ||
            view is ProgressBar || view is Checkable -> true
            isWhitelisted(view) ->
                getRecentState(GestureTracker.getInstance())?.isStart == true
            else -> false
        }
    }

    private fun isWhitelisted(view: View): Boolean =
        ViewUtils.isCategory(ViewTypes.WHITELIST, view) || hasTabLayoutAncestor(view)

    override fun classify(view: View): TouchResult =
        if (hasInteractiveAncestor(view)) TouchResult.INTERACTIVE
        else TouchResult.NOT_INTERACTIVE

    override fun toString(): String =
        ViewRule.decodeText("")
}
