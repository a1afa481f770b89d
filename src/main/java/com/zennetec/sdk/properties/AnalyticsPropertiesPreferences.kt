package com.zennetec.sdk.properties

import com.zennetec.sdk.utils.PreferencesProvider

/**
 * Persists an AnalyticsProperties into a preferences store named AnalyticsPropertiesPreferences,
 * one entry per AnalyticsProperty constant, and reads each entry back through typed getters. The
 * base class save walks the enum and calls writeProperty for each constant, which picks the
 * matching field and hands it to updateProperty. The enum constant names serve as the storage
 * keys.
 */
internal class AnalyticsPropertiesPreferences(preferenceProvider: PreferencesProvider) : BasePropertiesPreferences<AnalyticsProperties, AnalyticsPropertiesPreferences.AnalyticsProperty>(preferenceProvider, AnalyticsProperty::class.java) {

    override fun getPreferencesName() = 	"AnalyticsPropertiesPreferences"

    /**
     * Each constant name is used as a preference key, so renaming a constant leaves its earlier
     * stored value under the old key.
     */
    enum class AnalyticsProperty {
        ANALYTICS_IS_ENABLED, ANALYTICS_ENDPOINT_URL, ANALYTICS_API_KEY, ANALYTICS_API_AUTH, ANALYTICS_INSTANCE_ID, VIDEO_RECORDING_ENABLED
    }

    //region Getters
    val isAnalyticsEnabled: Boolean
        get() = preferences.getBoolean(AnalyticsProperty.ANALYTICS_IS_ENABLED.name, false)

    val endpointUrl: String?
        get() = preferences.getString(AnalyticsProperty.ANALYTICS_ENDPOINT_URL.name, null)

    val apiKey: String?
        get() = preferences.getString(AnalyticsProperty.ANALYTICS_API_KEY.name, null)

    val apiAuth: String?
        get() = preferences.getString(AnalyticsProperty.ANALYTICS_API_AUTH.name, null)

    val instanceId: String?
        get() = preferences.getString(AnalyticsProperty.ANALYTICS_INSTANCE_ID.name, null)

    val isVideoRecordingEnabled: Boolean
        get() = preferences.getBoolean(AnalyticsProperty.VIDEO_RECORDING_ENABLED.name, false)
    //endregion

    fun clearAll() {
        // Wipes every key in this store at once and, unlike save, pushes no PropertyChange to
        // observers.
        preferences.edit().clear().apply()
    }

    override fun writeProperty(propertyEnum: AnalyticsProperty, properties: AnalyticsProperties): Boolean {
        val value: Any?
        when(propertyEnum) {
            AnalyticsProperty.ANALYTICS_IS_ENABLED -> {
                // A null flag is stored as false, so updateProperty gets a Boolean and writes it
                // instead of removing the key.
                value = properties.isAnalyticsEnabled ?: false
            }
            AnalyticsProperty.ANALYTICS_ENDPOINT_URL -> {
                // A null string is not a String to updateProperty, so it falls into its else
                // branch and removes the key.
                value = properties.endpointUrl
            }
            AnalyticsProperty.ANALYTICS_API_KEY -> {
                value = properties.apiKey
            }
            AnalyticsProperty.ANALYTICS_API_AUTH -> {
                value = properties.apiAuth
            }
            AnalyticsProperty.ANALYTICS_INSTANCE_ID -> {
                value = properties.instanceId
            }
            AnalyticsProperty.VIDEO_RECORDING_ENABLED -> {
                // Only the first ANDROID entry counts; a missing list, no ANDROID entry or a null
                // flag all store false.
                val videoSettings = properties.videoSettings?.firstOrNull { it?.platform == VideoSettings.Platform.ANDROID }
                value = videoSettings?.videoRecordingEnabled ?: false
            }
        }
        return updateProperty(propertyEnum.name, value)
    }
}
