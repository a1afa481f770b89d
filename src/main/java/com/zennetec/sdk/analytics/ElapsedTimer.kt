/*
 * Measures milliseconds since markStart using the injected Clock; before markStart, elapsedMillis
 * counts from time zero.
 */
package com.zennetec.sdk.analytics

import com.zennetec.sdk.utils.Clock

class ElapsedTimer(private val currentTimeMillisProvider: Clock) {

    private var startTime = 0.toLong()

    fun markStart() {
        startTime = currentTimeMillisProvider.now()
    }

    fun elapsedMillis(): Long {
        return currentTimeMillisProvider.now() - startTime
    }
}
