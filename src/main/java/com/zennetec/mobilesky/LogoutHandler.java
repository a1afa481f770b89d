/*
 * Implements SdkListener to react to session events. On login and session start it notifies the
 * push, PIN, analytics and offline-sync helpers. requestAccessToken resets background sync, ends
 * the analytics session when online, clears the schedule cache and returns push's logout
 * Completable. storeToken wipes local state synchronously, then subscribes an RxJava chain and
 * starts EnvironmentsActivity. The chain clears user data, returns to online mode if needed,
 * optionally clears offline data, cookies and the impersonation role, and finally clears the
 * WebView cache on the main thread. handleUri sends links either to the deep-link activity or to
 * the URL handler. Dependencies held as Provider are resolved lazily at each use.
 */
package com.zennetec.mobilesky;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;
import com.zennetec.mobilesky.location.GeolocationTracker;
import com.zennetec.mobilesky.location.LocationHelper;
import com.zennetec.mobilesky.performance.DebugDrawerState;
import com.zennetec.mobilesky.push.PushManager;
import com.zennetec.mobilesky.repository.UserClientRepository;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.mobilesky.ui.offline.BackgroundSyncController;
import com.zennetec.mobilesky.ui.offline.ExpiryAlarmScheduler;
import com.zennetec.mobilesky.ui.offline.OfflineSyncBinder;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.theming.ThemeManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.mobilesky.utils.MamType;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.SdkListener;
import com.zennetec.sdk.agentschedule.ScheduleLookup;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.factory.ImpersonationManager;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.functions.RxUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Provider;

import timber.log.Timber;

public class LogoutHandler implements SdkListener {
    private Application application;
    private UserClientRepository repository;
    private PushManager pushManager;
    private GeolocationTracker locationTracker;
    /**
     * Resolved again on every session start and on every offline-data clear; a null result skips
     * those steps.
     */
    private Provider<OfflineSyncManager> offlineSyncs;
    private OfflineModeController offlineMode;
    private Provider<OutboxViewModel> offlineStore;
    private Provider<OfflineCacheManager> offlineCache;
    private AppPreferences settings;
    private PinManager pinManager;
    private UrlHandler urlRouter;
    private DeepLinkResolver deepLinkResolver;
    private LocationHelper locationRepository;
    private Provider<AnalyticsTracker> analyticsSessionProvider;
    private Provider<AppseeAnalyticsTracker> analyticsEventsProvider;
    private ThemeManager themeManager;
    private AsyncParcelCache cacheSettings;
    /**
     * Resolved only when the logout chain reaches its final step, which runs on the main thread.
     */
    private Provider<WebView> webView;
    private BackgroundSyncController offlineSession;
    private DebugDrawerState performanceMonitor;
    private Provider<ScheduleLookup> scheduleRepository;
    private ExpiryAlarmScheduler offlineNotifier;
    private OfflineSyncBinder offlineCleaner;
    /**
     * Resolved only when the logout chain runs the impersonation step, which an offline launch
     * attempt skips.
     */
    private Provider<ImpersonationManager> sdkStorage;

    /**
     * Only stores its arguments. LogoutHandlerFactory.newInstance passes them positionally, so
     * this parameter order is part of that contract.
     */
    public LogoutHandler(Application application, UserClientRepository repository, PushManager pushManager,
                         GeolocationTracker locationTracker, Provider<OfflineSyncManager> offlineSyncs,
                         OfflineModeController offlineMode, Provider<OutboxViewModel> offlineStore,
                         Provider<OfflineCacheManager> offlineCache, AppPreferences settings,
                         PinManager pinManager, UrlHandler urlRouter, DeepLinkResolver deepLinkResolver,
                         LocationHelper locationRepository, Provider<AnalyticsTracker> analyticsSessionProvider, Provider<AppseeAnalyticsTracker> analyticsEventsProvider,
                         ThemeManager themeManager, AsyncParcelCache cacheSettings, Provider<WebView> webView,
                         BackgroundSyncController offlineSession, DebugDrawerState performanceMonitor,
                         Provider<ScheduleLookup> scheduleRepository, ExpiryAlarmScheduler offlineNotifier,
                         OfflineSyncBinder offlineCleaner, Provider<ImpersonationManager> sdkStorage) {
        this.application = application;
        this.repository = repository;
        this.pushManager = pushManager;
        this.locationTracker = locationTracker;
        this.offlineSyncs = offlineSyncs;
        this.offlineMode = offlineMode;
        this.offlineStore = offlineStore;
        this.offlineCache = offlineCache;
        this.settings = settings;
        this.pinManager = pinManager;
        this.urlRouter = urlRouter;
        this.deepLinkResolver = deepLinkResolver;
        this.locationRepository = locationRepository;
        this.analyticsSessionProvider = analyticsSessionProvider;
        this.analyticsEventsProvider = analyticsEventsProvider;
        this.themeManager = themeManager;
        this.cacheSettings = cacheSettings;
        this.webView = webView;
        this.offlineSession = offlineSession;
        this.performanceMonitor = performanceMonitor;
        this.scheduleRepository = scheduleRepository;
        this.offlineNotifier = offlineNotifier;
        this.offlineCleaner = offlineCleaner;
        this.sdkStorage = sdkStorage;
    }

