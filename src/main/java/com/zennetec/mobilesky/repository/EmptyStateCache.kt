package com.zennetec.mobilesky.repository

import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel

class EmptyStateCache {
    // Map from Empty State ID to Empty State
    private val emptyStateById: MutableMap<String, EmptyStateModel> = mutableMapOf()
    // Map from Location ID to Empty State ID
    private val locationIdToEmptyStateId: MutableMap<String, String> = mutableMapOf()

    /**
     * Get the empty state for this location if it exists
     * @param locationId Location ID to get the empty state for
     * @return Empty State
     */
    fun getEmptyStateForLocation(locationId: String): EmptyStateModel? =
        locationIdToEmptyStateId[locationId]?.let {
            // A location can map to an id whose state was never stored, so this can still return
            // null.
            emptyStateById[it]
        }

    /**
     * Add an Empty State to the cache
     * @param emptyState EmptyState to cache
     */
    fun addEmptyState(emptyState: EmptyStateModel) {
        // Invalid states are not stored, but their locations are still mapped below. Lookups for
        // those locations return null, or an earlier valid state with the same id. Later calls
        // overwrite a location's mapping.
        if (emptyState.isValid()) {
            emptyStateById[emptyState.id] = emptyState
        }

        // We can have multiple LOCATIONs, so check to see if there are more
        emptyState.locationIds?.forEach { locationId ->
            locationIdToEmptyStateId[locationId] = emptyState.id
        }
    }

    /**
     * Add multiple EmptyStates to the cache
     * @param emptyStateList List of EmptyStates
     */
    fun addEmptyStates(emptyStateList: List<EmptyStateModel>) {
        for (es in emptyStateList) addEmptyState(es)
    }
}
