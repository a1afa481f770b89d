/*
 * Holds two preference flags, sent as strings under dotted setting keys; both default to the
 * string false when omitted.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class UserPreferencesBody(
    @SerializedName("glide.sg.offline.scheduled_download.enabled")
    val offlineScheduledDownloadEnabled: String? = "false",

    @SerializedName("glide.sg.offline.incremental.enabled")
    val offlineIncrementalDownloadEnabled: String? = "false"
)
