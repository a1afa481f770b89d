/*
 * Turns app and session activity into analytics events. Each public lifecycle or track method
 * calls event(), which starts an event on the mobile stream with the shared properties, then adds
 * its own and sends it. The MAM type, the source and the session start time are kept on the
 * tracker and read whenever a later event is built. So startSession should run before endSession,
 * and the setters only affect events built after them.
 */
package com.zennetec.sdk.analytics;

import android.content.res.Resources;

import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.auth.AuthManager;
import com.zennetec.sdk.deeplink.DeviceInfoCollector;
import com.zennetec.sdk.properties.UserRepository;

/**
 * Platform usage analytics of the signed-in session. Each call becomes one event handed to the
 * events sink (the AnalyticsUploader), which queues it and sends it when the app comes to the
 * foreground. Search signals go to SearchAnalytics.
 */
public class AnalyticsTracker {

    /**
     * name() is sent as the mam property. The tracker holds NOMAM until setMamType is called.
     */
    public enum MamTypeOption {
        NOMAM,
        INTUNE,
        BLACKBERRY
    }

    /**
     * name() is sent as the reason property of session_end.
     */
    public enum LogoutReason {
        USER_LOGOUT
    }

    /**
     * name() is added as the source property, but only after setSource has stored a non-null
     * value.
     */
    public enum Source {
        USER
    }

    /**
     * The lowercased name() becomes the event type, so APP_BACKGROUNDED is sent as
     * app_backgrounded.
     */
    public enum SessionEvent {
        APP_BACKGROUNDED
    }

    /**
     * Every event from this tracker is created on this stream.
     */
    private static final String STREAM = "mobile";

    private final AnalyticsEventBase events;

    private final Resources resources;

    private final UserRepository userRepository;

    private final DeviceInfoCollector deviceInfoCollector;

    private final AnalyticsPrefs analyticsPrefs;

    private final SdkClient sdkClient;

    private final SearchAnalytics searchAnalytics;

    private final AuthManager authManager;

    private MamTypeOption mamType = MamTypeOption.NOMAM;

    /**
     * Null until setSource is called. While it is null, events carry no source property.
     */
    private Source source;

    /**
     * Epoch milliseconds of the last startSession call. endSession subtracts it to get the session
     * duration.
     */
    private long sessionStart;

    AnalyticsTracker(AnalyticsEventBase events, Resources resources, UserRepository userRepository,
                     DeviceInfoCollector deviceInfoCollector, AnalyticsPrefs analyticsPrefs,
                     SdkClient sdkClient, SearchAnalytics searchAnalytics, AuthManager authManager) {
        this.events = events;
        this.resources = resources;
        this.userRepository = userRepository;
        this.deviceInfoCollector = deviceInfoCollector;
        this.analyticsPrefs = analyticsPrefs;
        this.sdkClient = sdkClient;
        this.searchAnalytics = searchAnalytics;
        this.authManager = authManager;
    }

    /**
     * Every event carries the user, the MAM type, the source (once set) and whether the session is
     * offline.
     */
    private AnalyticsEventBase.EventBuilder event(String eventType) {
        // These values are read while the event is built. A later change of user, MAM type or
        // offline mode therefore affects only events built afterwards. offline is sent as the text
        // true or false.
        AnalyticsEventBase.EventBuilder event = events.newEvent(STREAM, eventType)
                .addProperty("user", userRepository.getUserSysId())
                .addProperty("mam", mamType.name())
                .addProperty("offline", String.valueOf(sdkClient.isOfflineMode()));
        if (source != null) {
            event.addProperty("source", source.name());
        }
        return event;
    }