    @Override
    public void onResult(boolean complete) { }

    /**
     * Push is notified first. With a sync manager available, it either loads scheduling info and
     * schedules syncing, or schedules the expiry alarm when canSyncOffline is false. Sync
     * monitoring starts in both branches; a null manager skips all three.
     */
    @Override
    public void onSessionStarted() {
        pushManager.onSessionStarted();

        OfflineSyncManager offlineSession = offlineSyncs.get();
        if (offlineSession != null) {
            if (offlineSession.canSyncOffline()) {
                offlineSession.loadSchedulingInfoAndSchedule();
            } else {
                offlineNotifier.scheduleExpiryAlarm();
            }
            offlineSession.startSyncMonitoring();
        }
    }

    /**
     * Built with fromAction, so the provider is resolved and the role cleared only when the chain
     * reaches this step, not when the Completable is created.
     */
    private Completable clearSdkStorage() {
        return Completable.fromAction(() -> {
            ImpersonationManager storage = sdkStorage.get();
            if (storage != null) {
                storage.clearImpersonateRole();
            }
        });
    }

    /**
     * Three independent lookups run in order: sync-manager cache and flags, then the outbox
     * refresh, then the cache manager. A null result skips only its own part, and the others still
     * run.
     */
    private Completable clearOfflineData() {
        return Completable.fromAction(() -> {
            OfflineSyncManager offlineSession = offlineSyncs.get();
            if (offlineSession != null) {
                offlineSession.clearOfflineCache();
                offlineSession.resetCacheFlags();
            }

            OutboxViewModel sdkOutbox = offlineStore.get();
            if (sdkOutbox != null) {
                sdkOutbox.refresh();
            }

            OfflineCacheManager cacheManager = offlineCache.get();
            if (cacheManager != null) {
                cacheManager.clearCache();
            }
        });
    }

    /**
     * storeToken places this after observeOn(mainThread), so the action and the provider lookup
     * run on the main thread.
     */
    private Completable clearWebViewCache() {
        return Completable.fromAction(() -> webView.get().clearCache(true));
    }

    /**
     * CookieManager.removeAllCookies with a null callback gives no completion report, so this step
     * completes once removal has been requested.
     */
    private Completable clearCookies() {
        return Completable.fromAction(() -> CookieManager.getInstance().removeAllCookies(null));
    }

    private Completable clearOfflineCredentials() {
        // returns to online mode first when currently offline
        return Completable.defer(() -> {
            if (offlineMode.isOffline()) {
                return offlineMode.goOnline();
            } else {
                return Completable.complete();
            }
        });
    }

    // skips the given step when offline
    private Completable conditionalCompletable(boolean offline, Completable complete) {
        // offline is a plain argument, so the skip decision is fixed when the chain is built;
        // defer only delays handing back the step. Because each clear step wraps its work in
        // fromAction, a skipped step never runs. Example: with offline true, complete() is
        // returned and clearCookies' action never executes.
        return Completable.defer(() -> {
            if (offline) {
                return Completable.complete();
            } else {
                return complete;
            }
        });
    }

