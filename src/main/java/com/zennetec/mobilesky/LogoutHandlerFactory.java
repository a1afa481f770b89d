/*
 * Dagger Factory that builds a new LogoutHandler on every get call from twenty-four providers.
 * Sixteen are resolved immediately, so the handler keeps instances fixed at creation. The other
 * eight are handed over as Provider objects, so LogoutHandler looks them up at each use: offline
 * sync, outbox, offline cache, both analytics trackers, WebView, schedule lookup and
 * impersonation. The argument order across the fields, create, newInstance and get has to match
 * LogoutHandler's constructor exactly.
 */
package com.zennetec.mobilesky;

import android.app.Application;

import dagger.internal.Factory;

import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.location.GeolocationTracker;
import com.zennetec.mobilesky.location.LocationHelper;
import com.zennetec.mobilesky.performance.DebugDrawerState;
import com.zennetec.mobilesky.push.PushManager;
import com.zennetec.mobilesky.repository.UserClientRepository;
import com.zennetec.mobilesky.ui.offline.BackgroundSyncController;
import com.zennetec.mobilesky.ui.offline.ExpiryAlarmScheduler;
import com.zennetec.mobilesky.ui.offline.OfflineSyncBinder;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.theming.ThemeManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.agentschedule.ScheduleLookup;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.factory.ImpersonationManager;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.offline.OutboxViewModel;

import javax.inject.Provider;

/**
 * No caching happens here: two get calls return two separate handlers, so any sharing of one
 * handler depends on how this factory is used.
 */
public final class LogoutHandlerFactory implements Factory<LogoutHandler> {
    /**
     * Queried at each get. The Application it yields is what storeToken later passes when starting
     * EnvironmentsActivity.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<UserClientRepository> repositoryProvider;

    private final Provider<PushManager> pushManagerProvider;

    private final Provider<GeolocationTracker> locationTrackerProvider;

    /**
     * Passed through unresolved. LogoutHandler calls get on it at session start and when the
     * logout chain clears offline data.
     */
    private final Provider<OfflineSyncManager> offlineSyncsProvider;

    /**
     * Resolved once per get. The handler then keeps that one controller and reads its offline
     * state whenever the logout chain runs.
     */
    private final Provider<OfflineModeController> offlineModeProvider;

    /**
     * Passed through unresolved and read only inside the handler's offline-data clear step.
     */
    private final Provider<OutboxViewModel> offlineStoreProvider;

    /**
     * Passed through unresolved. Like the outbox, it is looked up only when an online logout
     * clears offline data.
     */
    private final Provider<OfflineCacheManager> offlineCacheProvider;

    private final Provider<AppPreferences> settingsProvider;

    private final Provider<PinManager> pinManagerProvider;

    private final Provider<UrlHandler> urlRouterProvider;

    private final Provider<DeepLinkResolver> deepLinkResolverProvider;

    private final Provider<LocationHelper> locationRepositoryProvider;

    /**
     * Passed unresolved under the same name. LogoutHandler looks up the tracker on login to start
     * a session and on online logout to end it.
     */
    private final Provider<AnalyticsTracker> analyticsSessionProvider;

    /**
     * Passed unresolved. LogoutHandler resolves it only in storeToken, and a null tracker skips
     * its reset.
     */
    private final Provider<AppseeAnalyticsTracker> analyticsEventsProvider;

    private final Provider<ThemeManager> themeManagerProvider;

    private final Provider<AsyncParcelCache> cacheSettingsProvider;

    /**
     * Passed unresolved. The WebView is looked up only when the logout chain reaches its
     * main-thread cache step.
     */
    private final Provider<WebView> webViewProvider;

    /**
     * Resolved once per get. Its background sync is reset at the start of every requestAccessToken
     * call.
     */
    private final Provider<BackgroundSyncController> offlineSessionProvider;

    private final Provider<DebugDrawerState> performanceMonitorProvider;

