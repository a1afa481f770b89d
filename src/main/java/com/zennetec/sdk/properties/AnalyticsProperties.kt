package com.zennetec.sdk.properties

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements

/**
 * Holds analytics configuration deserialized by Gson, mapping each field from the capitalized JSON
 * name in its annotation; video settings are a per-platform list and consent settings a nested
 * object.
 */
data class AnalyticsProperties(

        @SerializedName("AnalyticsEnabled")
        var isAnalyticsEnabled: Boolean? = false,
        @SerializedName("EndpointUrl")
        var endpointUrl: String? = null,
        @SerializedName("ApiKey")
        var apiKey: String? = null,
        @SerializedName("ApiAuth")
        var apiAuth: String? = null,
        @SerializedName("InstanceId")
        var instanceId: String? = null,
        @SerializedName("VideoSettings")
        var videoSettings: List<VideoSettings?>? = null,
        @SerializedName("ConsentSettings")
        var consentSettings: AppseeConsentRequirements? = null)
