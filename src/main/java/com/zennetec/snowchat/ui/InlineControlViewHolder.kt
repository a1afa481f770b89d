/*
 * Base view holder for inline controls: each subclass's layout is inflated into the item's
 * inlineControlContainer, and subclasses supply theme and bind. animateIn and animateOut set the
 * container's starting scale and pivot, then return a ViewPropertyAnimator that callers can
 * extend. animateEnd then restores full scale and alpha. The pivot sits on the bottom edge, placed
 * horizontally by animationGrowFrom.
 */
package com.zennetec.snowchat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.models.InlineViewModel

/**
 * Inline controls are views that are shown at the bottom of the conversation. They can be
 * thought of as partial-width views that live in the bottom of the screen.
 *
 * This is a base class that provides convenience methods for animating views in and out of
 * view.
 */
abstract class InlineControlViewHolder(containerView: ViewGroup, val layoutId: Int, val animationGrowFrom: GrowFrom = GrowFrom.Start) : RecyclerView.ViewHolder(containerView) {
    /**
     * With attachToRoot true, inflate returns the root instead of the inflated layout, so
     * holderView is the inlineControlContainer with the layout appended as a child.
     */
    val holderView: View = LayoutInflater.from(containerView.context)
        .inflate(layoutId, containerView.findViewById<LinearLayout>(R.id.inlineControlContainer), true)

    abstract fun theme(themingManager: ThemingManager)
    abstract fun bind(model: InlineViewModel?, recyclerView: RecyclerView)

    private val pivot: Float
        get() = when (animationGrowFrom) {
            GrowFrom.Start -> 0f
            GrowFrom.Center -> itemView.width / 2f
            GrowFrom.End -> itemView.width.toFloat()
        }

    open fun prepareAnimateIn() {
        val child = itemView.findViewById<LinearLayout>(R.id.inlineControlContainer)

        child.scaleX = 0f
        child.scaleY = 0f
        child.pivotX = pivot
        // Pivoting on the bottom edge makes the control grow up from, and shrink back into, the
        // bottom.
        child.pivotY = child.height.toFloat()
        child.alpha = 1f
    }

    open fun animateIn(): ViewPropertyAnimator? {
        val child = itemView.findViewById<LinearLayout>(R.id.inlineControlContainer)

        prepareAnimateIn()

        return child
            .animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
    }

    open fun animateOut(): ViewPropertyAnimator? {
        val child = itemView.findViewById<LinearLayout>(R.id.inlineControlContainer)

        child.scaleX = 1f
        child.scaleY = 1f
        child.pivotX = pivot
        child.pivotY = child.height.toFloat()
        child.alpha = 1f

        return child
            .animate()
            .scaleX(0f)
            .scaleY(0f)
    }

    open fun animateEnd() {
        val child = itemView.findViewById<LinearLayout>(R.id.inlineControlContainer)

        // Restores full size and opacity on both the container and itemView, so a holder left
        // mid-animation shows normally.
        child.scaleX = 1f
        child.scaleY = 1f
        child.alpha = 1f
        itemView.alpha = 1f
    }

    enum class GrowFrom {
        Start,
        Center,
        End
    }
}
