/*
 * Resolves analytics settings for the current environment. When the host of the client's base URL
 * matches the instance name in MetaDataConfig, values come from that build-time config; otherwise
 * they come from AnalyticsPropertiesPreferences. Each getter repeats the environment check and
 * host extraction on every call, so a change of base URL or config applies at once.
 */
package com.zennetec.sdk.analytics

import android.content.Context
import android.content.res.Resources
import com.zennetec.sdk.MetaDataConfig
import com.zennetec.sdk.SdkClient
import com.zennetec.sdk.properties.AnalyticsPropertiesPreferences
import com.zennetec.sdk.utils.UrlHostResolver

class AppseePropertiesRepository internal constructor(
    internal val analyticsPropertiesRepo: AnalyticsPropertiesPreferences,
    private val environment: SdkClient,
    resources: Resources,
    private val urlUtils: UrlHostResolver,
    context: Context,
    private val constants: MetaDataConfig,
) {
    internal fun getPropertiesStream() = analyticsPropertiesRepo.observeChanges()
    /**
     * Build-time config counts only when a non-empty API auth value was supplied.
     */
    private val analyticsEnabledFlag = constants.analyticsApiAuth.isNotEmpty()

    // map of site urls to the login credentials for that site
    private val configsByAuth: Map<String, AppseeProperties> =
        when {
            // There is at most one entry, keyed by the configured instance name and matched
            // against the URL host; recording is always enabled for it.
            analyticsEnabledFlag -> {
                mapOf(
                    constants.analyticsInstanceName to AppseeProperties(
                        isAnalyticsEnabled = true,
                        instanceId = constants.analyticsInstanceId,
                        analyticsEndpointUrl = constants.analyticsEndpointUrl,
                        analyticsApiKey = constants.analyticsApiKey,
                        analyticsApiAuth = constants.analyticsApiAuth,
                        isVideoRecordingEnabled = true
                    )
                )
            }
        else -> mapOf()
    }

    private fun hasConfigForEnvironment(): Boolean {
        val apiVersion = environment.config
        return when {
            // A null config, or one where isOrlandoOrQuebec() is true, falls back to preferences,
            // and so does a base URL that has no host.
            apiVersion?.isOrlandoOrQuebec() != false -> false
            urlUtils.extractHost(environment.baseUrl).isNullOrEmpty() -> false
            else -> configsByAuth.containsKey(urlUtils.extractHost(environment.baseUrl))
        }
    }

    /**
     * The string getters may return null from either branch.
     */
    fun getApiAuth() =
        if (hasConfigForEnvironment()) {
            configsByAuth[urlUtils.extractHost(environment.baseUrl)]?.analyticsApiAuth
        } else {
            analyticsPropertiesRepo.apiAuth
        }

    fun getApiKey() =
        if (hasConfigForEnvironment()) {
            configsByAuth[urlUtils.extractHost(environment.baseUrl)]?.analyticsApiKey
        } else {
            analyticsPropertiesRepo.apiKey
        }

    fun getEndpointUrl() =
        if (hasConfigForEnvironment()) {
            configsByAuth[urlUtils.extractHost(environment.baseUrl)]?.analyticsEndpointUrl
        } else {
            analyticsPropertiesRepo.endpointUrl
        }

    fun getInstanceId() =
        if (hasConfigForEnvironment()) {
            configsByAuth[urlUtils.extractHost(environment.baseUrl)]?.instanceId
        } else {
            analyticsPropertiesRepo.instanceId
        }

    /**
     * The trailing ?: false turns a null from either branch into false.
     */
    fun isAnalyticsEnabled() =
        if (hasConfigForEnvironment()) {
            configsByAuth[urlUtils.extractHost(environment.baseUrl)]?.isAnalyticsEnabled
        } else {
            analyticsPropertiesRepo.isAnalyticsEnabled
        } ?: false

    fun isVideoRecordingEnabled() =
        if (hasConfigForEnvironment()) {
            configsByAuth[urlUtils.extractHost(environment.baseUrl)]?.isVideoRecordingEnabled
        } else {
            analyticsPropertiesRepo.isVideoRecordingEnabled
        } ?: false

    data class AppseeProperties(
        val isAnalyticsEnabled: Boolean,
        val instanceId: String?,
        val analyticsEndpointUrl: String?,
        val analyticsApiKey: String?,
        val analyticsApiAuth: String?,
        val isVideoRecordingEnabled: Boolean
    )
}
