/*
 * Wraps a list of Category objects as one response body.
 */
package com.zennetec.sdk.rest.responces

data class NotificationSettingsCategoriesResponse(
    val categories: List<Category>
)