    /**
     * Passed unresolved and looked up in requestAccessToken, where a null result is logged instead
     * of thrown.
     */
    private final Provider<ScheduleLookup> scheduleRepositoryProvider;

    /**
     * Resolved once per get. The same scheduler serves onDone, onSessionStarted and the alarm
     * cancel in storeToken.
     */
    private final Provider<ExpiryAlarmScheduler> offlineNotifierProvider;

    private final Provider<OfflineSyncBinder> offlineCleanerProvider;

    /**
     * Passed unresolved and looked up only when the logout chain runs the impersonation step,
     * which offline launch attempts skip.
     */
    private final Provider<ImpersonationManager> sdkStorageProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public LogoutHandlerFactory(Provider<Application> applicationProvider, Provider<UserClientRepository> repositoryProvider, Provider<PushManager> pushManagerProvider, Provider<GeolocationTracker> locationTrackerProvider, Provider<OfflineSyncManager> offlineSyncsProvider, Provider<OfflineModeController> offlineModeProvider, Provider<OutboxViewModel> offlineStoreProvider, Provider<OfflineCacheManager> offlineCacheProvider, Provider<AppPreferences> settingsProvider, Provider<PinManager> pinManagerProvider, Provider<UrlHandler> urlRouterProvider, Provider<DeepLinkResolver> deepLinkResolverProvider, Provider<LocationHelper> locationRepositoryProvider, Provider<AnalyticsTracker> analyticsSessionProvider, Provider<AppseeAnalyticsTracker> analyticsEventsProvider, Provider<ThemeManager> themeManagerProvider, Provider<AsyncParcelCache> cacheSettingsProvider, Provider<WebView> webViewProvider, Provider<BackgroundSyncController> offlineSessionProvider, Provider<DebugDrawerState> performanceMonitorProvider, Provider<ScheduleLookup> scheduleRepositoryProvider, Provider<ExpiryAlarmScheduler> offlineNotifierProvider, Provider<OfflineSyncBinder> offlineCleanerProvider, Provider<ImpersonationManager> sdkStorageProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.pushManagerProvider = pushManagerProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.offlineSyncsProvider = offlineSyncsProvider;
        this.offlineModeProvider = offlineModeProvider;
        this.offlineStoreProvider = offlineStoreProvider;
        this.offlineCacheProvider = offlineCacheProvider;
        this.settingsProvider = settingsProvider;
        this.pinManagerProvider = pinManagerProvider;
        this.urlRouterProvider = urlRouterProvider;
        this.deepLinkResolverProvider = deepLinkResolverProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.analyticsSessionProvider = analyticsSessionProvider;
        this.analyticsEventsProvider = analyticsEventsProvider;
        this.themeManagerProvider = themeManagerProvider;
        this.cacheSettingsProvider = cacheSettingsProvider;
        this.webViewProvider = webViewProvider;
        this.offlineSessionProvider = offlineSessionProvider;
        this.performanceMonitorProvider = performanceMonitorProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
        this.offlineNotifierProvider = offlineNotifierProvider;
        this.offlineCleanerProvider = offlineCleanerProvider;
        this.sdkStorageProvider = sdkStorageProvider;
    }

