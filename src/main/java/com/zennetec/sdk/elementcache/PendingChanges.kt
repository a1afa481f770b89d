/*
 * Holds queued changes in memory, in insertion order, with no persistence. Changes are matched
 * only by element id, so removePendingById drops every change queued for that id at once and
 * reports whether any was removed.
 */
package com.zennetec.sdk.elementcache

import com.zennetec.sdk.utils.Identifiable
import java.util.function.Predicate

class PendingChanges<T : Identifiable> {

    private var items: MutableList<PendingChange<T>> = mutableListOf()

    fun addPending(element: PendingChange<T>) {
        items.add(element)
    }

    // Delete all pending
    fun clearPending() {
        items.clear()
    }

    // Remove pending items by element id
    fun removePendingById(id: String): Boolean {
        return items.removeIf(PendingIdPredicate(id))
    }

    private class PendingIdPredicate<T : Identifiable>(private val elementId: String) : Predicate<PendingChange<T>> {
        override fun test(pendingElement: PendingChange<T>): Boolean {
            return pendingElement.elementId == elementId
        }
    }
}
