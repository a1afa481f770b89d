package com.zennetec.sdk.properties

import com.google.gson.annotations.SerializedName

/**
 * Per-platform video recording flag read from JSON; Gson maps the platform codes "0" and "1" to
 * IOS and ANDROID.
 */
data class VideoSettings(@SerializedName("Platform") var platform: Platform? = null, @SerializedName("VideoRecordingEnabled") var videoRecordingEnabled: Boolean? = null) {
    enum class Platform {
        @SerializedName("0") IOS,
        @SerializedName("1") ANDROID,
    }
}
