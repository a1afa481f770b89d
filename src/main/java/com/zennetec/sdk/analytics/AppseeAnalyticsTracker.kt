/*
 * Sends in-app analytics to an engine reached through wrapper: screens, named events with property
 * maps, actions and numeric user properties, each dropped while the enabled flag in
 * propertiesRepository is off. The init block listens to the properties stream and, when the
 * enabled flag, the key or auth, or the video recording flag changes, stops, restarts or adjusts
 * recording. Starting checks config, sets the endpoint and user properties and registers the
 * listener, then on mainHandler starts the session, sets a hashed user id, sets started and
 * applies stored consent; stopping and resetting also post to mainHandler and clear started.
 * Consent opts are stored in preferences per instance id and user id pair, and reach the wrapper
 * at once only after started is set. Callers set the applet, tab, screen type and version fields,
 * which are then read when event maps are built.
 */
package com.zennetec.sdk.analytics

import android.os.Handler
import android.webkit.WebView
import com.zennetec.analytics.SNAnalyticsListener
import com.zennetec.analytics.SNAnalyticsScreenDetectedInfo
import com.zennetec.analytics.SNAnalyticsSessionEndedInfo
import com.zennetec.analytics.SNAnalyticsSessionEndingInfo
import com.zennetec.analytics.SNAnalyticsSessionStartedInfo
import com.zennetec.analytics.SNAnalyticsSessionStartingInfo
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.properties.AnalyticsPropertiesPreferences
import com.zennetec.sdk.properties.AnalyticsPropertiesPreferences.AnalyticsProperty
import com.zennetec.sdk.properties.PropertyChange
import com.zennetec.sdk.properties.UserRepository
import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import com.zennetec.sdk.utils.LoggerRegistry
import com.zennetec.sdk.utils.Sha256Hasher
import com.zennetec.sdk.utils.UrlHostResolver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Collaborators are injected: wrapper receives every engine call, propertiesRepository answers
 * whether analytics is on and supplies key, auth, endpoint and instance id, and preferences
 * persist the consent opts. Building an instance subscribes to the properties stream at once (see
 * init).
 */
