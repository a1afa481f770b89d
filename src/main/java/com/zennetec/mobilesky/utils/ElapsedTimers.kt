/*
 * Measures wall-clock intervals by label. startTimer stores the current millis in a static map
 * shared by all callers, and stopTimer removes that entry and returns the elapsed milliseconds, or
 * null if the label was never started.
 */
package com.zennetec.mobilesky.utils

import timber.log.Timber

class ElapsedTimers {

    companion object {

        private var timers: MutableMap<String, Long> = mutableMapOf()

        @JvmStatic
        fun stopTimer(label: String): Long? {
            val now = System.currentTimeMillis()
            val start = timers.remove(label)
            if (start == null) {
                Timber.v("Timer '$label' never started; ending at $now")
                return null
            }
            return (now - start)
                .also { delta ->
                    Timber.v("Timer '$label' delta: ${delta}ms")
                }
        }

        @JvmStatic
        fun startTimer(label: String): Unit {
            Timber.v("Timer '$label' started")
            // Starting a label again overwrites its earlier start time.
            timers[label] = System.currentTimeMillis()
        }
    }
}
