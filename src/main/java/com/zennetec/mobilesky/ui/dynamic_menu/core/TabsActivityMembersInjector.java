/*
 * Fills the injected fields of TabsActivity in one pass. The constructor stores one provider per
 * dependency. injectMembers first sets the android injector inherited from
 * DaggerAppCompatActivity, then assigns each activity field through its static inject method. Most
 * providers are resolved with get() at injection time, so the activity holds one instance of each.
 * The analytics tracker and the chat session are handed over as providers, so the activity
 * resolves them itself when it needs them.
 */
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
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.ui.utils.DestinationFragmentFactory;
import com.zennetec.mobilesky.ui.utils.SnackbarActionBinder;
import com.zennetec.mobilesky.utils.WebViewCachePrimer;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.SnowChatController;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

/**
 * Writes the activity's fields directly, so those fields only need package visibility;
 * TabsActivity is referenced without an import, so it sits in this same package.
 */
public final class TabsActivityMembersInjector implements MembersInjector<TabsActivity> {
    /**
     * Resolved into the DispatchingAndroidInjector that the DaggerAppCompatActivity base returns
     * to fragments that ask the activity for an injector.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Kept as a Provider all the way into the activity, unlike most fields below, so each lookup
     * of the tracker happens in the activity at the moment of use.
     */
    private final Provider<AppseeAnalyticsTracker> analyticsProvider;

    private final Provider<AppseePreferencesPresenter> analyticsHelperProvider;

    private final Provider<CacheManagementLifecycleObserver> cacheObserverProvider;

    /**
     * Resolved once per injection into the activity's destinationFactory.
     * FragmentNavigatorMembersInjector separately injects a DestinationFragmentFactory as the
     * navigator's helper.
     */
    private final Provider<DestinationFragmentFactory> destinationFactoryProvider;

    /**
     * The navigator reaching the activity gets its own tracker provider, helper and transition
     * from FragmentNavigatorMembersInjector, not from this class.
     */
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;

    private final Provider<GeolocationInitializer> geolocationInitializerProvider;

    private final Provider<MobileUIRulesLifecycleObserver> uiRulesObserverProvider;

    private final Provider<PushAnalytics> pushAnalyticsProvider;

    private final Provider<NotificationManagerCompat> notificationManagerProvider;

    private final Provider<OfflineSnackbarLifecycleObserver> offlineSnackbarObserverProvider;

    private final Provider<PerformanceTraceRecorder> performanceTraceRecorderProvider;

    /**
     * Resolved once here. MoreTabFragmentMembersInjector separately resolves the same type, for a
     * field named sessionRepository.
     */
    private final Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider;

    private final Provider<SecurityPolicy> securityPolicyProvider;

    private final Provider<SnackbarActionBinder> snackbarActionBinderProvider;

    private final Provider<ThemeColors> themeColorsProvider;

    private final Provider<ThemedActivityHelper> themedHelperProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Named sessionProvider and typed as a provider of SnowChatController. It is forwarded
     * unresolved, like the analytics tracker.
     */
    private final Provider<SnowChatController> sessionProvider;

    private final Provider<WebViewCachePrimer> webViewCachePrimerProvider;