class AppseeAnalyticsTracker internal constructor(
    private val propertiesRepository: AppseePropertiesRepository,
    private val consentRepository: AnalyticsRepository,
    private val wrapper: AppseeFacade,
    private val preferences: AppseeUserPreferences,
    val consentHelper: AppseeConsentManager,
    private val userRepository: UserRepository,
    private val serviceNow: ServiceNowSdk,
    private val urlUtils: UrlHostResolver,
    private val mainHandler: Handler,
    private val analyticsProperties: AnalyticsPropertiesPreferences,
    private val hashUtils: Sha256Hasher,
) {

    // region Fields
    private var appletName: String? = null
    /**
     * Sent as the version user property when a session starts, and added to every event while
     * non-null, so it must be set before start to reach the user property.
     */
    private var appVersion: String? = null
    /**
     * Changed by setTabName and also by any OPEN_TAB event passing through addEvent, even while
     * analytics is off; the listener reports it as the screen when a session starts.
     */
    private var tabName: String? = null
    /**
     * Holds the display value from mapScreenType, e.g. "Map" for "MapTemplateFragment"; unknown
     * fragment names are kept unchanged.
     */
    private var screenType: String? = null
    // endregion

    // region Flags
    private val started = AtomicBoolean(false)
    // endregion

    // region Listener
    private val listener =
            lazy { AppseeListener() } // Used to listen to events fired off by Appsee
    /**
     * The lazy delegate creates the listener once, so every start registers the same instance.
     */
    private fun getListener(): AppseeListener = listener.value
    /**
     * Called on each start that passes its checks, always with that single listener.
     */
    private fun registerListener() = setListener(getListener())
    // endregion

    // region AnalyticsServiceListener
    inner class AppseeListener : SNAnalyticsListener {
        // Sets the screen name on the detected info to null; a null info is ignored.
        override fun onSNAnalyticsScreenDetected(info: SNAnalyticsScreenDetectedInfo?) {
            info?.screenName = null
        }

        // Reports the last known tab as the first screen of the new session; startScreen drops a
        // null tab and does nothing while analytics is off.
        override fun onSNAnalyticsSessionStarted(info: SNAnalyticsSessionStartedInfo?) {
            startScreen(getTabName())
        }

        // The remaining session callbacks are deliberately empty.
        override fun onSNAnalyticsSessionEnded(info: SNAnalyticsSessionEndedInfo?) {}
        override fun onSNAnalyticsSessionEnding(info: SNAnalyticsSessionEndingInfo?) {}
        override fun onSNAnalyticsSessionStarting(info: SNAnalyticsSessionStartingInfo?) {}
    }
    // endregion

    // region AppseeEvent
    enum class AppseeEvent(@get:JvmName("eventStringValue") val eventString: String) {
        /**
         * The string, not the constant name, is what goes to addEvent; OPEN_TAB's string also
         * makes addEvent capture the tab name.
         */
        FAVORITE_SCREEN_SAVE("Save View Tap"),
        FAVORITE_SCREEN_OPEN("Save View Open"),
        FIELD_ACTION("Field Action"),
        APP_LAUNCH_EXTERNAL("App Launch External"),
        OPEN_APPLET("Open Applet"),
        OPEN_TAB("Open Tab"),
        TAP_CHART_PREVIEW("Tap Chart Preview"),
        OPEN_CHART_APPLET("Open Chart Applet"),
        FOOTER_FUNCTION("Footer Function"),
        OPEN_FILTERS_DIALOG("Open Filters Dialog"),
        USER_LOGIN("User Login"),
        VOICE_SEARCH_START("Voice Search Start"),
        SEARCH_START("Search Start"),
        QUICK_ACTION_TAPPED("Quick Action Tapped"),
        SEARCH_PILLS_TAPPED("Search Pills Tap"),
        SEARCH_COMPLETE("Search Complete"),
        CANCEL_DOWNLOAD("Cancel Download"),
        CAMPAIGNS_OPEN_TAB("Open tab content section"),
        CAMPAIGNS_CARD_TAPPED("Card Tapped"),
        ENABLE_BACKGROUND_DOWNLOAD("Enable Background Download"),
        DISABLE_BACKGROUND_DOWNLOAD("Disable Background Download"),
        GO_OFFLINE("Go Offline Tapped"),
        GO_ONLINE("Go Online Tapped"),
        SYNC_COMPLETE("Sync Complete"),
        LOCAL_NOTIFICATION_TAPPED("Local Notification Tapped"),
        OFFLINE_CACHE_EXPIRED("Offline Cache Expired"),
        UPDATE_CACHE_TAPPED("Update Cache Tapped"),
        CACHE_UPDATED_SUCCESSFULLY("Offline Cache Updated Successfully"),
        NOTIFICATION_ACTION("Action From Push"),
        ALL_NOTIFICATIONS_DISABLED("All Notifications Disabled"),
        INDIVIDUAL_NOTIFICATION_DISABLED("Individual Notification Disabled"),
        PHOTO_SEARCH_START("Photo Search Start"),
        CHAT_LAUNCHED("Chat Launched"),
        SWIPE_ACTION("Swipe Action"),
        ACTION_SHEET_TAP("Action Sheet Tap"),
        ADD_DETAIL("Add Detail"),
        PHONE_CALL("Phone Call"),
        ACTION_CONFIRMATION("Action Confirmation"),
        CASE_REJECT("Case Reject"),
        START_IMPERSONATION("Start Impersonation"),
        END_IMPERSONATION("End Impersonation"),
        ACTIVITY_STREAM_RIBBON_ACTION("Activity Stream Ribbon Action"),
        SEARCH_RESULT_CLICK("Search Result Click"),
        GENIUS_RESULT_CLICK("Genius Result Click"),
        SELECT_ONE_TAP("Select One Rating Tapped"),
        SPANNABLE_TAP("Spannable Rating Tapped"),
        OPEN_DYNAMIC_SEGMENT_FORM("Open Dynamic Segment Form"),
        PARAMETER_SCREEN_OPENED("Parameter Screen Opened");

        /**
         * Java callers get this alongside the JvmName getter eventStringValue.
         */
        fun getEventString() = eventString
    }
    // endregion

    // region AppseeKey
    enum class AppseeKey(@get:JvmName("keyStringValue") val keyString: String) {
        // Universal Keys
        BUTTON_TYPE("Button Type"),
        DEEP_LINK("Deep Link"),
        NOTIFICATION("Notification"),
        /**
         * addEvent reads this key from OPEN_TAB properties to update tabName.
         */
        TAB_NAME("Tab Name"),
        APPLET_NAME("Applet Name"),
        FUNCTION_NAME("Function Name"),
        SCREEN_TYPE("Screen Type"),
        /**
         * trackPhoneCall fills this key with appletName, not with a screen name.
         */
        SCREEN_NAME("Screen Name"),
        LOGIN_COUNT("Login Count"),
        VALUE("Value"),
        DURATION("Duration"),
        LANGUAGE("Language"),

        // Summary Keys
        CHART_TYPE("Chart Type"),
        CHART_TITLE("Chart Title"),
        APPLET_TYPE("Applet Type"),
        FILTER_FIELDS_COUNT("Number Of Filter Fields"),
        FILTER_CATEGORIES_DEFINED("Categories Defined"),
        CHART_ORIENTATION("Chart Orientation"),
        APPLET_LAUNCHER_NAME("Applet Launcher Name"),

        // Instance Keys
        INSTANCE_NAME("Instance Name"),
        INSTANCE_ID("Instance Id"),

        /**
         * Campaign trackers store the SourceType value under this key.
         */
        APPLICATION_NAME("App Name"),
        CONTENT_SECTIONS_COUNT("Number of Content Sections In The Tab"),
        CONTENT_SECTION_TITLE("Content Section Title"),
        ITEM_ID("Item Id"),
        DESTINATION_SCREEN_ID("Destination Screen Id"),
        APPLET_ID("Applet Id"),
        ITEM_TYPE("Item Type"),

        // Offline Methods
        OFFLINE_METHOD("Offline method"),
        ONLINE_METHOD("Online method"),
        METHOD("Method"),
        SYNC_STATUS("Sync Status"),
        LOCAL_NOTIFICATION_TYPE("Local Notification Type"),
        ACTION_LABEL("Action Label"),
        ACTION_NAME("Action Name"),

        // Offline Actions
        ACTION_STATE("State"),
        ACTION_TYPE("Action Type"),
        ACTION_STATUS("Status"),
        ALP_TITLE("ALP Title"),

        // Notifications
        NOTIFICATION_NAME("Notification Name"),

        // Swipe Action
        SWIPE("Swipe"),
        EVENT_TYPE("Event Type"),

        // Action Confirmation
        ACCEPTANCE("Acceptance"),
        BUTTON_NAME("Button Name"),

        VERSION_NUMBER("Version Number"),

        // Search
        SEARCH_QUERY("Search Query"),
        RESPONSE_TIME("Response Time"),
        CLICK_POSITION("Click Position"),
        DOCUMENT_ID("Document Id"),
        DOCUMENT_TITLE("Document Title"),
        DATA_SOURCE_NAME("Data Source Name"),
        GENIUS_TYPE("Genius Type"),
        GENIUS_RESULT_DOCUMENT_ID("Genius Result Doc ID"),
        GENIUS_RESULT_TITLE("Genius Result Title"),

        // Select One
        CLICKED_ACTION_LABEL("Clicked Action Label"),

        // Spannables
        FOCUSED_SEGMENT_INDEX("Focused Segment Index");

        /**
         * Java callers get this alongside the JvmName getter keyStringValue.
         */
        fun getKeyString() = keyString
    }
    // endregion

    // region Custom Values
    enum class ReconnectReason(private val stringValue: String) {
        MANUAL("Manual"),
        LOST_SERVICE("Lost Service"),
        REGAIN_SERVICE("Regain Service");

        fun getStringValue() = stringValue
    }

    enum class OfflineCacheAction(private val stringValue: String) {
        DOWNLOAD("Download"),
        UPDATE("Update");

        fun getStringValue() = stringValue
    }

    enum class OperationResult(private val stringValue: String) {
        SUCCESS("Success"),
        ERROR("Error");

        fun getStringValue() = stringValue
    }

    enum class AppState(private val stringValue: String) {
        FOREGROUND("Foreground"),
        BACKGROUND("Background");

        fun getStringValue() = stringValue
    }

    enum class SettingsScreen(private val screenString: String) {
        SETTINGS("Settings"),
        PUSH_NOTIFICATIONS("Notifications");

        fun getScreenString() = screenString
    }

    /**
     * Its value becomes the app name property of both campaign events.
     */
    enum class SourceType(private val value: String) {
        AGENT("Agent"),
        MOBILE("Request"),
        ONBOARDING("Onboarding"),
        SUPPORT("Now Support"),
        WHITELABEL("White label"),
        NONE("No identifier");

        fun getValue() = value
    }

    /**
     * Only IMAGE and VIDEO add an item type to card-tap events; TEXT leaves the key out.
     */
    enum class ContentType(private val value: String) {
        VIDEO("Video"),
        IMAGE("Image"),
        TEXT("Text");

        fun getValue() = value
    }

    enum class OfflineCacheError(private val value: String) {
        CACHE_EXPIRED("Offline Cache Expired/Missing");

        fun getValue() = value
    }

    /**
     * mapScreenType returns these values; MODAL is fixed for action confirmations, and ALP is sent
     * as an empty screen type by trackActionSheetTap.
     */
    enum class ScreenType(private val value: String) {
        MAP("Map"),
        CALENDAR("Calendar"),
        LIST("List"),
        BROWSER("Browser"),
        ALP("ALP"),
        FORM("Form"),
        ACTIVITY_STREAM("ActivityStream"),
        MODAL("Modal");

        fun getValue() = value
    }
    // endregion

    init {
        // The subscription runs on the io scheduler, and stream errors only go to Timber. Each
        // emission is reduced to three flags first, so several changed properties in one emission
        // cause at most one start or stop.
        propertiesRepository.getPropertiesStream().subscribeOn(Schedulers.io())
                .subscribe(
                        { change ->
                            // check which appsee property was changed and take appropriate action
                            var updateApiKey = false
                            var updateAnalyticsValue = false
                            var updateVideoRecordingValue = false

                            // Names are compared as strings against the AnalyticsProperty
                            // constants; other changed properties set no flag.
                            change.changed.forEach {
                                when {
                                    it.name == AnalyticsProperty.ANALYTICS_IS_ENABLED.name -> {
                                        updateAnalyticsValue = true
                                    }
                                    it.name == AnalyticsProperty.VIDEO_RECORDING_ENABLED.name -> {
                                        updateVideoRecordingValue = true
                                    }

                                    it.name == AnalyticsProperty.ANALYTICS_API_AUTH.name ||
                                            it.name == AnalyticsProperty.ANALYTICS_API_KEY.name -> {
                                        updateApiKey = true
                                    }
                                }
                            }

                            // An enabled-flag change takes precedence: if the key changed in the
                            // same emission, handleUpdatedAnalyticsValue still starts with the
                            // current key when analytics is on, so no second restart is needed.
                            if (updateAnalyticsValue) {
                                handleUpdatedAnalyticsValue()
                            } else if (updateApiKey) {
                                // The stop is posted to mainHandler, and the start posts its
                                // session start to the same handler later, so the reset runs
                                // before the new session begins.
                                postStopAppsee()
                                startAppsee()
                            }

                            // Checked on its own after any start or stop. Right after a posted
                            // start, started is still false, so this returns early and
                            // applyInitialConsent sets recording instead.
                            if (updateVideoRecordingValue) {
                                handleUpdatedVideoRecordingValue()
                            }
                        },
                        Timber::e
                )
    }

    /**
     * Reset and the flag change both run on mainHandler, in the order they were posted after any
     * pending start. Unlike resetAppsee, the stored analytics properties are kept.
     */
    private fun postStopAppsee() {
        mainHandler.post {
            wrapper.reset()
            started.set(false)
        }
    }

    /**
     * Returns whatever wrapper.addListener returns; it is used only by registerListener.
     */
    private fun setListener(listener: SNAnalyticsListener) = wrapper.addListener(listener)

    /** Handles updated analytics value check by restarting or abandoning Appsee. */
    private fun handleUpdatedAnalyticsValue() {
        // Reads the current flag from the repository rather than from the change payload.
        val updateAnalyticsValue = propertiesRepository.isAnalyticsEnabled()
        Timber.d("Appsee handleUpdatedAnalyticsValue: %s", updateAnalyticsValue)
        if (!updateAnalyticsValue) {
            postStopAppsee()
        } else {
            Timber.d("Attempting to start appsee from updated analytics value")
            startAppsee()
        }
    }

    /**
     * Handles updated video recording value check by either enabling or disabling the video setting
     * in Appsee.
     */
    private fun handleUpdatedVideoRecordingValue() {
        // Before start there is no session to change; the stored video opt is applied later by
        // applyInitialConsent, which also checks this flag.
        if (!started.get()) {
            LoggerRegistry.log(
                    "Unable to handleUpdatedVideoRecordingValue for Appsee since start() not called yet"
            )
            return
        }

        // Despite its name this holds the video recording flag.
        val updateAnalyticsValue = propertiesRepository.isVideoRecordingEnabled()
        Timber.d("Appsee handleUpdatedVideoRecordingValue: %s", updateAnalyticsValue)
        if (!updateAnalyticsValue) {
            // Sends 4 whatever opt is stored. When recording is re-enabled and the stored opt is
            // not 3, nothing is sent and the wrapper keeps its last recording consent.
            wrapper.setRecordingConsent(4)
        } else {
            // restore recording only when the saved video opt is 3
            if (videoOpt == 3) {
                wrapper.setRecordingConsent(3)
            }
        }
    }

    /**
     * Only the enabled flag is checked, not started, so a web view can be attached before a
     * session exists.
     */
    fun attachWebView(webView: WebView) {
        if (!propertiesRepository.isAnalyticsEnabled()) return

        wrapper.installJavascriptInterface(webView)
    }

    /**
     * Stores the mapped value, e.g. "AlpFragment" becomes "ALP" and "SomeOtherFragment" stays as
     * given.
     */
    fun setScreenType(screenType: String) {
        this.screenType = mapScreenType(screenType)
    }

    /**
     * During impersonation nothing is reset, so the session and stored properties carry over.
     * Otherwise the wrapper reset, clearing the stored analytics properties and clearing started
     * all run together on mainHandler.
     */
    fun resetAppsee(isImpersonating: Boolean) {
        if (isImpersonating) {
            Timber.d("Impersonating - skip resetting Appsee")
            return
        }
        LoggerRegistry.log("Resetting Appsee")
        mainHandler.post {
            wrapper.reset()
            analyticsProperties.clearAll()
            started.set(false)
        }
    }

    fun saveAnalyticsOpt(opt: Int) {
        // If the instance or user id is missing, the opt still goes to the wrapper but is not
        // stored, so a later analyticsOpt read returns 0. Before the engine has started, the
        // stored opt reaches it through applyInitialConsent.
        getInstanceUserIds()?.also { (instanceId, userId) ->
            preferences.setAnalyticsConsent(instanceId, userId, opt)
        } ?: LoggerRegistry.log("Unable to save analytics opt due to missing instanceId or userId")

        if (started.get()) wrapper.setTrackingConsent(opt)
    }

    /**
     * Same pattern as saveAnalyticsOpt; the opt goes to the wrapper without checking the video
     * recording flag, unlike applyInitialConsent.
     */
    fun saveVideoOpt(opt: Int) {
        getInstanceUserIds()?.also { (instanceId, userId) ->
            preferences.setVideoConsent(instanceId, userId, opt)
        } ?: LoggerRegistry.log("Unable to save video opt due to missing instanceId or userId")

        if (started.get()) wrapper.setRecordingConsent(opt)
    }

    /**
     * Nothing is sent if either argument is null. Screen type is always MODAL and acceptance
     * always "True"; a missing applet name becomes an empty string.
     */
    fun trackActionConfirmation(
            functionName: String?,
            buttonName: String?,
    ) {
        if (functionName == null || buttonName == null) {
            return
        }

        val map = hashMapOf<String, Any>()
        map[AppseeKey.APPLET_NAME.getKeyString()] = appletName ?: ""
        map[AppseeKey.FUNCTION_NAME.getKeyString()] = functionName
        map[AppseeKey.SCREEN_TYPE.getKeyString()] = ScreenType.MODAL.getValue()
        map[AppseeKey.ACCEPTANCE.getKeyString()] = "True"
        map[AppseeKey.BUTTON_NAME.getKeyString()] = buttonName

        addEvent(AppseeEvent.ACTION_CONFIRMATION.getEventString(), map)
    }

    /**
     * A LinkedHashMap keeps keys in insertion order. Example: IMAGE with a null itemId sends app
     * name, section title, an empty item id, "Item Type" = "Image" and the destination id, while
     * TEXT omits the item type.
     */
    fun trackCampaignsCardTapped(
            sourceType: SourceType?,
            sectionTitle: String?,
            itemId: String?,
            destinationScreenId: String?,
            contentType: ContentType?,
    ) {
        // Only these two are required; other nulls become empty strings.
        if (sourceType == null || contentType == null) {
            return
        }

        val map = LinkedHashMap<String, Any>()
        map[AppseeKey.APPLICATION_NAME.getKeyString()] = sourceType.getValue()
        map[AppseeKey.CONTENT_SECTION_TITLE.getKeyString()] = sectionTitle ?: ""
        map[AppseeKey.ITEM_ID.getKeyString()] = itemId ?: ""
        if (contentType == ContentType.IMAGE || contentType == ContentType.VIDEO) {
            map[AppseeKey.ITEM_TYPE.getKeyString()] = contentType.getValue()
        }
        map[AppseeKey.DESTINATION_SCREEN_ID.getKeyString()] = destinationScreenId ?: ""

        addEvent(AppseeEvent.CAMPAIGNS_CARD_TAPPED.getEventString(), map)
    }

    /**
     * A null source type sends nothing.
     */
    fun trackCampaignsOpenTab(sourceType: SourceType?, tab: String?, AlpModel: AlpModel) {
        if (sourceType == null) {
            return
        }

        // Counts only CONTENT sections; a null body or null section list counts as none. Example:
        // sections CONTENT, other, CONTENT give a count of 2.
        val alpSection =
                AlpModel.alpBodyModel?.sections?.filter {
                    it.type == AlpSectionType.CONTENT
                }
                        ?: emptyList()

        // A tab with no content sections sends no event.
        if (alpSection.isEmpty()) {
            return
        }

        val map = LinkedHashMap<String, Any>()
        map[AppseeKey.APPLICATION_NAME.getKeyString()] = sourceType.getValue()
        map[AppseeKey.TAB_NAME.getKeyString()] = tab ?: ""
        map[AppseeKey.CONTENT_SECTIONS_COUNT.getKeyString()] = alpSection.size
        addEvent(AppseeEvent.CAMPAIGNS_OPEN_TAB.getEventString(), map)
    }

    /**
     * Both values come from fields set earlier, and become empty strings when unset.
     */
    fun trackPhoneCall() {
        val map = LinkedHashMap<String, Any>()
        map[AppseeKey.SCREEN_TYPE.getKeyString()] = screenType ?: ""
        map[AppseeKey.SCREEN_NAME.getKeyString()] = appletName ?: ""
        addEvent(AppseeEvent.PHONE_CALL.getEventString(), map)
    }

    /**
     * A null function name sends nothing. Screen type is empty when the field is null, empty or
     * the mapped ALP value, and otherwise the stored value, e.g. "Map".
     */
    fun trackActionSheetTap(
            functionName: String?,
    ) {
        if (functionName == null) return
        val map = hashMapOf<String, Any>()
        map[AppseeKey.APPLET_NAME.getKeyString()] = appletName ?: ""
        map[AppseeKey.FUNCTION_NAME.getKeyString()] = functionName
        if (screenType.isNullOrEmpty()) {
            map[AppseeKey.SCREEN_TYPE.getKeyString()] = ""
        } else {
            // could be one of many types
            if (screenType == "ALP") {
                map[AppseeKey.SCREEN_TYPE.getKeyString()] = ""
            } else {
                // The non-null assertion rests on the non-empty check just above, because a var
                // field does not smart-cast.
                map[AppseeKey.SCREEN_TYPE.getKeyString()] = screenType!!
            }
        }

        addEvent(AppseeEvent.ACTION_SHEET_TAP.getEventString(), map)
    }

    /**
     * A later OPEN_TAB event through addEvent overwrites this value.
     */
    fun setTabName(tabName: String?) {
        this.tabName = tabName
    }

    fun setAppletName(appletName: String?) {
        this.appletName = appletName
    }

    fun setAppVersion(appVersion: String?) {
        this.appVersion = appVersion
    }

    /**
     * Meant to run after the session starts; the posted start block calls it once started is set.
     * Before that it only logs, and saved opts wait for the next start.
     */
    fun applyInitialConsent() {
        if (!started.get()) {
            LoggerRegistry.log("Unable to set initial consent - Appsee not started yet")
            return
        }

        // analyticsOpt reads preferences on each access and gives 0 when instance or user id is
        // missing.
        Timber.d("Setting initial Appsee analytics opt: $analyticsOpt")
        wrapper.setTrackingConsent(analyticsOpt)

        Timber.d("Setting initial Appsee recording opt: $videoOpt")
        // The stored video opt is sent only while video recording is enabled; otherwise 4 is sent.
        wrapper.setRecordingConsent(
                if (propertiesRepository.isVideoRecordingEnabled()) videoOpt else 4
        )
    }

    /**
     * Maps fragment class names to ScreenType values; the match is exact and case-sensitive.
     */
    private fun mapScreenType(screenType: String): String {
        return when (screenType) {
            "ActivityStreamFragment" -> ScreenType.ACTIVITY_STREAM.getValue()
            "CalendarTemplateFragment" -> ScreenType.CALENDAR.getValue()
            "CabrilloFragment" -> ScreenType.BROWSER.getValue()
            "FormScreenFragment" -> ScreenType.FORM.getValue()
            "MapTemplateFragment" -> ScreenType.MAP.getValue()
            "AlpFragment" -> ScreenType.ALP.getValue()
            "ListTemplateFragment" -> ScreenType.LIST.getValue()
            else -> screenType // unknown screens keep their class name
        }
    }

    /**
     * Method to start the analytics service for the first time. Important for metadata collection
     * and user identification.
     */
    fun startAppsee() {
        // Each failed check below posts a stop, so a running session is torn down when analytics
        // is disabled or config is missing, which covers restarts after a key change.
        if (!propertiesRepository.isAnalyticsEnabled()) {
            Timber.d("Call to startAppsee() ignored due to disabled analytics")
            postStopAppsee()
            return
        }

        // Both must be non-empty for a session to start.
        val appsee_api_key = propertiesRepository.getApiKey()
        val appsee_api_auth = propertiesRepository.getApiAuth()

        // api check
        if (appsee_api_key.isNullOrEmpty() || appsee_api_auth.isNullOrEmpty()) {
            LoggerRegistry.log("Call to startAppsee aborted due to missing key or auth")

            // we could be in a 'reset' style because this is also called when api keys change
            Timber.d("Appsee apiKey present: ${!appsee_api_key.isNullOrEmpty()}")
            Timber.d("Appsee apiAuth present: ${!appsee_api_auth.isNullOrEmpty()}")
            postStopAppsee()
            return
        }

        // endpoint check
        val analyticsEndpoint = propertiesRepository.getEndpointUrl()
        // An empty endpoint counts the same as null.
        if (analyticsEndpoint.isNullOrEmpty()) {
            LoggerRegistry.log("No Appsee endpoint url, aborting startAppsee()")
            postStopAppsee()
            return
        }

        // configure
        wrapper.setServerEndpoint(analyticsEndpoint)
        // User properties are set before the session starts; instance id and version may be null
        // here.
        wrapper.setUserProperty(
                AppseeKey.INSTANCE_ID.getKeyString(),
                propertiesRepository.getInstanceId()
        )
        // The instance name is the host taken from the environment name, the same value addEvent
        // attaches to every event.
        wrapper.setUserProperty(
                AppseeKey.INSTANCE_NAME.getKeyString(),
                urlUtils.extractHost(serviceNow.getEnvironmentName())
        )
        val locale = Locale.getDefault()
        // The language is the display name in the device's default locale, e.g. "English".
        wrapper.setUserProperty(AppseeKey.LANGUAGE.getKeyString(), locale.displayLanguage)
        wrapper.setUserProperty(AppseeKey.VERSION_NUMBER.getKeyString(), appVersion)

        registerListener()

        Timber.d("Starting Appsee")

        // An unknown user is hashed from an empty string, so the user id is still set.
        val sysId = userRepository.userSysId ?: ""
        val sha256sysId = hashUtils.sha256Hex(sysId)

        // started becomes true only when this block runs, so consent saved between this return and
        // the block's run is stored but not sent; applyInitialConsent then sends the stored
        // values.
        mainHandler.post {
            wrapper.startSession(appsee_api_key, appsee_api_auth)
            wrapper.setUserId(sha256sysId)
            started.set(true)

            // setting consent must happen after the startSession call
            applyInitialConsent()
        }
    }

    /** Reports the start of the screen named [screenName] to Appsee. */
    fun startScreen(screenName: String?) {
        // A null screen name is ignored; started is not checked.
        if (!propertiesRepository.isAnalyticsEnabled()) {
            return
        }

        screenName?.let { wrapper.startScreen(it) }
    }

    /** Add Appsee event. [eventName] is the name of event to add. */
    fun trackEvent(eventName: String) {
        // Sends an empty property map, which addEvent still fills with instance and version info.
        if (!propertiesRepository.isAnalyticsEnabled()) return

        addEvent(eventName, emptyMap())
    }

    /**
     * Add Appsee event. [eventName] is the name of event to add. [properties] is the event
     * metadata.
     */
    fun addEvent(eventName: String, properties: Map<String, Any>) {
        // always update the tabName, even if we don't log it
        if (eventName == AppseeEvent.OPEN_TAB.getEventString()) {
            // OPEN_TAB callers must put a String under the tab key; a missing key or another type
            // makes this cast throw before the enabled check.
            tabName = properties[AppseeKey.TAB_NAME.getKeyString()] as String
        }

        // do not add event when disabled
        if (!propertiesRepository.isAnalyticsEnabled()) {
            Timber.d("Not adding Appsee event: $eventName, analytics is not enabled")
            return
        }

        // Works on a copy so the caller's map is unchanged. Instance and version values below
        // overwrite any caller value under the same keys.
        val propertyCopy = properties.toMutableMap()

        // instance info
        val instanceName = urlUtils.extractHost(serviceNow.getEnvironmentName())
        // A null host is only logged; the event is still sent without an instance name.
        if (instanceName != null) {
            propertyCopy[AppseeKey.INSTANCE_NAME.getKeyString()] = instanceName
        } else {
            LoggerRegistry.log("instanceName is null in AppseeAnalyticsTracker.addEvent")
        }
        propertiesRepository.getInstanceId()?.let {
            propertyCopy[AppseeKey.INSTANCE_ID.getKeyString()] = it
        }

        // Version is added only once setAppVersion has supplied a non-null value.
        appVersion?.let { propertyCopy[AppseeKey.VERSION_NUMBER.getKeyString()] = it }
        wrapper.addEvent(eventName, propertyCopy)
    }

    /** Add Appsee action. [actionName] is the name of event to add. */
    fun trackAction(actionName: String) {
        // Like the other trackers, this checks only the enabled flag, not started.
        if (!propertiesRepository.isAnalyticsEnabled()) return

        wrapper.addScreenAction(actionName)
    }

    /** Load consent requirements from the repository. */
    fun getConsentRequirements(): Single<AppseeConsentRequirements> =
            consentRepository.fetchConsentRequirements()

    /**
     * @return previously saved analytics opt for the current user and instance, or 0 if the user
     *   or instance is unknown.
     */
    val analyticsOpt: Int
        get() =
                getInstanceUserIds()?.let { (instanceId, userId) ->
                    preferences.getAnalyticsConsent(instanceId, userId)
                }
                        ?: 0.also { // 0 if unable to determine user or instance
                            // Runs on every read that lacks an id, so repeated reads log
                            // repeatedly.
                            LoggerRegistry.log(
                                    "Unable to fetch analytics opt due to missing instanceId or userId"
                            )
                        }

    /**
     * @return previously saved video recording opt for the current user and instance, or 0 if the
     *   user or instance is unknown.
     */
    val videoOpt: Int
        get() =
                getInstanceUserIds()?.let { (instanceId, userId) ->
                    preferences.getVideoConsent(instanceId, userId)
                }
                        ?: 0.also { // 0 if unable to determine user or instance
                            LoggerRegistry.log(
                                    "Unable to fetch video opt due to missing instanceId or userId"
                            )
                        }

    /**
     * Returns the same object as the public consentHelper property.
     */
    val consentHelperService: AppseeConsentManager
        get() = consentHelper

    /** Get observable consent manager for use in displaying dialogs. */
    val consentRequirementsObservable: Observable<AppseeConsentRequirements>
        get() = consentHelper.consentObservable

    /**
     * Also read by the listener when a session starts.
     */
    fun getTabName(): String? = tabName

    fun getAppletName(): String? = appletName

    fun getScreenType(): String? = screenType

    /**
     * @return [Pair] of current instance id and current user's identifier if both are available,
     *   or null if unavailable.
     */
    fun getInstanceUserIds(): Pair<String, String>? {
        // A null user id is treated the same as an empty one.
        val userId = userRepository.userSysId ?: ""
        val instanceId = propertiesRepository.getInstanceId()

        // Both ids must be non-empty; e.g. instance "abc" with no user id gives null, so opts are
        // neither saved nor read.
        return if (userId.isEmpty() || instanceId.isNullOrEmpty()) null
        else Pair(instanceId, userId)
    }

    /** @return [isEnabled][Boolean] if analytics is enabled. */
    fun isAnalyticsEnabled(): Boolean = propertiesRepository.isAnalyticsEnabled()

    /** @return [isEnabled][Boolean] if video recording is enabled. */
    fun isVideoRecordingEnabled(): Boolean = propertiesRepository.isVideoRecordingEnabled()

    /**
     * Get an observable for changes to Analytics Properties.
     *
     * @return [PropertyChange] emitter for [AnalyticsProperty] updates.
     */
    internal fun observeProperties(): Observable<PropertyChange<AnalyticsProperty>> =
            propertiesRepository.getPropertiesStream()

    /** @param value the amount to increment the user property by. */
    fun addNumericProperty(propertyName: String, value: Double) {
        // Passes the increment to the wrapper once analytics is enabled; started is not checked.
        if (!propertiesRepository.isAnalyticsEnabled()) return

        wrapper.incrementUserProperty(propertyName, value)
    }
}
