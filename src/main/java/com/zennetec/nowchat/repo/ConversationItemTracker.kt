/*
 * Lets plain callbacks listen for Room invalidations of the conversationitem,
 * StartSessionInformation and SessionContext tables. Each callback is kept mapped to the table
 * observer created for it, so the same callback can later be unregistered.
 */
package com.zennetec.nowchat.repo

import androidx.room.InvalidationTracker

class ConversationItemTracker(val invalidationTracker: InvalidationTracker) {

    val observers = mutableMapOf<() -> Unit, InvalidationTracker.Observer>()

    fun addObserver(observer: () -> Unit) {
        val tableObserver = object : InvalidationTracker.Observer("conversationitem",
            "StartSessionInformation", "SessionContext") {
            override fun onInvalidated(tables: MutableSet<String>) {
                observer.invoke()
            }
        }
        invalidationTracker.addObserver(tableObserver)
        observers[observer] = tableObserver

    }

    fun removeObserver(observer: () -> Unit) {
        // A callback that was never added, or was already removed, has no entry and is ignored.
        observers[observer]?.let {
            invalidationTracker.removeObserver(it)
            observers.remove(observer)
        }
    }

}
