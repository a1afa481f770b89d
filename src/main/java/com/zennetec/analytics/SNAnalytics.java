/*
 * Static entry points for the app. start stores the key and starts the session manager with the
 * current application. The recording calls forward to the singleton session and screen tracker
 * only while isRecording holds. startScreen and the property calls pass their errors to
 * ErrorReporter. Consent flags live in AnalyticsState's current cache. Listeners are kept once
 * each in a shared list. Web pages reach the same calls through a JavaScript bridge.
 */
package com.zennetec.analytics;

import android.app.Application;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's public calls. Screens, actions, events and user properties are recorded into the
 * running session only while the user's recording consent is given.
 */
public final class SNAnalytics {
    /** The app's key, set by start. */
    public static volatile String appId;
    /** The collector's URL, set by setServerEndpoint. */
    public static volatile String BaseURL;

    /**
     * This list is shared across the package, so any code that reads or iterates it should lock on
     * the list, as addSNAnalyticsListener does.
     */
    static final List<SNAnalyticsListener> listeners = new ArrayList<>();

    private SNAnalytics() {
    }

    /** Starts the engine for the app's key and its authorization. */
    public static void start(String apiKey, String apiAuth) {
        // appId is set before the manager starts, so anything that reads it during start already
        // sees the key.
        appId = apiKey;
        AnalyticsSessionManager.getInstance().start(currentApplication(), apiKey, apiAuth);
    }

    private static Application currentApplication() {
        try {
            // Reaches the Application without a Context through ActivityThread's static
            // currentApplication method; any reflective failure is rethrown as an
            // IllegalStateException.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setServerEndpoint(String endpoint) {
        BaseURL = endpoint;
    }

    /** Whether a call may record into the session now. */
    private static boolean isRecording() {
        // Both conditions must hold: the session is running and recording consent is given.
        // setUserId and the consent setters do not check this.
        return AnalyticsSession.getInstance().isRunning()
                && AnalyticsState.INSTANCE.currentCache().isRecordingConsent();
    }

    public static void setUserId(String userId) {
        AnalyticsSession.getInstance().setIdentifier(userId);
    }

    public static void startScreen(String screenName) {
        if (!isRecording()) {
            return;
        }
        try {
            // The session's screen is set first, and only then does the tracker record it as a
            // manual screen.
            AnalyticsSession.getInstance().setScreen(screenName, true);
            ScreenTracker.getInstance().trackScreen(screenName, AnalyticsConstants.MANUAL, false);
        } catch (Exception e) {
            ErrorReporter.logError(e, screenName);
        }
    }

    public static void addScreenAction(String actionName) {
        if (isRecording()) {
            // An action is recorded as an event with null properties.
            AnalyticsSession.getInstance().recordEvent(actionName, null);
        }
    }

    public static void addEvent(String eventName, Map<String, Object> properties) {
        if (isRecording()) {
            AnalyticsSession.getInstance().recordEvent(eventName, properties);
        }
    }

    public static void setUserProperty(String name, Object value) {
        if (!isRecording()) {
            return;
        }
        // A single-entry map lets one property go through the same addValues path as several.
        Map<String, Object> values = new HashMap<>();
        values.put(name, value);
        try {
            AnalyticsSession.getInstance().addValues(values);
        } catch (JSONException e) {
            ErrorReporter.logError(e, name);
        }
    }

    public static void incUserProperty(String name, double by) {
        if (!isRecording()) {
            return;
        }
        try {
            AnalyticsSession.getInstance().incrementValue(name, by);
        } catch (JSONException e) {
            ErrorReporter.logError(e, name);
        }
    }

    public static void addSNAnalyticsListener(SNAnalyticsListener listener) {
        synchronized (listeners) {
            // contains compares with equals, so adding the same listener twice still leaves one
            // entry.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void setRecordingConsent(boolean isAccepted) {
        // Consent is read on every recording call, so turning it off stops recording from the next
        // call on.
        AnalyticsState.INSTANCE.currentCache().setRecordingConsent(isAccepted);
    }

    public static void setTrackingConsent(boolean isAccepted) {
        AnalyticsState.INSTANCE.currentCache().setTrackingConsent(isAccepted);
    }

    /** Ends the session and drops the engine's state; start must be called again. */
    public static void reset() {
        AnalyticsSessionManager.getInstance().reset();
    }

    /** Lets the web view's pages record screens, actions and events through the same calls. */
    public static void installJavascriptInterface(WebView webView) {
        // Pages see the bridge under the class's simple name, SNAnalytics.
        webView.addJavascriptInterface(new JavascriptBridge(), SNAnalytics.class.getSimpleName());
    }

    static final class JavascriptBridge {
        @JavascriptInterface
        public void startScreen(String screenName) {
            SNAnalytics.startScreen(screenName);
        }

        @JavascriptInterface
        public void addScreenAction(String actionName) {
            SNAnalytics.addScreenAction(actionName);
        }

        @JavascriptInterface
        public void addEvent(String eventName, String propertiesJson) {
            Map<String, Object> properties = Collections.emptyMap();
            try {
                // Null or empty JSON keeps the empty map. Malformed JSON is logged, and the event
                // is still recorded without properties.
                if (propertiesJson != null && !propertiesJson.isEmpty()) {
                    properties = JsonUtils.toMap(new JSONObject(propertiesJson));
                }
            } catch (JSONException e) {
                ErrorReporter.logError(e, eventName);
            }
            SNAnalytics.addEvent(eventName, properties);
        }
    }
}
