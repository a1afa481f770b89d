/*
 * Shows an animated typing indicator in the chat list after a short delay, tinted for the bot or
 * the live agent. Each bind hides the row and starts a reveal timer. When the timer fires on the
 * main thread, the row becomes visible and runs the base class's entry animation. In parallel, the
 * current chat state is read on the io scheduler to pick the dots' colour. Detaching the view
 * cancels a pending reveal, and re-attaching restarts it if the row is still hidden. The inner
 * holder reads typingDelay and sessionContext from its outer control.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.network.ThemingManager.Companion.ChatBubbleTheme
import com.zennetec.snowchat.network.ThemingManager.Companion.ViewBackgroundTheme
import com.zennetec.snowchat.repo.SessionContextDao
import com.zennetec.snowchat.repo.SessionInformationDao
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.eyalbira.loadingdots.LoadingDots
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * An inline control for displaying the Bot "Typing" UI
 */
class TypingIndicatorControl(val sessionContext: SessionContextDao,
                             val sessionInformationDao: SessionInformationDao) : InlineControl {
    /**
     * Delay in milliseconds between bind and the dots appearing, 250 by default. It is read again
     * on each reveal, so changing it affects later binds only.
     */
    var typingDelay: Long = 250;


    override fun configure(
        inlineControlContainerView: ViewGroup
    ): InlineControlViewHolder {
        return TypingIndicatorViewHolder(inlineControlContainerView)
    }

    inner class TypingIndicatorViewHolder(parentView: ViewGroup) : InlineControlViewHolder(
        containerView = parentView,
        layoutId = R.layout.inline_control_typing_indicator
    ) {
        lateinit var themingManager: ThemingManager

        /**
         * Holds the pending reveal, so that a rebind or a detach can cancel it.
         */
        private var revealTimer: Disposable? = null

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Restarts the delay only when an earlier timer was disposed while the row was
                    // still GONE. For example, a row scrolled away before its 250 ms elapsed is
                    // revealed when it comes back. A null timer or an already visible row is left
                    // as is.
                    if (revealTimer?.isDisposed == true && itemView.visibility == View.GONE) startRevealTimer()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    revealTimer?.dispose()
                }
            })
        }

        private fun startRevealTimer() {
            // The own animateIn override returns null, so the timer callback calls the base
            // class's animation directly, after prepareAnimateIn and after making the row visible.
            revealTimer = Completable.timer(typingDelay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    prepareAnimateIn()
                    itemView.visibility = View.VISIBLE
                    super.animateIn()?.start()
                }
        }

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {

            // The chat state is read off the main thread. LIVE_AGENT_CHAT selects the agent dot
            // colour and every other state selects the bot colour, while the background stays
            // BOT_BACKGROUND in both cases. theme() must already have set themingManager before
            // this callback runs.
            Single.create { emitter: SingleEmitter<ChatBubbleTheme> ->
                val chatState = sessionContext.get().currentChatState
                val chatBubbleTheme = when (chatState) {
                    ChatState.LIVE_AGENT_CHAT -> ChatBubbleTheme.AGENT_THEME
                    else -> ChatBubbleTheme.BOT_THEME
                }

                emitter.onSuccess(chatBubbleTheme)
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe( { chatBubbleTheme ->

                themingManager.themeBackground(itemView.findViewById<LoadingDots>(R.id.loadingDotsIndicator),
                    ViewBackgroundTheme.BOT_BACKGROUND)

                // The dots are re-themed between the stopAnimation() and startAnimation() calls, the same order
                // WaitingForAgentViewHolder uses.
                itemView.findViewById<LoadingDots>(R.id.loadingDotsIndicator).stopAnimation()
                themingManager.themeLoadingDotIndicator(itemView.findViewById<LoadingDots>(R.id.loadingDotsIndicator), chatBubbleTheme)
                itemView.findViewById<LoadingDots>(R.id.loadingDotsIndicator).startAnimation()
            })


            // A recycled holder may have been visible or mid-animation, so it is reset to hidden
            // with no running animations before the new reveal.
            itemView.apply {
                visibility = View.GONE
                clearAnimation()
                findViewById<LinearLayout>(R.id.inlineControlContainer).clearAnimation()
            }

            // Cancelling the previous timer keeps at most one pending reveal per holder, so
            // rebinding within the delay restarts the full wait.
            revealTimer?.dispose()
            startRevealTimer()
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }

        override fun animateIn(): ViewPropertyAnimator? {
            // Animate in handled above
            return null
        }

        override fun animateOut(): ViewPropertyAnimator? {
            return null
        }
    }
}
