/*
 * Fades one configured view in and out. hide fades it to transparent and then sets it GONE; show
 * makes it visible and fades it to full opacity. Both do nothing until configure supplies the
 * view.
 */
package com.zennetec.snowchat.ui

import android.animation.Animator
import android.view.View

/**
 * A controller class that controls a single view to animate in and out of view
 */
class NewMessagesViewController {
    private var view: View? = null

    fun configure(view: View, onClick: () -> Unit) {
        view.setOnClickListener {
            onClick()
        }

        this.view = view
    }

    fun hide() {
        // Runs only while the view is showing at full opacity, so a hide during a show's fade-in,
        // or on a hidden view, is ignored.
        view?.let { view ->
            if (view.visibility != View.GONE && view.alpha >= 1) {
                view
                    .animate()
                    .alpha(0f)
                    .setListener(object : NoopAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.GONE
                        }
                    })
                    .start()
            }
        }
    }

    fun show() {
        view?.let { view ->
            view.animate().setListener(null).cancel()
            if (view.visibility == View.VISIBLE && view.alpha >= 1) {
                return
            }

            // A view that was not visible starts from transparent. A view caught mid-fade-out
            // fades back up from its current alpha.
            if (view.visibility != View.VISIBLE) view.alpha = 0f
            view.visibility = View.VISIBLE
            view
                .animate()
                .alpha(1f)
                .setListener(object : NoopAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.alpha = 1f
                    }
                })
                .start()
        }
    }

    internal open class NoopAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
