/*
 * Holds one configured SDK session: the base URL, environment name and release version it was
 * built with, plus the services injected into its fields. Construction builds a session component
 * from the given SdkComponent and injects this object. Only after that does it use authManager and
 * sessionManager, which are null until injection. Most methods are getters over injected fields.
 * Several others pass a single call on to the chat controller, cookie manager, lifecycle observer
 * or auth manager. createFirebaseApp builds or reuses a named FirebaseApp from the app properties
 * current at the time of the call.
 */
package com.zennetec.sdk;

import android.app.Application;
import android.os.Handler;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.zennetec.sdk.agentschedule.ScheduleLookup;
import com.zennetec.sdk.analytics.AnalyticsEventBase;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.analytics.SearchAnalytics;
import com.zennetec.sdk.auth.AuthManager;
import com.zennetec.sdk.auth.impersonation.ImpersonationRefresher;
import com.zennetec.sdk.di.SessionComponent;
import com.zennetec.sdk.di.SdkComponent;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.factory.ImpersonationManager;
import com.zennetec.sdk.offline.OfflineActionHandler;
import com.zennetec.sdk.offline.OfflineAttachmentRepository;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.push.NotificationSettingsRepository;
import com.zennetec.sdk.push.PushRegistrationManager;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;
import com.zennetec.sdk.scripts.ScriptController;
import com.zennetec.sdk.utils.BackgroundLifecycleObserver;
import com.zennetec.sdk.utils.RootDetector;

import java.net.CookieManager;
import java.util.List;
import java.util.Map;

public class SdkClient {

    /**
     * Filled by injection and used by setNetworkStateListener.
     */
    SnowChatController clientSession;

    ScheduleLookup eventSender;

    AnalyticsTracker analyticsSession;

    AppseeAnalyticsTracker analyticsTracker;

    AppseePropertiesRepository analyticsEventQueue;

    Handler mainHandler;

    RestClient sessionManager;

    OfflineCacheManager offlineCache;

    OfflineActionHandler offlineSyncManager;

    RootDetector networkMonitor;

    ScriptEnvironmentManager scriptLoader;

    ScriptController scriptRunner;

    AuthManager authManager;

    AnalyticsEventBase analyticsReporter;

    SearchAnalytics analyticsLogger;

    Map<String, Object> sharedData;

    OfflineSyncManager offlineStore;
    OutboxViewModel offlineUserClientStore;
    OfflineAttachmentRepository offlineSharedScriptStore;

    public UiRulesProcessor connectionConfig;

    NotificationSettingsRepository pushTokenStore;

    PushRegistrationManager pushRegistrationManager;

    ImpersonationRefresher authListener;

    ImpersonationManager deviceInfo;

    CookieManager cookieManager;

    /**
     * Kept as a Provider rather than a value, so each read asks it again and can see properties
     * that changed since construction.
     */
    javax.inject.Provider<AppProperties> propertiesProvider;
    private ReleaseVersion config;
    private String baseUrl;

    private String environmentName;
    BackgroundLifecycleObserver lifecycleObserver;

    private SessionComponent component;

    /**
     * Changed only through setOfflineMode; this class reads it nowhere except isOfflineMode.
     */
    private boolean offlineMode;

    public boolean isOfflineMode() {
        return offlineMode;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    public SdkClient(
            SdkComponent mainComponent, String baseUrl, String environmentName, ReleaseVersion config, boolean sameEnvironment) {
        this.baseUrl = baseUrl;
        this.environmentName = environmentName;
        this.config = config;
        this.sameEnvironment = sameEnvironment;

        // The builder receives this object before build, and injectSession then fills the injected
        // fields. The two calls that follow depend on that order, since authManager and
        // sessionManager are still null before injection.
        SessionComponent.Builder builder = mainComponent.getSessionComponentBuilder();
        builder.setSession(this);
        component = builder.build();
        component.injectSession(this);

        authManager.restoreSavedState();

        // Passes the release version given to the constructor to the RestClient, once per client.
        sessionManager.setVersion(config);
    }

    public void flushAnalytics() {
        // Only clears the listeners registered on the lifecycle observer; nothing else happens
        // here.
        this.lifecycleObserver.clearListeners();
    }

    /**
     * The chat controller passes its network connected/disconnected events to this listener; null
     * stops them.
     */
    public void setNetworkStateListener(NetworkStateListener listener) {
        clientSession.setListener(listener);
    }

    public void clearCookies() {
        // Empties the cookie store of the injected CookieManager, so anything else holding the
        // same manager instance also loses those cookies.
        cookieManager.getCookieStore().removeAll();
    }

    ScheduleLookup getEventSender() {
        return eventSender;
    }

    public AnalyticsTracker getAnalyticsSession () {
        return analyticsSession;
    }

    public ReleaseVersion getConfig() {
        return config;
    }

    AppseeAnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }

    AppseePropertiesRepository getAnalyticsEventQueue() {
        return analyticsEventQueue;
    }

    AuthManager getAuthManager() {
        return authManager;
    }

    /**
     * Assigned only in the constructor, since no setter for it exists.
     */
    private boolean sameEnvironment;

    SessionComponent getComponent() {
        return component;
    }

    public String getEnvironmentName() {
        return environmentName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns null when the properties are null, when the app ID or the API key is null or empty,
     * or when Firebase initialization throws. Both checks run before returning, so each missing
     * value is logged.
     */
    FirebaseApp createFirebaseApp(Application context) {
        String appName;
        String appID = null;
        String apiKey = null;

        // When properties is null both values stay null, so both error lines are logged and the
        // method returns null.
        AppProperties properties = propertiesProvider.get();
        if (properties != null) {
            // Attempt to retrieve the app ID and the API key
            appID = properties.getFirebaseAppId();
            apiKey = properties.getFirebaseApiKey();
        }
        boolean error = false;
        // Verifying the correctness of the appID and API key
        if (appID == null || appID.isEmpty()) {
            error = true;
            timber.log.Timber.e("Image Recognition Firebase AppId is empty or null");
        }
        if (apiKey == null || apiKey.isEmpty()) {
            error = true;
            timber.log.Timber.e("Image Recognition Firebase ApiKey is empty or null");
        }

        // No app if the app ID or API key is empty or null
        if (error) {
            return null;
        }

        // The app name is composed of the baseUrl and a fixed suffix
        appName = getBaseUrl() + "image_recognition_firebase_app";

        // If we already have initialized the Firebase app with the right name
        // we return it.
        List<FirebaseApp> currentInitializedApps =
                FirebaseApp.getApps(context.getBaseContext());
        // Reuses an app already registered under appName. For example, base URL B with no
        // separator gives Bimage_recognition_firebase_app, one app per base URL. Without this
        // check, initializeApp would throw for the duplicate name and the method would return
        // null.
        for (FirebaseApp app : currentInitializedApps) {
            if (app.getName().equals(appName)) return app;
        }

        try {
            // Using the appID and apiKey of the right Firebase project to initialize the Firebase app
            FirebaseOptions.Builder builder = new FirebaseOptions.Builder();
            // Only the application ID and API key are set on the options.
            builder.setApplicationId(appID);
            builder.setApiKey(apiKey);
            FirebaseOptions firebaseAppOptions = builder.build();
            return FirebaseApp.initializeApp(context, firebaseAppOptions, appName);
        } catch (Exception e) {
            // Any initialization failure is logged and turned into a null result.
            timber.log.Timber.e(e);
            return null;
        }
    }

    Handler getMainHandler() {
        return mainHandler;
    }


    NotificationSettingsRepository getPushTokenStore() {
        return pushTokenStore;
    }

    OfflineAttachmentRepository getOfflineSharedScriptStore() {
        return offlineSharedScriptStore;
    }

    OfflineCacheManager getOfflineCache() {
        return offlineCache;
    }

    OfflineSyncManager getOfflineStore() {
        return offlineStore;
    }

    OfflineActionHandler getOfflineSyncManager() {
        return offlineSyncManager;
    }

    public OutboxViewModel getOfflineUserClientStore() {
        return offlineUserClientStore;
    }

    PushRegistrationManager getPushRegistrationManager() {
        return pushRegistrationManager;
    }

    RestClient getSessionManager() {
        return sessionManager;
    }

    RootDetector getNetworkMonitor() {
        return networkMonitor;
    }

    /**
     * @return the current properties from the properties provider
     */
    AppProperties getPropertiesSnapshot() {
        // Calls get on every use, so two calls need not return the same object.
        return propertiesProvider.get();
    }

    /**
     * Returns the shared data.
     *
     * @return a {@code Map<String, Object>}
     */
    public Map<String, Object> getSharedData() {
        // Returns the injected map itself, so changes a caller makes are visible to every later
        // caller of this getter.
        return sharedData;
    }

    /**
     * Check if the selected environment is the app's own built-in one (the callers compare it with
     * the environment model the app provides)
     *
     * @return true if it is the app's built-in environment
     */

    public boolean isSameEnvironment() {
        return sameEnvironment;
    }

    /**
     * Get authenticated info
     *
     * @return whether the user is authenticated
     */

    public boolean isAuthenticated() {
        // Delegates to authManager, which the constructor has already asked to restore its saved
        // state.
        return this.authManager.isAuthorized();
    }
}
