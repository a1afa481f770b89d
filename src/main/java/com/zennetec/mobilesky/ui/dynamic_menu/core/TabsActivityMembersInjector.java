package com.zennetec.mobilesky.ui.dynamic_menu.core;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.push.PushAnalytics;
import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.ui.MobileUIRulesLifecycleObserver;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;
import com.zennetec.mobilesky.ui.location.GeolocationInitializer;
import com.zennetec.mobilesky.ui.offline.CacheManagementLifecycleObserver;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarLifecycleObserver;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.ui.utils.DestinationFragmentFactory;
import com.zennetec.mobilesky.ui.utils.SnackbarActionBinder;
import com.zennetec.mobilesky.utils.WebViewCachePrimer;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.SnowChatController;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;

/**
 * Assigns TabsActivity's fields directly. Each method only stores its argument, so the order of
 * calls does not matter.
 */
public final class TabsActivityMembersInjector implements MembersInjector<TabsActivity> {
    /**
     * Passed as a Provider, so the tracker is resolved when the activity asks for it, not at
     * injection.
     */
    public static void injectAnalyticsProvider(TabsActivity instance,
                                               Provider<AppseeAnalyticsTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectAnalyticsHelper(TabsActivity instance,
                                             AppseePreferencesPresenter analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectCacheObserver(TabsActivity instance,
                                           CacheManagementLifecycleObserver cacheObserver) {
        instance.cacheObserver = cacheObserver;
    }

    public static void injectDestinationFactory(TabsActivity instance,
                                                DestinationFragmentFactory destinationFactory) {
        instance.destinationFactory = destinationFactory;
    }

    /**
     * The navigator must already have its own fields injected before the activity uses it to show
     * entries.
     */
    public static void injectFragmentNavigator(TabsActivity instance,
                                               FragmentNavigator fragmentNavigator) {
        instance.fragmentNavigator = fragmentNavigator;
    }

    public static void injectGeolocationInitializer(TabsActivity instance,
                                                    GeolocationInitializer geolocationInitializer) {
        instance.geolocationInitializer = geolocationInitializer;
    }

    public static void injectUiRulesObserver(TabsActivity instance,
                                             MobileUIRulesLifecycleObserver uiRulesObserver) {
        instance.uiRulesObserver = uiRulesObserver;
    }

    public static void injectPushAnalytics(TabsActivity instance,
                                           PushAnalytics pushAnalytics) {
        instance.pushAnalytics = pushAnalytics;
    }

    public static void injectNotificationManager(TabsActivity instance,
                                                 NotificationManagerCompat notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectOfflineSnackbarObserver(TabsActivity instance,
            OfflineSnackbarLifecycleObserver offlineSnackbarObserver) {
        instance.offlineSnackbarObserver = offlineSnackbarObserver;
    }

    public static void injectPerformanceTraceRecorder(TabsActivity instance,
            PerformanceTraceRecorder performanceTraceRecorder) {
        instance.performanceTraceRecorder = performanceTraceRecorder;
    }

    public static void injectPushNotificationsRepository(TabsActivity instance,
            PushNotificationsRepository pushNotificationsRepository) {
        instance.pushNotificationsRepository = pushNotificationsRepository;
    }

    public static void injectSecurityPolicy(TabsActivity instance,
            SecurityPolicy securityPolicy) {
        instance.securityPolicy = securityPolicy;
    }

    public static void injectSnackbarActionBinder(TabsActivity instance,
                                                  SnackbarActionBinder snackbarActionBinder) {
        instance.snackbarActionBinder = snackbarActionBinder;
    }

    public static void injectThemeColors(TabsActivity instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }

    public static void injectThemedHelper(TabsActivity instance,
                                          ThemedActivityHelper themedHelper) {
        instance.themedHelper = themedHelper;
    }

    public static void injectViewModelFactory(TabsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Also a Provider, so a SnowChatController is obtained on each get() rather than once at
     * injection.
     */
    public static void injectSessionProvider(TabsActivity instance,
            Provider<SnowChatController> sessionProvider) {
        instance.sessionProvider = sessionProvider;
    }

    public static void injectWebViewCachePrimer(TabsActivity instance,
            WebViewCachePrimer webViewCachePrimer) {
        instance.webViewCachePrimer = webViewCachePrimer;
    }
}
