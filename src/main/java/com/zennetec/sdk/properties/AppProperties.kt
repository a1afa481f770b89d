/*
 * Stores the server's instance properties as typed preference entries and exposes them through
 * typed getters. A server map passed to save or updateFromServer is written one constant at a
 * time: writeProperty converts that constant's entry from the map and stores it. Changes reported
 * by observeChanges are forwarded, one constant at a time, into the injected subject that
 * observeSettings returns. The getters read the preferences directly under each constant's name.
 * They see whatever was last stored and fall back to their own defaults when nothing is stored.
 */
package com.zennetec.sdk.properties

import com.zennetec.sdk.utils.PreferencesProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.Subject

/**
 * The instance's server properties and feature switches for the session, kept in preferences so
 * they hold between starts. save() (and updateFromServer) stores what the server sent; each
 * property that changed is then emitted by observeSettings().
 */
class AppProperties(
    preferencesProvider: PreferencesProvider,
    private val settingsSubject: Subject<PropertyValue>
) : BasePropertiesPreferences<ServerProperties, AppProperties.PropertyValue>(preferencesProvider, PropertyValue::class.java) {

    /**
     * This runs at construction, so forwarding starts with the instance. Each changed constant in
     * a change set is pushed separately into settingsSubject. Anything else holding the same
     * injected subject also receives these emissions.
     */
    init {
        observeChanges().subscribe { change -> change.changed.forEach { settingsSubject.onNext(it) } }
    }

    /**
     * Selects the conversion that writeProperty applies to a raw server value before storing it.
     */
    enum class Kind { BOOLEAN, LONG, STRING }

    /**
     * Each constant is stored under its own name; key is the property's name on the instance.
     */
    enum class PropertyValue(val key: String, val kind: Kind) {
        /**
         * Renaming a constant changes its preference key, so values already stored under the old
         * name are no longer read. Changing the string only changes which server entry feeds the
         * constant.
         */
        OFFLINE_MODE_ENABLED("mobile.offline.enabled", Kind.BOOLEAN),
        OFFLINE_SYNC_ENABLED("mobile.offline.sync.enabled", Kind.BOOLEAN),
        OFFLINE_REFRESH_ENABLED("mobile.offline.refresh.enabled", Kind.BOOLEAN),
        OFFLINE_BACKGROUND_SYNC_ENABLED("mobile.offline.background_sync.enabled", Kind.BOOLEAN),
        OFFLINE_INCREMENTAL_SYNC_ENABLED("mobile.offline.incremental_sync.enabled", Kind.BOOLEAN),
        SCHEDULING_ENABLED("mobile.offline.scheduling.enabled", Kind.BOOLEAN),
        SCHEDULED_DOWNLOAD_ENABLED("mobile.offline.scheduled_download.enabled", Kind.BOOLEAN),
        BACKGROUND_DOWNLOAD_ALLOWED("mobile.offline.background_download.allowed", Kind.BOOLEAN),
        WIFI_ONLY_DOWNLOAD_ALLOWED("mobile.offline.wifi_only_download.allowed", Kind.BOOLEAN),
        SYNC_INTERVAL_MINUTES("mobile.offline.sync_interval_minutes", Kind.LONG),
        REMINDER_OFFSET_MINUTES("mobile.offline.reminder_offset_minutes", Kind.LONG),
        LOCATION_INTERVAL_SECONDS("mobile.location.interval_seconds", Kind.LONG),
        SECURITY_POLICY_ENABLED("mobile.security.policy.enabled", Kind.BOOLEAN),
        CLIPBOARD_RESTRICTED("mobile.security.clipboard.restricted", Kind.BOOLEAN),
        SCREEN_CAPTURE_RESTRICTED("mobile.security.screen_capture.restricted", Kind.BOOLEAN),
        TEXT_SELECTION_DISABLED("mobile.security.text_selection.disabled", Kind.BOOLEAN),
        MANAGED_APP("mobile.managed_app", Kind.BOOLEAN),
        SDK_ENABLED("mobile.sdk.enabled", Kind.BOOLEAN),
        SDK_ENABLED_FOR_REGION("mobile.sdk.enabled_for_region", Kind.BOOLEAN),
        FEATURE_ENABLED("mobile.list.server_filter.enabled", Kind.BOOLEAN),
        FILTER_ENABLED("mobile.map.server_filter.enabled", Kind.BOOLEAN),
        SELECTION_ALLOWED("mobile.cells.selection.allowed", Kind.BOOLEAN),
        HTML_CELL_ENABLED("mobile.cells.html.enabled", Kind.BOOLEAN),
        PLACEHOLDER_COUNT("mobile.list.placeholder_count", Kind.LONG),
        PAGINATION_WINDOW_SIZE("mobile.list.pagination_window_size", Kind.LONG),
        REGISTERED_SCHEMES("mobile.deeplink.registered_schemes", Kind.STRING),
        USER_IDENTIFIER("mobile.user_identifier", Kind.STRING),
        SERVER_ID("mobile.server_id", Kind.STRING),
        FIREBASE_APP_ID("mobile.image_recognition.firebase.app_id", Kind.STRING),
        FIREBASE_API_KEY("mobile.image_recognition.firebase.api_key", Kind.STRING),
        LOCALE_LANGUAGE_CODE("mobile.locale.language_code", Kind.STRING),
        LOCALE_COUNTRY_CODE("mobile.locale.country_code", Kind.STRING),
        NO_DATA_MESSAGE("mobile.text.no_data", Kind.STRING),
        NO_EVENTS_MESSAGE("mobile.text.no_events", Kind.STRING),
        NO_FOLDERS_TEXT("mobile.text.no_folders", Kind.STRING),
        SUBMIT_BUTTON_LABEL("mobile.text.submit_button", Kind.STRING),
        HEADER("mobile.text.cells_header", Kind.STRING),
        MINUTE_ABBREVIATION_UP_TO_NINE("mobile.text.minute_abbreviation", Kind.STRING),
        MINUTE_ABBREVIATION_ABOVE_NINE("mobile.text.minutes_abbreviation", Kind.STRING),
        HOUR_ABBREVIATION_UP_TO_NINE("mobile.text.hour_abbreviation", Kind.STRING),
        HOUR_ABBREVIATION_ABOVE_NINE("mobile.text.hours_abbreviation", Kind.STRING),
        DAY_ABBREVIATION_UP_TO_NINE("mobile.text.day_abbreviation", Kind.STRING),
        DAY_ABBREVIATION_ABOVE_NINE("mobile.text.days_abbreviation", Kind.STRING),
        UI_IS_CHART_ACCESSIBILITY_REQUIRED("mobile.ui.chart_accessibility.required", Kind.BOOLEAN),
        UI_IS_CHART_ACCESSIBILITY_ALLOWED("mobile.ui.chart_accessibility.allowed", Kind.BOOLEAN),
        PIN_OPTIONAL("mobile.security.pin.optional", Kind.BOOLEAN),
        ROOT_CHECK_DISABLED("mobile.security.root_check.disabled", Kind.BOOLEAN),
        READY("mobile.properties.ready", Kind.BOOLEAN)
    }

    override fun getPreferencesName() = "AppProperties"

    /**
     * Server values arrive as strings or JSON numbers/booleans; each is stored in its property's
     * kind. An absent property is written as the store's "missing" value (false, -1, ""), so it is
     * dropped and reported only when it was set before. READY is set by every save, so isReady()
     * tells whether the server's properties came.
     */
    override fun writeProperty(propertyEnum: PropertyValue, properties: ServerProperties): Boolean {
        // READY never reads the server map. It is stored as true on every write, so a server value
        // under its own key has no effect.
        if (propertyEnum == PropertyValue.READY) {
            return updateProperty(propertyEnum.name, true)
        }
        // A missing key and a JSON null both give null here. Any other value becomes text, so a
        // Gson number 15 arrives as "15.0" and a boolean as "true".
        val raw = properties[propertyEnum.key]?.toString()
        val value: Any? = when (propertyEnum.kind) {
            // Kotlin's toBoolean ignores case, so "TRUE" gives true, while "1" or "yes" give
            // false.
            Kind.BOOLEAN -> raw?.toBoolean() ?: false
            // Parsing as a double first accepts Gson's "15.0" and truncates toward zero, so "2.9"
            // becomes 2. Text that is not a number, such as "abc", becomes -1, just like a missing
            // key.
            Kind.LONG -> raw?.toDoubleOrNull()?.toLong() ?: -1L
            // A non-string value is kept in its text form, so a number is kept as "15.0".
            Kind.STRING -> raw ?: ""
        }
        return updateProperty(propertyEnum.name, value)
    }

    /**
     * Passes the map, null included, straight to save and returns save's Completable.
     */
    fun updateFromServer(properties: ServerProperties?): Completable = save(properties)

    /**
     * Returns the subject itself. Whether a new subscriber sees earlier changes depends on whether
     * the injected subject replays.
     */
    fun observeSettings(): Observable<PropertyValue> = settingsSubject

    /**
     * Getters read by the constant's name, not its server key. flag defaults to false unless a
     * caller passes another default, and a default applies only when nothing is stored under that
     * name.
     */
    private fun flag(value: PropertyValue, default: Boolean = false) = preferences.getBoolean(value.name, default)
    private fun number(value: PropertyValue, default: Long) = preferences.getLong(value.name, default)
    /**
     * Gives null, not an empty string, when nothing is stored.
     */
    private fun text(value: PropertyValue): String? = preferences.getString(value.name, null)

    fun isReady() = flag(PropertyValue.READY)
    fun isOfflineModeEnabled() = flag(PropertyValue.OFFLINE_MODE_ENABLED)
    fun isOfflineSyncEnabled() = flag(PropertyValue.OFFLINE_SYNC_ENABLED)
    fun isOfflineRefreshEnabled() = flag(PropertyValue.OFFLINE_REFRESH_ENABLED)
    fun isOfflineBackgroundSyncEnabled() = flag(PropertyValue.OFFLINE_BACKGROUND_SYNC_ENABLED)
    fun isOfflineIncrementalSyncEnabled() = flag(PropertyValue.OFFLINE_INCREMENTAL_SYNC_ENABLED)
    fun isSchedulingEnabled() = flag(PropertyValue.SCHEDULING_ENABLED)
    val isScheduledDownloadEnabled: Boolean get() = flag(PropertyValue.SCHEDULED_DOWNLOAD_ENABLED)
    fun isBackgroundDownloadAllowed() = flag(PropertyValue.BACKGROUND_DOWNLOAD_ALLOWED)
    fun isWifiOnlyDownloadAllowed() = flag(PropertyValue.WIFI_ONLY_DOWNLOAD_ALLOWED)
    /**
     * The 0 default covers only a name with nothing stored; any value stored under the name is
     * returned as is.
     */
    fun getSyncIntervalMinutes() = number(PropertyValue.SYNC_INTERVAL_MINUTES, 0)
    fun getReminderOffsetMinutes() = number(PropertyValue.REMINDER_OFFSET_MINUTES, 0)
    fun getLocationIntervalSeconds() = number(PropertyValue.LOCATION_INTERVAL_SECONDS, 0)
    fun isSecurityPolicyEnabled() = flag(PropertyValue.SECURITY_POLICY_ENABLED)
    fun isClipboardRestricted() = flag(PropertyValue.CLIPBOARD_RESTRICTED)
    fun isScreenCaptureRestricted() = flag(PropertyValue.SCREEN_CAPTURE_RESTRICTED)
    fun isTextSelectionDisabled() = flag(PropertyValue.TEXT_SELECTION_DISABLED)
    fun isManagedApp() = flag(PropertyValue.MANAGED_APP)
    fun isEnabled() = flag(PropertyValue.SDK_ENABLED)
    fun isEnabledForRegion() = flag(PropertyValue.SDK_ENABLED_FOR_REGION)
    fun isFeatureEnabled() = flag(PropertyValue.FEATURE_ENABLED)
    fun isFilterEnabled() = flag(PropertyValue.FILTER_ENABLED)
    /**
     * The one flag that defaults to true: selection stays allowed until a false value is stored.
     */
    fun isSelectionAllowed() = flag(PropertyValue.SELECTION_ALLOWED, true)
    fun isHtmlCellFeatureEnabled() = flag(PropertyValue.HTML_CELL_ENABLED)
    val isPinOptional: Boolean get() = flag(PropertyValue.PIN_OPTIONAL)
    val isRootCheckDisabled: Boolean get() = flag(PropertyValue.ROOT_CHECK_DISABLED)
    val isAccessibilityRequired: Boolean get() = flag(PropertyValue.UI_IS_CHART_ACCESSIBILITY_REQUIRED)
    val isAccessibilityAllowed: Boolean get() = flag(PropertyValue.UI_IS_CHART_ACCESSIBILITY_ALLOWED)
    /**
     * The stored Long is narrowed with toInt, which keeps only the low 32 bits of a value outside
     * the Int range.
     */
    fun getPlaceholderCount() = number(PropertyValue.PLACEHOLDER_COUNT, 0).toInt()
    fun getPaginationWindowSize() = number(PropertyValue.PAGINATION_WINDOW_SIZE, 0).toInt()

    /**
     * The schemes are one comma-separated property; null when the instance names none.
     */
    val registeredSchemes: List<String>?
        get() = text(PropertyValue.REGISTERED_SCHEMES)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }

    /**
     * The text getters return the stored string unchanged, an empty one included; null comes only
     * from a name with nothing stored.
     */
    fun getUserIdentifier() = text(PropertyValue.USER_IDENTIFIER)
    fun getServerId() = text(PropertyValue.SERVER_ID)
    fun getFirebaseAppId() = text(PropertyValue.FIREBASE_APP_ID)
    fun getFirebaseApiKey() = text(PropertyValue.FIREBASE_API_KEY)
    fun getLocaleLanguageCode() = text(PropertyValue.LOCALE_LANGUAGE_CODE)
    fun getLocaleCountryCode() = text(PropertyValue.LOCALE_COUNTRY_CODE)
    fun getNoDataMessage() = text(PropertyValue.NO_DATA_MESSAGE)
    fun getNoEventsMessage() = text(PropertyValue.NO_EVENTS_MESSAGE)
    fun getNoFoldersText() = text(PropertyValue.NO_FOLDERS_TEXT)
    fun getSubmitButtonLabel() = text(PropertyValue.SUBMIT_BUTTON_LABEL)
    fun getHeader() = text(PropertyValue.HEADER)
    fun getMinuteAbbreviationUpToNine() = text(PropertyValue.MINUTE_ABBREVIATION_UP_TO_NINE)
    fun getMinuteAbbreviationAboveNine() = text(PropertyValue.MINUTE_ABBREVIATION_ABOVE_NINE)
    fun getHourAbbreviationUpToNine() = text(PropertyValue.HOUR_ABBREVIATION_UP_TO_NINE)
    fun getHourAbbreviationAboveNine() = text(PropertyValue.HOUR_ABBREVIATION_ABOVE_NINE)
    fun getDayAbbreviationUpToNine() = text(PropertyValue.DAY_ABBREVIATION_UP_TO_NINE)
    fun getDayAbbreviationAboveNine() = text(PropertyValue.DAY_ABBREVIATION_ABOVE_NINE)
}
