/*
 * Keeps an in-memory list of elements in step with a persisted copy and a queue of pending
 * changes, and exposes the list through LiveData for optimistic UI updates. The constructor seeds
 * the list from PersistentCache. Add, update and remove change the list at once and queue a
 * PendingChange. The failure, replace and remove callbacks later settle the persisted copy and
 * drop the queued change by id. Each list change mutates the list returned by getCurrentList in
 * place and posts that same instance again.
 */
package com.zennetec.sdk.elementcache

import androidx.lifecycle.MutableLiveData
import com.zennetec.sdk.utils.Identifiable
import io.reactivex.Completable
import retrofit2.HttpException
import java.util.function.Predicate

class ElementRepository<T : Identifiable>(
    private val persistentCache: PersistentCache<T>,
    private val pendingCache: PendingChanges<T>,
) {

    private val elementsLiveData = MutableLiveData<MutableList<T>>()

    /**
     * Holds the list loaded at construction. getCurrentList falls back to it until postValue has
     * delivered a value, so early mutations act on this same instance.
     */
    private val initialItems: MutableList<T>

    val liveData: MutableLiveData<MutableList<T>>
        get() = elementsLiveData

    init {
        val persistentItems = persistentCache.loadAll()
        initialItems = persistentItems
        elementsLiveData.postValue(persistentItems)
    }

    // Add new item to the cache
    fun addElement(element: T): Completable {
        // Nothing runs until the Completable is subscribed; the list edit and the queued change
        // then happen on the subscribing thread.
        return Completable.fromCallable {
            insertIntoList(element)

            val newPending = PendingChange(element, PendingChange.PendingStatus.ADD)
            pendingCache.addPending(newPending)
        }
    }

    // Delete all items from the cache
    fun clearAll() {
        // Only an already delivered list is cleared here, in place and without a new post.
        elementsLiveData.value?.clear()
        clearPending()
        clearPersistent()
    }

    // Clear all pending items
    fun clearPending() {
        pendingCache.clearPending()
    }

    // Clear all persistent items
    fun clearPersistent() {
        persistentCache.clear()
    }

    // Find item by id in the cache
    fun findById(elementId: String): T? {
        val list = getCurrentList()
        return list.find { it.id == elementId }
    }

    fun getCurrentList(): MutableList<T> {
        // With no value delivered yet, this returns the loaded persisted list, which the mutating
        // callers post again.
        return elementsLiveData.value ?: initialItems
    }

    fun replaceAll(elements: MutableList<T>) {
        clearAll()
        // PersistentCache.saveAll does nothing for an empty list, so replacing with an empty list
        // leaves the persisted store empty after clearAll.
        persistentCache.saveAll(elements)

        elementsLiveData.postValue(elements)
    }

    // Replaces the pending item with the given element and drops its pending change.
    fun replacePendingElement(element: T, pendingId: String) {
        val currentList = getCurrentList()
        // When no element carries pendingId, the element is appended; otherwise it takes the
        // pending item's position.
        var index = currentList.indexOfFirst { it.id == pendingId }
        if (index == -1) {
            currentList.add(element)
        } else {
            currentList[index] = element
        }
        elementsLiveData.postValue(currentList)

        persistentCache.save(element)
        pendingCache.removePendingById(pendingId)
    }

    // Remove item from the cache by id
    fun removeById(elementId: String) {
        // Only the persisted copy and the pending change are removed; the LiveData list keeps the
        // element.
        persistentCache.remove(elementId)
        pendingCache.removePendingById(elementId)
    }

    /**
     * Replaces the persisted copy of the element and drops its pending change
     */
    fun deleteElement(element: T) {
        persistentCache.remove(element.id)
        persistentCache.save(element)
        pendingCache.removePendingById(element.id)
    }

    fun removeLocally(elementPendingId: String) {
        removeFromList(elementPendingId)
        pendingCache.removePendingById(elementPendingId)
    }

    fun onAddFailed(elementToRemove: T, error: Throwable?) {
        onUpdateFailed(elementToRemove, error)
    }

    fun onUpdateFailed(elementBeforeUpdate: T, error: Throwable?) {
        // A permanent HTTP failure removes the element from both the list and persistence. Any
        // other error, including no connection, puts the previous version back into the list. In
        // both cases the queued change for that id is dropped.
        if (isPermanentFailure(error)) {
            removeFromList(elementBeforeUpdate.id)
            persistentCache.remove(elementBeforeUpdate.id)
        } else {
            replaceInList(elementBeforeUpdate)
        }

        pendingCache.removePendingById(elementBeforeUpdate.id)
    }

    /******************** OPTIMISTIC UI CHANGES ********************/

    fun removeElementAsync(element: T): Completable {
        return Completable.fromCallable {
            removeFromList(element.id)

            val newPending = PendingChange(element, PendingChange.PendingStatus.REMOVE)
            pendingCache.addPending(newPending)
        }
    }

    fun updateElement(element: T): Completable {
        return Completable.fromCallable {
            replaceInList(element)

            val newPending = PendingChange(element, PendingChange.PendingStatus.UPDATE)
            pendingCache.addPending(newPending)
        }
    }

    fun replaceInList(updatedElement: T) {
        val currentList = getCurrentList()

        // Every entry with the same id is removed before the append, so an updated element moves
        // to the end of the list.
        currentList.removeIf(SameIdPredicate(updatedElement))
        currentList.add(updatedElement)

        elementsLiveData.postValue(currentList)
    }

    private fun insertIntoList(element: T) {
        val currentList = getCurrentList()
        currentList.add(element)

        elementsLiveData.postValue(currentList)
    }

    private fun removeFromList(elementId: String) {
        val currentList = getCurrentList()
        currentList.removeIf(IdMatchPredicate(elementId))

        elementsLiveData.postValue(currentList)
    }

    private class IdMatchPredicate<T : Identifiable>(private val elementId: String) : Predicate<T> {
        override fun test(element: T): Boolean {
            return element.id == elementId
        }
    }

    private class SameIdPredicate<T : Identifiable>(private val target: Identifiable) : Predicate<T> {
        override fun test(element: T): Boolean {
            return element.id == target.id
        }
    }

    companion object {

        /**
         * True when the error comes from a failed connection (no network, unknown host, timeout).
         */
        fun isNoConnection(error: Throwable?): Boolean = error is java.io.IOException

        // 400, 410 and 500 responses are treated as permanent failures
        fun isPermanentFailure(error: Throwable?): Boolean {
            // Only an HttpException with code 400, 410 or 500 counts. Null, IO errors and other
            // codes such as 404 or 503 all return false.
            if (error is HttpException) {
                when (error.code()) {
                    400, 410, 500 -> return true
                }
            }

            return false
        }
    }
}