    /**
     * Only stores the providers; no get() runs here, so building the injector creates none of the
     * dependencies. Resolution happens later in injectMembers.
     */
    public TabsActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<AppseePreferencesPresenter> analyticsHelperProvider, Provider<CacheManagementLifecycleObserver> cacheObserverProvider, Provider<DestinationFragmentFactory> destinationFactoryProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<GeolocationInitializer> geolocationInitializerProvider, Provider<MobileUIRulesLifecycleObserver> uiRulesObserverProvider, Provider<PushAnalytics> pushAnalyticsProvider, Provider<NotificationManagerCompat> notificationManagerProvider, Provider<OfflineSnackbarLifecycleObserver> offlineSnackbarObserverProvider, Provider<PerformanceTraceRecorder> performanceTraceRecorderProvider, Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<SnackbarActionBinder> snackbarActionBinderProvider, Provider<ThemeColors> themeColorsProvider, Provider<ThemedActivityHelper> themedHelperProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SnowChatController> sessionProvider, Provider<WebViewCachePrimer> webViewCachePrimerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.cacheObserverProvider = cacheObserverProvider;
        this.destinationFactoryProvider = destinationFactoryProvider;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        this.geolocationInitializerProvider = geolocationInitializerProvider;
        this.uiRulesObserverProvider = uiRulesObserverProvider;
        this.pushAnalyticsProvider = pushAnalyticsProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.offlineSnackbarObserverProvider = offlineSnackbarObserverProvider;
        this.performanceTraceRecorderProvider = performanceTraceRecorderProvider;
        this.pushNotificationsRepositoryProvider = pushNotificationsRepositoryProvider;
        this.securityPolicyProvider = securityPolicyProvider;
        this.snackbarActionBinderProvider = snackbarActionBinderProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.themedHelperProvider = themedHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.sessionProvider = sessionProvider;
        this.webViewCachePrimerProvider = webViewCachePrimerProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, with the arguments in the same
     * order.
     */
    public static MembersInjector<TabsActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<AppseePreferencesPresenter> analyticsHelperProvider, Provider<CacheManagementLifecycleObserver> cacheObserverProvider, Provider<DestinationFragmentFactory> destinationFactoryProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<GeolocationInitializer> geolocationInitializerProvider, Provider<MobileUIRulesLifecycleObserver> uiRulesObserverProvider, Provider<PushAnalytics> pushAnalyticsProvider, Provider<NotificationManagerCompat> notificationManagerProvider, Provider<OfflineSnackbarLifecycleObserver> offlineSnackbarObserverProvider, Provider<PerformanceTraceRecorder> performanceTraceRecorderProvider, Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<SnackbarActionBinder> snackbarActionBinderProvider, Provider<ThemeColors> themeColorsProvider, Provider<ThemedActivityHelper> themedHelperProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SnowChatController> sessionProvider, Provider<WebViewCachePrimer> webViewCachePrimerProvider) {
        return new TabsActivityMembersInjector(androidInjectorProvider, analyticsProvider, analyticsHelperProvider, cacheObserverProvider, destinationFactoryProvider, fragmentNavigatorProvider, geolocationInitializerProvider, uiRulesObserverProvider, pushAnalyticsProvider, notificationManagerProvider, offlineSnackbarObserverProvider, performanceTraceRecorderProvider, pushNotificationsRepositoryProvider, securityPolicyProvider, snackbarActionBinderProvider, themeColorsProvider, themedHelperProvider, viewModelFactoryProvider, sessionProvider, webViewCachePrimerProvider);
    }

    /**
     * Providers are resolved in the order of the calls below. A provider that throws stops
     * injection part-way, leaving every later field unset.
     */
    @Override
    public void injectMembers(TabsActivity instance) {
        // Runs first so the field inherited from DaggerAppCompatActivity is set before any
        // TabsActivity field. The helper accepts the instance as that base type, which requires
        // TabsActivity to extend it.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // Passes the provider itself, not a tracker; the activity calls get() whenever it needs
        // one.
        injectAnalyticsProvider(instance, analyticsProvider);
        injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        injectCacheObserver(instance, cacheObserverProvider.get());
        injectDestinationFactory(instance, destinationFactoryProvider.get());
        // Resolved once, so the activity keeps whatever instance this call yields for its whole
        // injected lifetime.
        injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
        injectGeolocationInitializer(instance, geolocationInitializerProvider.get());
        injectUiRulesObserver(instance, uiRulesObserverProvider.get());
        injectPushAnalytics(instance, pushAnalyticsProvider.get());
        injectNotificationManager(instance, notificationManagerProvider.get());
        injectOfflineSnackbarObserver(instance, offlineSnackbarObserverProvider.get());
        injectPerformanceTraceRecorder(instance, performanceTraceRecorderProvider.get());
        injectPushNotificationsRepository(instance, pushNotificationsRepositoryProvider.get());
        injectSecurityPolicy(instance, securityPolicyProvider.get());
        injectSnackbarActionBinder(instance, snackbarActionBinderProvider.get());
        injectThemeColors(instance, themeColorsProvider.get());
        injectThemedHelper(instance, themedHelperProvider.get());
        // The activity receives a ViewModelProvider.Factory rather than view models, so it creates
        // or fetches its view models itself.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // Forwarded unresolved like the analytics provider, so no SnowChatController is obtained
        // during injection.
        injectSessionProvider(instance, sessionProvider);
        // Last assignment. Once this line returns, every field set in this method holds its
        // resolved value or provider.
        injectWebViewCachePrimer(instance, webViewCachePrimerProvider.get());
    }

    /**
     * Static setters let a caller set a single field without the whole injector. Each is a plain
     * assignment with no null check, so a null argument leaves that field null.
     */
    public static void injectAnalyticsProvider(TabsActivity instance,
                                               Provider<AppseeAnalyticsTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    /**
     * Same pattern as the other setters: a single assignment of an already resolved instance.
     */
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

    /**
     * Takes the resolved observer; whether and when it is registered with a lifecycle is up to the
     * activity.
     */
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
     * Stores the provider, not a controller, so the activity's sessionProvider field keeps
     * deferring resolution.
     */
    public static void injectSessionProvider(TabsActivity instance,
            Provider<SnowChatController> sessionProvider) {
        instance.sessionProvider = sessionProvider;
    }

    public static void injectWebViewCachePrimer(TabsActivity instance,
            WebViewCachePrimer webViewCachePrimer) {
        instance.webViewCachePrimer = webViewCachePrimer;
    }

    public static void injectPinManager(TabsActivity instance, PinManager pinManager) {
        instance.pinManager = pinManager;
    }
}
