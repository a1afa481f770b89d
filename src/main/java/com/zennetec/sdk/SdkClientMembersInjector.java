/*
 * Fills the twenty-seven injected fields of an SdkClient from providers, following Dagger's
 * MembersInjector contract. The constructor and create only keep the providers. injectMembers
 * resolves twenty-six of them in a fixed order and passes the AppProperties provider through
 * unresolved, then hands each value to a static setter. SdkClient's constructor uses authManager
 * and sessionManager immediately after injection, so those two must be filled by the time
 * injection returns. The setters are static and independent, so any single field can be set
 * without an injector instance and without resolving the other providers.
 */
package com.zennetec.sdk;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AnalyticsEventBase;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.analytics.SearchAnalytics;
import com.zennetec.sdk.auth.AuthManager;
import com.zennetec.sdk.auth.impersonation.ImpersonationRefresher;
import com.zennetec.sdk.agentschedule.ScheduleLookup;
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
import java.util.Map;

/**
 * Each setter assigns one SdkClient field directly, with no null check or copy; the fields are
 * package-private, so this class must stay in com.zennetec.sdk.
 */
public final class SdkClientMembersInjector implements MembersInjector<SdkClient> {
    /**
     * Resolves to the chat controller; ClientSessionFactory in turn takes a Provider of SdkClient,
     * so the two types reach each other only through providers.
     */
    private final Provider<SnowChatController> clientSessionProvider;
    private final Provider<ScheduleLookup> eventSenderProvider;
    private final Provider<AnalyticsEventBase> analyticsReporterProvider;
    private final Provider<AnalyticsTracker> analyticsSessionProvider;
    /**
     * Same tracker type that ClientSessionFactory receives as an unresolved Provider; here it is
     * resolved and stored as a value.
     */
    private final Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;
    private final Provider<AppseePropertiesRepository> analyticsEventQueueProvider;
    private final Provider<AuthManager> authManagerProvider;
    /**
     * Its listeners are what SdkClient.flushAnalytics clears.
     */
    private final Provider<BackgroundLifecycleObserver> lifecycleObserverProvider;
    /**
     * The manager whose cookie store SdkClient.clearCookies empties.
     */
    private final Provider<CookieManager> cookieManagerProvider;
    private final Provider<ImpersonationRefresher> authListenerProvider;
    private final Provider<ImpersonationManager> deviceInfoProvider;
    /**
     * The Handler that SdkClient.getMainHandler later returns.
     */
    private final Provider<Handler> mainHandlerProvider;
    private final Provider<UiRulesProcessor> connectionConfigProvider;
    private final Provider<NotificationSettingsRepository> pushTokenStoreProvider;
    private final Provider<OfflineAttachmentRepository> offlineSharedScriptStoreProvider;
    private final Provider<OfflineCacheManager> offlineCacheProvider;
    private final Provider<OfflineSyncManager> offlineStoreProvider;
    private final Provider<OfflineActionHandler> offlineSyncManagerProvider;
    private final Provider<OutboxViewModel> offlineUserClientStoreProvider;
    private final Provider<PushRegistrationManager> pushRegistrationManagerProvider;
    /**
     * Resolves to the RestClient that SdkClient's constructor calls setVersion on.
     */
    private final Provider<RestClient> sessionManagerProvider;
    private final Provider<RootDetector> networkMonitorProvider;
    private final Provider<ScriptEnvironmentManager> scriptLoaderProvider;
    private final Provider<ScriptController> scriptRunnerProvider;
    private final Provider<SearchAnalytics> analyticsLoggerProvider;
    /**
     * Written with the fully qualified javax.inject.Provider, the same type as the other provider
     * fields. The value injected is this provider object itself, not its result.
     */
    private final javax.inject.Provider<AppProperties> propertiesProviderProvider;
    /**
     * Supplies the map that SdkClient.getSharedData returns.
     */
    private final Provider<Map<String, Object>> sharedDataProvider;

