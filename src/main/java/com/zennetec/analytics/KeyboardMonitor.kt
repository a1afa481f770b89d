package com.zennetec.analytics

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import com.zennetec.analytics.internal.utils.DisplayHelper
import java.util.Locale
import kotlin.math.abs

/**
 * Tracks whether the soft keyboard is closed, open or in full screen.
 */
object KeyboardMonitor {

    /**
     * Keyboard is closed.
     */
    private const val STATE_CLOSED = 0

    /**
     * Keyboard is open.
     */
    private const val STATE_OPEN = 1

    /**
     * Keyboard is in full screen.
     */
    private const val STATE_FULLSCREEN = 2

    /**
     * The delay added by suppressChanges() before the next check.
     */
    private const val DELAY_MS = 200L

    /**
     * The minimal delay after a state change before the state is checked again.
     */
    private const val MIN_CHANGE_INTERVAL_MS = 500L

    /**
     * A delay of one second, in ms.
     */
    const val LONG_DELAY_MS = 2 * 500L

    /**
     * The current input method manager.
     */
    private val inputMethodManager: InputMethodManager by lazy {
        AppContextHolder.getApplication().getSystemService("") as InputMethodManager }

    /**
     * The time of the last state change.
     */
    private var lastChangeTime: Long = 0

    /**
     * The current keyboard state.
     */
    @Volatile
    private var state = STATE_CLOSED

    /**
     * The optional listener to alert about state changes.
     */
    var listener: VisibilityListener? = null

    /**
     * Reused display metrics.
     */
    private val displayMetrics = DisplayMetrics()

    /**
     * Reused rectangle.
     */
    private val visibleFrame = Rect()

    /**
     * The shared instance.
     */
    @JvmStatic
    val instance: KeyboardMonitor
        get() = this

    /**
     * Checks if the keyboard is active, accepting text and in full screen.
     *
     * @param inputMethodManager the manager to query
     *
     * @return true if the keyboard is in full screen, false otherwise
     */
    private fun isFullscreenActive(inputMethodManager: InputMethodManager): Boolean {
        return (inputMethodManager.isActive && inputMethodManager.isAcceptingText
                && inputMethodManager.isFullscreenMode)
    }

    /**
     * Updates the keyboard state and alerts the listener.
     *
     * @param newState the new state
     * @param message the message to log
     */
    private fun updateState(newState: Int, message: String) {
        if (newState == STATE_FULLSCREEN &&
            WindowTracker.getInstance().waitForMultiWindow()
        ) {
            return
        }
        if (state != newState) {
            val wasFullscreen = isFullscreen
            state = newState

            if (newState == STATE_FULLSCREEN) {
                listener?.onAttachedChanged(true)
            } else if (wasFullscreen) {
                listener?.onAttachedChanged(false)
            }

            lastChangeTime = Clock.now()

            // Alert the listener.
            listener?.onVisibilityChanged(isOpen, isFullscreen)

            Logger.log(1, "", isOpen, message)
        }
    }

    /**
     * Checks all the windows; the keyboard counts as open if it is open
     * in any of them.
     */
    private fun computeKeyboardState() {
        var windows = WindowTracker.getInstance().windows
        if (windows.isNullOrEmpty() && AppContextHolder.getContext() != null) {
            windows = null
        }
        if (windows == null) {
            return
        }

        var insituDiff = 0L
        var isOpen = 0
        windows.forEach { window ->
            if (window.window != null) {
                val token = window.anchorView
                if (token != null) {
                    DisplayHelper.getDefaultDisplay()
                        .getMetrics(displayMetrics)
                    token.getWindowVisibleDisplayFrame(visibleFrame)

                    if (visibleFrame.width() == displayMetrics.widthPixels) {
                        isOpen = isOpen or if (
                            abs(displayMetrics.heightPixels - visibleFrame.bottom).toDouble() >
                            displayMetrics.heightPixels.toDouble() * Config.getInstance().threshold
                        ) 1 else 0

                        if (visibleFrame.bottom != displayMetrics.heightPixels) {
                            insituDiff = abs(displayMetrics.heightPixels - visibleFrame.bottom).toLong()
                        }
                    }
                }
            }
        }
        val message = String.format(Locale.US, "", insituDiff)
        updateState(isOpen, message)
    }

    /**
     * Checks whether the soft keyboard is open and updates the state.
     *
     * Does nothing when the session is not running, when the check is turned
     * off, or when the last state change is too recent.
     */
    fun refresh() {
        if (!AnalyticsSession.getInstance().isRunning) {
            return
        }

        val config = Config.getInstance()
        if (!config.isWifiOnly) {
            return
        }
        val windowTracker = WindowTracker.getInstance()

        if (windowTracker.waitForMultiWindow()) {
            return
        }
        if (Clock.now() - lastChangeTime < MIN_CHANGE_INTERVAL_MS) {
            // Wait for a reasonable amount of time before inspecting the state.
            return
        }

        when {
            !inputMethodManager.isActive -> {
                updateState(STATE_CLOSED, "")
            }
            isFullscreenActive(inputMethodManager) -> {
                updateState(STATE_FULLSCREEN, "")
            }
            else -> {
                computeKeyboardState()
            }
        }
    }

    /**
     * Postpones the next state check.
     */
    fun suppressChanges() {
        lastChangeTime = Clock.now() + DELAY_MS
    }

    /**
     * Whether the keyboard is open or in full screen.
     */
    val isOpen: Boolean
        get() {
            return state >= STATE_OPEN
        }

    /**
     * Whether the keyboard is in full screen.
     */
    val isFullscreen: Boolean
        get() = state == STATE_FULLSCREEN
}
