/*
 * Wraps a list of Preference objects as one response body.
 */
package com.zennetec.sdk.rest.responces

data class NotificationCategoryPreferencesResponse(
    val preferences: List<Preference>
)
