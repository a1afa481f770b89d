package com.zennetec.sdk.utils

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.Timer
import java.util.TimerTask

/**
 * Registers itself with the process lifecycle on construction, so one instance sees the whole app
 * going to foreground and background, not a single activity.
 */
internal class BackgroundLifecycleObserver : LifecycleObserver {
    private val listeners = mutableSetOf<ActionListener>()

    private var timeoutSeconds: Long = 5
    private var backgroundTimer: Timer? = null
    private var elapsed = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * App is being brought to front, stop any background timers that were running
     * notify listeners if the background timer already elapsed
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    private fun onStart() {
        timber.log.Timber.d("App foregrounded")
        // Cancelling the pending task means a background spell shorter than timeoutSeconds does
        // not notify listeners.
        backgroundTimer?.cancel()
        backgroundTimer = null
        // Listeners are told only after a timed-out background; elapsed is reset so the next
        // foreground does not repeat it.
        if (elapsed) {
            elapsed = false
            for (listener in listeners) {
                listener.onStop()
            }
        }
    }

    /**
     * App was sent to background, start a timer that will trigger listeners on timeout
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
    private fun onStop() {
        timber.log.Timber.d("App backgrounded, starting background timer")

        // Start a background timer that will trigger after timeout ellapses
        backgroundTimer = Timer(true)
        // The delay is in milliseconds: the default 5 seconds becomes 5000 ms. Timer(true) runs on
        // a daemon thread.
        backgroundTimer?.schedule(object : TimerTask() {
            override fun run() {
                timber.log.Timber.d("%d sections elapsed; triggering listeners", timeoutSeconds)
                elapsed = true
                for (listener in listeners) {
                    listener.onStart()
                }
            }
        }, 1000 * timeoutSeconds)
    }

    /**
     * Adds a listener to be triggered on app foreground/background state change
     */
    fun addListener(listener: ActionListener): Boolean {
        return listeners.add(listener)
    }

    /**
     * Removes all listeners
     */
    fun clearListeners() {
        listeners.clear()
    }

    /**
     * Removes given listener
     */
    fun removeListener(listener: ActionListener): Boolean {
        return listeners.remove(listener)
    }
}