    /**
     * Starts the analytics session and reports the MAM type in use.
     */
    private void reportMamType() {
        // With a null tracker, no session is started and no type is reported.
        AnalyticsTracker analytics = analyticsSessionProvider.get();
        if (analytics != null) {
            analytics.startSession();
            // Defaults to NOMAM, and any MamType.current() value other than the two matched cases
            // leaves it unchanged.
            AnalyticsTracker.MamTypeOption analyticsIntuneState = AnalyticsTracker.MamTypeOption.NOMAM;
            switch (MamType.current()) {
                case INTUNE:
                    analyticsIntuneState = AnalyticsTracker.MamTypeOption.INTUNE;
                    break;
                case BLACKBERRY:
                    analyticsIntuneState = AnalyticsTracker.MamTypeOption.BLACKBERRY;
                    break;
            }
            analytics.setMamType(analyticsIntuneState);
        }
    }

    /**
     * Closes the session that reportMamType starts on login, giving USER_LOGOUT as the reason; a
     * null tracker skips it.
     */
    private void reportLogout() {
        AnalyticsTracker analyticsSession = analyticsSessionProvider.get();
        if (analyticsSession != null) {
            analyticsSession.endSession(AnalyticsTracker.LogoutReason.USER_LOGOUT);
        }
    }

    /**
     * Background sync reset, the analytics session end (online only) and the schedule cache clear
     * all happen synchronously before returning. The Completable from
     * pushManager.onLogout(offline) is returned without being subscribed here, so the caller
     * decides when it runs.
     */
    @Override
    public Completable requestAccessToken(boolean offline) {
        offlineSession.resetBackgroundSync();

        Completable skipRegister = pushManager.onLogout(offline);

        if (!offline) {
            reportLogout();
        }

        // This local shadows the provider field of the same name. A null lookup is logged as an
        // error and the method still returns the push Completable.
        ScheduleLookup scheduleRepository = this.scheduleRepository.get();
        if(scheduleRepository != null) {
            scheduleRepository.clearCache();
        } else {
            Timber.e("Unable to get agentScheduleRepository to clear it");
        }
        return skipRegister;
    }

    @Override
    public void onLogin() {
        pushManager.onLogin();
        pinManager.clearPinAttempts();
        reportMamType();
        offlineCleaner.bindOfflineStatus();
    }

    @Override
    public void onDone() {
        offlineNotifier.scheduleExpiryAlarm();
    }

    @Override
    public boolean handleUri(Uri uri, Context context) {
        if (uri == null) {
            return false;
        }
        // This may be a ServiceNow Mobile deep link
        if (deepLinkResolver.isDeepLink(uri)) {
            MobileDeepLinkActivity.start(context, uri);
            return true;
        } else {
            UrlModel model;
            if (urlRouter.isSameOrigin(uri.toString())) {
                model = new UrlModel(uri.toString(), false, true, false);
            } else {
                model = new UrlModel(uri.toString(), false, false, true);
            }
            urlRouter.openUrl(context, model, null);

            return true;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void storeToken(String systemId, boolean offlineLaunchAttempt) {
        settings.clearOfflineState();
        AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsEventsProvider.get();
        if (null != appseeAnalyticsTracker) {
            appseeAnalyticsTracker.resetAppsee(offlineLaunchAttempt);
        }
        if (!pinManager.isPinVerified()) {
            pinManager.clearPinUser();
        }
        pushManager.onLogoutComplete(systemId, offlineLaunchAttempt);
        locationRepository.clear();
        locationTracker.pauseTracking();
        themeManager.resetToDefault();
        performanceMonitor.reset();
        cacheSettings.clear();
        // Cancels the alarm that onDone and onSessionStarted schedule.
        offlineNotifier.cancelAlarm();

        // clearOfflineCredentials and clearWebViewCache are not wrapped, so they are part of every
        // logout. clearOfflineData, clearCookies and clearSdkStorage are replaced by
        // Completable.complete() when offlineLaunchAttempt is true. Every step is constructed here, even
        // the ones that are skipped.
        repository.clearData()
                .observeOn(Schedulers.io())
                .andThen(clearOfflineCredentials())
                .andThen(conditionalCompletable(offlineLaunchAttempt, clearOfflineData()))
                .andThen(conditionalCompletable(offlineLaunchAttempt, clearCookies()))
                .andThen(conditionalCompletable(offlineLaunchAttempt, clearSdkStorage()))
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(clearWebViewCache())
                .subscribe(() -> Timber.d("Successfully logged out"), RxUtils::logError);

        // Started right after subscribing. It does not wait for the chain steps moved to other
        // threads, whose outcome is only logged.
        EnvironmentsActivity.start(application, systemId, offlineLaunchAttempt);
    }
}
