/*
 * A notification preference whose properties use the snake_case JSON keys. Only active and
 * notification_id must be set.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class PreferenceRequest (
    @SerializedName("sys_id")
    var sys_id: String?,
    @SerializedName("table")
    var table: String?,
    @SerializedName("channel_id")
    var channel_id: String?,
    @SerializedName("active")
    var active: Boolean,
    @SerializedName("notification_id")
    var notification_id: String
)
