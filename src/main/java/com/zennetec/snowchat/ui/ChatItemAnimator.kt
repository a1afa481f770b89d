/*
 * Animates adds and removes of InlineControlViewHolder rows with animators that the holders
 * supply, and leaves every other holder to the base animator. Each animated path adds the holder
 * to the base class's running list and reports start and finish through the dispatch methods. It
 * then removes the holder and calls dispatchFinishedWhenDone, so the base class can tell when
 * every running animation has ended. A holder that returns no animator is reported finished at
 * once.
 */
package com.zennetec.snowchat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView

class ChatItemAnimator(val animationDuration: Long) : DefaultItemAnimator() {

    /**
     * Change animations use the base implementation but run for the same duration as the add and
     * remove animations here.
     */
    init {
        supportsChangeAnimations = true
        changeDuration = animationDuration
    }

    override fun animateAddImpl(holderInput: RecyclerView.ViewHolder) {
        (holderInput as? InlineControlViewHolder)?.let { holder ->
            holder.itemView.alpha = 1f

            // The holder is made fully opaque before its own animation starts. animateIn may
            // return null, which skips animation entirely.
            val animation = holder.animateIn()
            animation?.let {
                // The holder must be in mAddAnimations before the animation starts, because
                // onAnimationEnd removes it and then checks whether all animations are done.
                mAddAnimations.add(holder)
                animation.setDuration(animationDuration)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animator: Animator?) {
                            dispatchAddStarting(holder)
                        }

                        override fun onAnimationCancel(animator: Animator?) {
                        }

                        override fun onAnimationEnd(animator: Animator?) {
                            // Detaching the listener first stops later runs of the same animation
                            // object from reporting this holder again.
                            animation.setListener(null)
                            dispatchAddFinished(holder)
                            mAddAnimations.remove(holder)
                            dispatchFinishedWhenDone()
                        }
                    }).start()
            } ?: run {
                // Without an animation the add is reported finished immediately. The remove call
                // is harmless because the holder was never added to the list.
                dispatchAddFinished(holder)
                mAddAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        } ?: super.animateAddImpl(holderInput)
    }

    override fun animateChangeImpl(changeInfo: ChangeInfo?) {
        super.animateChangeImpl(changeInfo)
    }

    override fun animateRemoveImpl(holderInput: RecyclerView.ViewHolder) {
        (holderInput as? InlineControlViewHolder)?.let { holder ->
            val animation = holder.animateOut()

            when (animation) {
                null -> {
                    // animateEnd runs on both remove paths before the finish is dispatched, so the
                    // holder's end step happens whether or not an animation ran.
                    holder.animateEnd()
                    dispatchRemoveFinished(holder)
                    mRemoveAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
                else -> {
                    mRemoveAnimations.add(holder)

                    animation.setDuration(animationDuration)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animator: Animator?) {
                                dispatchRemoveStarting(holder)
                            }

                            override fun onAnimationEnd(animator: Animator?) {
                                animation.setListener(null)
                                holder.animateEnd()
                                dispatchRemoveFinished(holder)
                                mRemoveAnimations.remove(holder)
                                dispatchFinishedWhenDone()
                            }
                        }).start()
                }
            }
        } ?: super.animateRemoveImpl(holderInput)
    }
}
