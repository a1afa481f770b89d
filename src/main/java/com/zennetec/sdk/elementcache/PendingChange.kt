/*
 * Pairs an element with the kind of change queued for it and exposes the element's id, which
 * PendingChanges matches on.
 */
package com.zennetec.sdk.elementcache

import com.zennetec.sdk.utils.Identifiable

class PendingChange<T : Identifiable> (
    private val element: T,
    pendingStatus: PendingStatus
)  {

    val elementId: String
        get() = element.id

    enum class PendingStatus {
        NOT_SET,
        ADD,
        UPDATE,
        REMOVE
    }
}