    /**
     * Starts the session: sends the device, app and language, and whether this is the first
     * launch after install (cleared once sent).
     */
    public void startSession() {
        sessionStart = System.currentTimeMillis();
        // Read once into a local, so the value sent and the clearing below agree. The first
        // session after install reports true, and later sessions report false.
        boolean initialLaunch = analyticsPrefs.isInitialAppLaunch();
        event("session_start")
                .addProperty("device", deviceInfoCollector.getModel())
                .addProperty("os", deviceInfoCollector.getOsVersion())
                .addProperty("app", deviceInfoCollector.getAppVersion())
                .addProperty("client", deviceInfoCollector.getClientType())
                .addProperty("language", resources.getConfiguration().locale.toString())
                .addProperty("initial_launch", String.valueOf(initialLaunch))
                .send();
        if (initialLaunch) {
            analyticsPrefs.setInitialAppLaunch(false);
        }
    }

    public void endSession(LogoutReason reason) {
        // duration is now minus sessionStart, in milliseconds. For example, a start at 1,000 and
        // an end at 61,000 give 60000. authorized reflects AuthManager at the moment of the call,
        // so its value depends on whether this runs before or after logout.
        event("session_end")
                .addProperty("reason", reason.name())
                .addProperty("duration", String.valueOf(System.currentTimeMillis() - sessionStart))
                .addProperty("authorized", String.valueOf(authManager.isAuthorized()))
                .send();
    }

    public void setMamType(MamTypeOption mamType) {
        this.mamType = mamType;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void trackSessionStarted() {
        // Sent as app_foregrounded, separate from session_start and without the device properties.
        event("app_foregrounded").send();
    }

    public void trackSessionEnded(SessionEvent sessionEvent) {
        event(sessionEvent.name().toLowerCase()).send();
    }

    public void onOfflineModeEntered() {
        event("offline_mode_entered").send();
    }

    public void onOfflineModeExited() {
        event("offline_mode_exited").send();
    }

    public void trackTabSelected(String tabSysId, String tabTitle) {
        event("tab_selected")
                .addProperty("tab", tabSysId)
                .addProperty("title", tabTitle)
                .send();
    }

    public void trackAlpOpened(String alpId, String tabName) {
        event("alp_opened")
                .addProperty("alp", alpId)
                .addProperty("tab", tabName)
                .send();
    }

    public void trackDocumentOpened(String parentId, String parentName, String documentId, String documentName) {
        event("document_opened")
                .addProperty("parent", parentId)
                .addProperty("parent_name", parentName)
                .addProperty("document", documentId)
                .addProperty("document_name", documentName)
                .send();
    }

    public void trackVoiceSearch() {
        event("voice_search").send();
    }

    public void trackTextSearch() {
        event("text_search").send();
    }

    public void trackVoiceSearchTapped() {
        event("voice_search_tapped").send();
    }

    public void trackSearchFocused() {
        event("search_focused").send();
    }

    public void trackActionConfirmation(String actionName, String actionId) {
        // The arguments arrive as name then id, but the id is stored under action and the name
        // under action_name.
        event("action_confirmation")
                .addProperty("action", actionId)
                .addProperty("action_name", actionName)
                .send();
    }

    public void trackRedirectionAccepted(String sysId, String acceptance) {
        event("redirection_accepted")
                .addProperty("redirection", sysId)
                .addProperty("acceptance", acceptance)
                .send();
    }

    /**
     * This call and the two below add no shared properties. SearchAnalytics receives the arguments
     * exactly as given.
     */
    public void trackSearchRefined(String applicationId, String searchConfigId, String queryTerm) {
        searchAnalytics.trackSearchRefined(applicationId, searchConfigId, queryTerm);
    }

    public void trackSearchResultClicked(String applicationId, String searchConfigId, String queryTerm, Integer clickRank,
                                         com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal clickedSignal) {
        // clickRank is a boxed Integer here and may be null, whereas the autocomplete call takes a
        // primitive int.
        searchAnalytics.trackResultClicked(applicationId, searchConfigId, queryTerm, clickRank, clickedSignal);
    }

    public void trackAutoCompleteSuggestionSelected(String queryTerm, String suggestion, String type,
                                                    String searchConfigId, int clickRank) {
        searchAnalytics.trackAutoComplete(queryTerm, suggestion, type, searchConfigId, clickRank);
    }
}