    /**
     * Stores the twenty-seven providers only and calls get on none of them, so no dependency is
     * created until injectMembers.
     */
    public SdkClientMembersInjector(Provider<SnowChatController> clientSessionProvider,
            Provider<ScheduleLookup> eventSenderProvider,
            Provider<AnalyticsEventBase> analyticsReporterProvider,
            Provider<AnalyticsTracker> analyticsSessionProvider,
            Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
            Provider<AppseePropertiesRepository> analyticsEventQueueProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<BackgroundLifecycleObserver> lifecycleObserverProvider,
            Provider<CookieManager> cookieManagerProvider,
            Provider<ImpersonationRefresher> authListenerProvider,
            Provider<ImpersonationManager> deviceInfoProvider,
            Provider<Handler> mainHandlerProvider,
            Provider<UiRulesProcessor> connectionConfigProvider,
            Provider<NotificationSettingsRepository> pushTokenStoreProvider,
            Provider<OfflineAttachmentRepository> offlineSharedScriptStoreProvider,
            Provider<OfflineCacheManager> offlineCacheProvider,
            Provider<OfflineSyncManager> offlineStoreProvider,
            Provider<OfflineActionHandler> offlineSyncManagerProvider,
            Provider<OutboxViewModel> offlineUserClientStoreProvider,
            Provider<PushRegistrationManager> pushRegistrationManagerProvider,
            Provider<RestClient> sessionManagerProvider,
            Provider<RootDetector> networkMonitorProvider,
            Provider<ScriptEnvironmentManager> scriptLoaderProvider,
            Provider<ScriptController> scriptRunnerProvider,
            Provider<SearchAnalytics> analyticsLoggerProvider,
            javax.inject.Provider<AppProperties> propertiesProviderProvider,
            Provider<Map<String, Object>> sharedDataProvider) {
        this.clientSessionProvider = clientSessionProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.analyticsSessionProvider = analyticsSessionProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.analyticsEventQueueProvider = analyticsEventQueueProvider;
        this.authManagerProvider = authManagerProvider;
        this.lifecycleObserverProvider = lifecycleObserverProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.authListenerProvider = authListenerProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.mainHandlerProvider = mainHandlerProvider;
        this.connectionConfigProvider = connectionConfigProvider;
        this.pushTokenStoreProvider = pushTokenStoreProvider;
        this.offlineSharedScriptStoreProvider = offlineSharedScriptStoreProvider;
        this.offlineCacheProvider = offlineCacheProvider;
        this.offlineStoreProvider = offlineStoreProvider;
        this.offlineSyncManagerProvider = offlineSyncManagerProvider;
        this.offlineUserClientStoreProvider = offlineUserClientStoreProvider;
        this.pushRegistrationManagerProvider = pushRegistrationManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.scriptLoaderProvider = scriptLoaderProvider;
        this.scriptRunnerProvider = scriptRunnerProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.propertiesProviderProvider = propertiesProviderProvider;
        this.sharedDataProvider = sharedDataProvider;
    }

    /**
     * Equivalent to the constructor, with the arguments in the same order. Every parameter has a
     * distinct provider type, so the compiler rejects any two swapped arguments.
     */
    public static MembersInjector<SdkClient> create(Provider<SnowChatController> clientSessionProvider,
            Provider<ScheduleLookup> eventSenderProvider,
            Provider<AnalyticsEventBase> analyticsReporterProvider,
            Provider<AnalyticsTracker> analyticsSessionProvider,
            Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
            Provider<AppseePropertiesRepository> analyticsEventQueueProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<BackgroundLifecycleObserver> lifecycleObserverProvider,
            Provider<CookieManager> cookieManagerProvider,
            Provider<ImpersonationRefresher> authListenerProvider,
            Provider<ImpersonationManager> deviceInfoProvider,
            Provider<Handler> mainHandlerProvider,
            Provider<UiRulesProcessor> connectionConfigProvider,
            Provider<NotificationSettingsRepository> pushTokenStoreProvider,
            Provider<OfflineAttachmentRepository> offlineSharedScriptStoreProvider,
            Provider<OfflineCacheManager> offlineCacheProvider,
            Provider<OfflineSyncManager> offlineStoreProvider,
            Provider<OfflineActionHandler> offlineSyncManagerProvider,
            Provider<OutboxViewModel> offlineUserClientStoreProvider,
            Provider<PushRegistrationManager> pushRegistrationManagerProvider,
            Provider<RestClient> sessionManagerProvider,
            Provider<RootDetector> networkMonitorProvider,
            Provider<ScriptEnvironmentManager> scriptLoaderProvider,
            Provider<ScriptController> scriptRunnerProvider,
            Provider<SearchAnalytics> analyticsLoggerProvider,
            javax.inject.Provider<AppProperties> propertiesProviderProvider,
            Provider<Map<String, Object>> sharedDataProvider) {
        return new SdkClientMembersInjector(clientSessionProvider, eventSenderProvider, analyticsReporterProvider, analyticsSessionProvider, analyticsTrackerProvider, analyticsEventQueueProvider, authManagerProvider, lifecycleObserverProvider, cookieManagerProvider, authListenerProvider, deviceInfoProvider, mainHandlerProvider, connectionConfigProvider, pushTokenStoreProvider, offlineSharedScriptStoreProvider, offlineCacheProvider, offlineStoreProvider, offlineSyncManagerProvider, offlineUserClientStoreProvider, pushRegistrationManagerProvider, sessionManagerProvider, networkMonitorProvider, scriptLoaderProvider, scriptRunnerProvider, analyticsLoggerProvider, propertiesProviderProvider, sharedDataProvider);
    }

