/*
 * Keeps two persisted debug-drawer flags in their own SharedPreferences file and publishes each
 * through LiveData: "shown", unlocked by taps, and "on". Both are read from preferences at
 * construction. Every change updates the field, writes it with apply and posts it to LiveData.
 * toggleDrawerShown counts taps through TapCounter. Five taps, each within one second of the
 * previous one, flip the shown flag.
 */
package com.zennetec.mobilesky.performance

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.sdk.utils.PreferencesProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

internal class DebugDrawerState(preferenceProvider: PreferencesProvider) {

    private val preferences: SharedPreferences = preferenceProvider.getPreferences("debug_drawer_preferences")
    // is debug drawer turned on?
    private var debugDrawerOn: Boolean = preferences.getBoolean(debugDrawerOnKey, false)
    /**
     * Starts with the stored value so observers get the current state at once.
     */
    private val debugDrawerOnLiveData: MutableLiveData<Boolean> = MutableLiveData(debugDrawerOn)
    private var debugDrawerShown: Boolean = preferences.getBoolean(debugDrawerShownOnKey, false)
    private val debugDrawerShownLiveData: MutableLiveData<Boolean> = MutableLiveData(debugDrawerShown)

    fun toggleDrawerShown() : Boolean {
        // TapCounter is a single object, so the tap count is shared by every DebugDrawerState
        // instance.
        TapCounter.incrementTaps().let {
            if (it >= 5) {
                // Toggle whether the debug drawer is shown after 5 quick taps
                TapCounter.resetTaps()
                // Hiding the drawer while it is on first switches it off, so "on" is false
                // whenever "shown" becomes false. Showing it changes nothing else.
                if (debugDrawerShown && debugDrawerOn) {
                    toggleDebugDrawer()
                }
                debugDrawerShown = !debugDrawerShown
                preferences.edit().putBoolean(debugDrawerShownOnKey, debugDrawerShown).apply()
                debugDrawerShownLiveData.postValue(debugDrawerShown)
                // Only the tap that flips returns true: taps 1–4 return false, and the fifth
                // returns true and restarts the count at zero.
                return true
            }
        }
        return false
    }

    fun isDebugDrawerOn(): Boolean  = debugDrawerOn

    fun reset() {
        // Clears every key in this preferences file, not only the two flags.
        preferences.edit().clear().apply()
        debugDrawerOn = false
        debugDrawerShown = false
        debugDrawerOnLiveData.postValue(debugDrawerOn)
        // Posts debugDrawerOn, which is false here, the same value debugDrawerShown now holds.
        debugDrawerShownLiveData.postValue(debugDrawerOn)
    }

    fun getDebugDrawerOnLiveData(): LiveData<Boolean> = debugDrawerOnLiveData

    fun getDebugDrawerShownLiveData(): LiveData<Boolean> = debugDrawerShownLiveData

    fun toggleDebugDrawer() {
        debugDrawerOn = !debugDrawerOn
        preferences.edit().putBoolean(debugDrawerOnKey, debugDrawerOn).apply()
        debugDrawerOnLiveData.postValue(debugDrawerOn)
    }

    private object TapCounter {
        private var tapCount: Int = 0
        private var pendingReset: Disposable? = null

        fun incrementTaps(): Int {
            tapCount += 1

            // we need to cancel the next reset because we're pressed again
            cancelPendingReset()

            // if we don't get another tap in one second, reset the taps
            pendingReset = Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribe(ResetConsumer)

            // Returns the count including this tap; a third tap within a second of the second
            // returns 3. Observable.timer emits on RxJava's computation scheduler by default, so
            // the reset runs off the calling thread.
            return tapCount
        }

        /**
         * Runs when a one-second timer expires without a newer tap, zeroing the count.
         */
        private object ResetConsumer : Consumer<Long> {
            override fun accept(t: Long?) {
                resetTaps()
            }
        }

        /**
         * Leaves any pending timer running; when it fires it sets the count to zero again.
         */
        fun resetTaps() {
            tapCount = 0
        }

        private fun cancelPendingReset() {
            // Stops the previous timer so it cannot zero the count in the middle of a tap
            // sequence.
            pendingReset?.dispose()
        }
    }

    companion object {
        private const val debugDrawerOnKey = "is_debug_drawer_on_key"
        private const val debugDrawerShownOnKey = "is_debug_drawer_shown_on_key"
    }

}