    /**
     * Static counterpart of the constructor that performs no extra work.
     */
    public static LogoutHandlerFactory create(Provider<Application> applicationProvider, Provider<UserClientRepository> repositoryProvider, Provider<PushManager> pushManagerProvider, Provider<GeolocationTracker> locationTrackerProvider, Provider<OfflineSyncManager> offlineSyncsProvider, Provider<OfflineModeController> offlineModeProvider, Provider<OutboxViewModel> offlineStoreProvider, Provider<OfflineCacheManager> offlineCacheProvider, Provider<AppPreferences> settingsProvider, Provider<PinManager> pinManagerProvider, Provider<UrlHandler> urlRouterProvider, Provider<DeepLinkResolver> deepLinkResolverProvider, Provider<LocationHelper> locationRepositoryProvider, Provider<AnalyticsTracker> analyticsSessionProvider, Provider<AppseeAnalyticsTracker> analyticsEventsProvider, Provider<ThemeManager> themeManagerProvider, Provider<AsyncParcelCache> cacheSettingsProvider, Provider<WebView> webViewProvider, Provider<BackgroundSyncController> offlineSessionProvider, Provider<DebugDrawerState> performanceMonitorProvider, Provider<ScheduleLookup> scheduleRepositoryProvider, Provider<ExpiryAlarmScheduler> offlineNotifierProvider, Provider<OfflineSyncBinder> offlineCleanerProvider, Provider<ImpersonationManager> sdkStorageProvider) {
        return new LogoutHandlerFactory(applicationProvider, repositoryProvider, pushManagerProvider, locationTrackerProvider, offlineSyncsProvider, offlineModeProvider, offlineStoreProvider, offlineCacheProvider, settingsProvider, pinManagerProvider, urlRouterProvider, deepLinkResolverProvider, locationRepositoryProvider, analyticsSessionProvider, analyticsEventsProvider, themeManagerProvider, cacheSettingsProvider, webViewProvider, offlineSessionProvider, performanceMonitorProvider, scheduleRepositoryProvider, offlineNotifierProvider, offlineCleanerProvider, sdkStorageProvider);
    }

    /**
     * Builds a handler from instances that are already resolved, bypassing the eager providers.
     * The eight Provider parameters still have to be supplied as providers, because LogoutHandler
     * resolves them lazily itself.
     */
    public static LogoutHandler newInstance(Application application, UserClientRepository repository, PushManager pushManager, GeolocationTracker locationTracker, Provider<OfflineSyncManager> offlineSyncs, OfflineModeController offlineMode, Provider<OutboxViewModel> offlineStore, Provider<OfflineCacheManager> offlineCache, AppPreferences settings, PinManager pinManager, UrlHandler urlRouter, DeepLinkResolver deepLinkResolver, LocationHelper locationRepository, Provider<AnalyticsTracker> analyticsSessionProvider, Provider<AppseeAnalyticsTracker> analyticsEventsProvider, ThemeManager themeManager, AsyncParcelCache cacheSettings, Provider<WebView> webView, BackgroundSyncController offlineSession, DebugDrawerState performanceMonitor, Provider<ScheduleLookup> scheduleRepository, ExpiryAlarmScheduler offlineNotifier, OfflineSyncBinder offlineCleaner, Provider<ImpersonationManager> sdkStorage) {
        return new LogoutHandler(application, repository, pushManager, locationTracker, offlineSyncs, offlineMode, offlineStore, offlineCache, settings, pinManager, urlRouter, deepLinkResolver, locationRepository, analyticsSessionProvider, analyticsEventsProvider, themeManager, cacheSettings, webView, offlineSession, performanceMonitor, scheduleRepository, offlineNotifier, offlineCleaner, sdkStorage);
    }

    @Override
    public LogoutHandler get() {
        // Each call queries the sixteen eager providers again, so their behaviour decides whether
        // handlers share instances. For example, if pushManagerProvider returns a new object per
        // call, two get calls give two handlers with different PushManager objects.
        return newInstance(applicationProvider.get(), repositoryProvider.get(), pushManagerProvider.get(), locationTrackerProvider.get(), offlineSyncsProvider, offlineModeProvider.get(), offlineStoreProvider, offlineCacheProvider, settingsProvider.get(), pinManagerProvider.get(), urlRouterProvider.get(), deepLinkResolverProvider.get(), locationRepositoryProvider.get(), analyticsSessionProvider, analyticsEventsProvider, themeManagerProvider.get(), cacheSettingsProvider.get(), webViewProvider, offlineSessionProvider.get(), performanceMonitorProvider.get(), scheduleRepositoryProvider, offlineNotifierProvider.get(), offlineCleanerProvider.get(), sdkStorageProvider);
    }
}