    /**
     * Each call resolves every eager provider again and overwrites all fields. Whether a provider
     * returns a shared or a new object is decided by that provider, not here.
     */
    @Override
    public void injectMembers(SdkClient instance) {
        // The controller resolved here is what SdkClient.setNetworkStateListener later gives its
        // listener to.
        setClientSession(instance, clientSessionProvider.get());
        setEventSender(instance, eventSenderProvider.get());
        setAnalyticsReporter(instance, analyticsReporterProvider.get());
        setAnalyticsSession(instance, analyticsSessionProvider.get());
        setAnalyticsTracker(instance, analyticsTrackerProvider.get());
        setAnalyticsEventQueue(instance, analyticsEventQueueProvider.get());
        // authManager must be non-null when injection returns, because SdkClient's constructor
        // calls restoreSavedState on it right away and isAuthenticated reads it later.
        setAuthManager(instance, authManagerProvider.get());
        setLifecycleObserver(instance, lifecycleObserverProvider.get());
        setCookieManager(instance, cookieManagerProvider.get());
        setAuthListener(instance, authListenerProvider.get());
        setDeviceInfo(instance, deviceInfoProvider.get());
        setMainHandler(instance, mainHandlerProvider.get());
        setConnectionConfig(instance, connectionConfigProvider.get());
        setPushTokenStore(instance, pushTokenStoreProvider.get());
        setOfflineSharedScriptStore(instance, offlineSharedScriptStoreProvider.get());
        setOfflineCache(instance, offlineCacheProvider.get());
        setOfflineStore(instance, offlineStoreProvider.get());
        setOfflineSyncManager(instance, offlineSyncManagerProvider.get());
        setOfflineUserClientStore(instance, offlineUserClientStoreProvider.get());
        setPushRegistrationManager(instance, pushRegistrationManagerProvider.get());
        // sessionManager is likewise needed by the SdkClient constructor, which calls setVersion
        // on it right after injection.
        setSessionManager(instance, sessionManagerProvider.get());
        setNetworkMonitor(instance, networkMonitorProvider.get());
        setScriptLoader(instance, scriptLoaderProvider.get());
        setScriptRunner(instance, scriptRunnerProvider.get());
        setAnalyticsLogger(instance, analyticsLoggerProvider.get());
        // Passed without calling get, so SdkClient reads AppProperties afresh whenever
        // createFirebaseApp or getPropertiesSnapshot runs. Resolving it here would fix a single
        // value for the client's whole life.
        setPropertiesProvider(instance, propertiesProviderProvider);
        // The map is resolved once per injection and stored as the instance that getSharedData
        // returns.
        setSharedData(instance, sharedDataProvider.get());
    }

    /**
     * The chat controller stored here is the one that receives the listener passed to
     * setNetworkStateListener.
     */
    public static void setClientSession(
            SdkClient instance, SnowChatController clientSession) {
        instance.clientSession = clientSession;
    }

    public static void setEventSender(
            SdkClient instance, ScheduleLookup eventSender) {
        instance.eventSender = eventSender;
    }

    public static void setAnalyticsReporter(
            SdkClient instance, AnalyticsEventBase analyticsReporter) {
        instance.analyticsReporter = analyticsReporter;
    }

    /**
     * analyticsSession is returned by the public getAnalyticsSession, so code outside the package
     * can reach it.
     */
    public static void setAnalyticsSession(
            SdkClient instance, AnalyticsTracker analyticsSession) {
        instance.analyticsSession = analyticsSession;
    }

