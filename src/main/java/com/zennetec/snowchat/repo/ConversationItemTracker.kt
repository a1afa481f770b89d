/*
 * Lets plain callbacks listen for Room changes to conversationitem, StartSessionInformation or
 * SessionContext. Each callback's Room observer is kept in observers so that removal can find it.
 */
package com.zennetec.snowchat.repo

import androidx.room.InvalidationTracker

class ConversationItemTracker(val invalidationTracker: InvalidationTracker) {
    val observers = mutableMapOf<() -> Unit, InvalidationTracker.Observer>()

    fun addObserver(observer: () -> Unit) {
        val invalidationTrackerObserver = object :
            InvalidationTracker.Observer("conversationitem", *arrayOf("StartSessionInformation", "SessionContext")) {
            override fun onInvalidated(tables: MutableSet<String>) {
                observer()
            }
        }
        invalidationTracker.addObserver(invalidationTrackerObserver)
        observers[observer] = invalidationTrackerObserver
    }

    fun removeObserver(observer: () -> Unit) {
        // Lookup is by the lambda object itself, so removal needs the same instance that was
        // added. An unknown lambda is ignored.
        val invalidationTrackerObserver = observers[observer]
        if (invalidationTrackerObserver != null) {
            invalidationTracker.removeObserver(invalidationTrackerObserver)
            observers.remove(observer)
        }
    }
}