    public static void setAnalyticsTracker(
            SdkClient instance, AppseeAnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void setAnalyticsEventQueue(
            SdkClient instance, AppseePropertiesRepository analyticsEventQueue) {
        instance.analyticsEventQueue = analyticsEventQueue;
    }

    /**
     * A null here would make SdkClient's constructor throw at restoreSavedState, and
     * isAuthenticated would throw on every call.
     */
    public static void setAuthManager(
            SdkClient instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    /**
     * flushAnalytics calls clearListeners on the value stored here.
     */
    public static void setLifecycleObserver(
            SdkClient instance, BackgroundLifecycleObserver lifecycleObserver) {
        instance.lifecycleObserver = lifecycleObserver;
    }

    /**
     * clearCookies empties this manager's cookie store.
     */
    public static void setCookieManager(
            SdkClient instance, CookieManager cookieManager) {
        instance.cookieManager = cookieManager;
    }

    public static void setAuthListener(
            SdkClient instance, ImpersonationRefresher authListener) {
        instance.authListener = authListener;
    }

    public static void setDeviceInfo(
            SdkClient instance, ImpersonationManager deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    /**
     * getMainHandler returns this Handler unchanged.
     */
    public static void setMainHandler(
            SdkClient instance, Handler mainHandler) {
        instance.mainHandler = mainHandler;
    }

    /**
     * connectionConfig is the only public field among those injected, so code outside the package
     * can also replace it after injection.
     */
    public static void setConnectionConfig(
            SdkClient instance, UiRulesProcessor connectionConfig) {
        instance.connectionConfig = connectionConfig;
    }

    /**
     * getPushTokenStore returns this repository.
     */
    public static void setPushTokenStore(
            SdkClient instance, NotificationSettingsRepository pushTokenStore) {
        instance.pushTokenStore = pushTokenStore;
    }

    public static void setOfflineSharedScriptStore(
            SdkClient instance, OfflineAttachmentRepository offlineSharedScriptStore) {
        instance.offlineSharedScriptStore =
                offlineSharedScriptStore;
    }

    public static void setOfflineCache(
            SdkClient instance, OfflineCacheManager offlineCache) {
        instance.offlineCache = offlineCache;
    }

    /**
     * Stores the OfflineSyncManager in offlineStore, which getOfflineStore returns; the setter is
     * named after the field, not the type.
     */
    public static void setOfflineStore(SdkClient instance, OfflineSyncManager offlineStore) {
        instance.offlineStore = offlineStore;
    }

    /**
     * offlineSyncManager holds an OfflineActionHandler, which getOfflineSyncManager returns.
     */
    public static void setOfflineSyncManager(
            SdkClient instance, OfflineActionHandler offlineSyncManager) {
        instance.offlineSyncManager = offlineSyncManager;
    }

    /**
     * offlineUserClientStore holds an OutboxViewModel and is exposed through the public
     * getOfflineUserClientStore.
     */
    public static void setOfflineUserClientStore(
            SdkClient instance, OutboxViewModel offlineUserClientStore) {
        instance.offlineUserClientStore = offlineUserClientStore;
    }

    public static void setPushRegistrationManager(
            SdkClient instance, PushRegistrationManager pushRegistrationManager) {
        instance.pushRegistrationManager = pushRegistrationManager;
    }

    /**
     * sessionManager holds the RestClient. SdkClient's constructor gives it the release version
     * right after injection, so this field must be set before that call.
     */
    public static void setSessionManager(
            SdkClient instance, RestClient sessionManager) {
        instance.sessionManager = sessionManager;
    }

    /**
     * networkMonitor holds a RootDetector, which getNetworkMonitor returns.
     */
    public static void setNetworkMonitor(
            SdkClient instance, RootDetector networkMonitor) {
        instance.networkMonitor = networkMonitor;
    }

    public static void setScriptLoader(
            SdkClient instance, ScriptEnvironmentManager scriptLoader) {
        instance.scriptLoader = scriptLoader;
    }

    public static void setScriptRunner(
            SdkClient instance, ScriptController scriptRunner) {
        instance.scriptRunner = scriptRunner;
    }

    public static void setAnalyticsLogger(
            SdkClient instance, SearchAnalytics analyticsLogger) {
        instance.analyticsLogger = analyticsLogger;
    }

    /**
     * Stores the provider object, not a resolved AppProperties, so each later get can return
     * different properties.
     */
    public static void setPropertiesProvider(
            SdkClient instance, javax.inject.Provider<AppProperties> propertiesProvider) {
        instance.propertiesProvider = propertiesProvider;
    }

    /**
     * getSharedData later returns this exact reference.
     */
    public static void setSharedData(
            SdkClient instance, Map<String, Object> sharedData) {
        instance.sharedData = sharedData;
    }
}
