/*
 * MembersInjector that fills CabrilloFragment's seventeen dependency fields from providers.
 * injectMembers opens every provider once and hands each value to a static setter. The exception
 * is injectAnalytics, which stores the analytics Provider itself so the fragment fetches the
 * tracker when it needs one. Several provider and setter names do not match the fragment field
 * they fill, so read the setter bodies, not the names, to see where each value lands.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import androidx.lifecycle.ViewModelProvider;

import app.permission.PermissionDelegate;

import dagger.MembersInjector;

import com.zennetec.cabrillo.CabrilloBridge;
import com.zennetec.cabrillo.CabrilloWebViewClient;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

import java.io.File;

public final class CabrilloFragmentInjector implements MembersInjector<CabrilloFragment> {
    private final Provider<AppseeAnalyticsTracker> analyticsProvider;

    /**
     * Supplies the directory stored as downloadDirectory.
     */
    private final Provider<File> cacheFileProvider;

    private final Provider<CabrilloBridge> bridgeProvider;

    /**
     * Supplies the CabrilloIconProvider stored as buttonIconLoader.
     */
    private final Provider<CabrilloIconProvider> iconProviderProvider;

    /**
     * Supplies the flow-end listener stored as flowListener; CabrilloBackHandler is one
     * implementation.
     */
    private final Provider<CabrilloFragment.FlowEndedListener> backListenerProvider;

    /**
     * Despite its name, this yields the ButtonIconResolver that ends up in backButtonIconLoader.
     */
    private final Provider<ButtonIconResolver> optionsProvider;

    private final Provider<CabrilloWebViewClient> webViewClientProvider;

    /**
     * Despite its name, this yields an AnalyticsTracker rather than a back controller.
     */
    private final Provider<AnalyticsTracker> backControllerProvider;

    /**
     * Yields the FileVault stored as fileStore.
     */
    private final Provider<FileVault> utilsProvider;

    /**
     * Yields the UrlHandler stored as urlRouter.
     */
    private final Provider<UrlHandler> prefsProvider;

    private final Provider<DeepLinkResolver> deeplinkProvider;

    private final Provider<PerformanceTraceRecorder> performanceProvider;

    /**
     * Yields the PermissionDelegate stored as permissionChecker.
     */
    private final Provider<PermissionDelegate> callbackProvider;

    /**
     * Yields the SDK, which the fragment keeps in a field called sessionManager.
     */
    private final Provider<ServiceNowSdk> sdkProvider;

    private final Provider<ThemeColors> themeProvider;

    /**
     * Yields the OfflineModeController stored as featureFlags.
     */
    private final Provider<OfflineModeController> sessionProvider;

    /**
     * Yields the ViewModelProvider.Factory stored as viewModelFactory.
     */
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public CabrilloFragmentInjector(Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<File> cacheFileProvider, Provider<CabrilloBridge> bridgeProvider, Provider<CabrilloIconProvider> iconProviderProvider, Provider<CabrilloFragment.FlowEndedListener> backListenerProvider, Provider<ButtonIconResolver> optionsProvider, Provider<CabrilloWebViewClient> webViewClientProvider, Provider<AnalyticsTracker> backControllerProvider, Provider<FileVault> utilsProvider, Provider<UrlHandler> prefsProvider, Provider<DeepLinkResolver> deeplinkProvider, Provider<PerformanceTraceRecorder> performanceProvider, Provider<PermissionDelegate> callbackProvider, Provider<ServiceNowSdk> sdkProvider, Provider<ThemeColors> themeProvider, Provider<OfflineModeController> sessionProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.cacheFileProvider = cacheFileProvider;
        this.bridgeProvider = bridgeProvider;
        this.iconProviderProvider = iconProviderProvider;
        this.backListenerProvider = backListenerProvider;
        this.optionsProvider = optionsProvider;
        this.webViewClientProvider = webViewClientProvider;
        this.backControllerProvider = backControllerProvider;
        this.utilsProvider = utilsProvider;
        this.prefsProvider = prefsProvider;
        this.deeplinkProvider = deeplinkProvider;
        this.performanceProvider = performanceProvider;
        this.callbackProvider = callbackProvider;
        this.sdkProvider = sdkProvider;
        this.themeProvider = themeProvider;
        this.sessionProvider = sessionProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Static entry point that forwards to the constructor; nothing is fetched until injectMembers
     * runs.
     */
    public static MembersInjector<CabrilloFragment> create(Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<File> cacheFileProvider, Provider<CabrilloBridge> bridgeProvider, Provider<CabrilloIconProvider> iconProviderProvider, Provider<CabrilloFragment.FlowEndedListener> backListenerProvider, Provider<ButtonIconResolver> optionsProvider, Provider<CabrilloWebViewClient> webViewClientProvider, Provider<AnalyticsTracker> backControllerProvider, Provider<FileVault> utilsProvider, Provider<UrlHandler> prefsProvider, Provider<DeepLinkResolver> deeplinkProvider, Provider<PerformanceTraceRecorder> performanceProvider, Provider<PermissionDelegate> callbackProvider, Provider<ServiceNowSdk> sdkProvider, Provider<ThemeColors> themeProvider, Provider<OfflineModeController> sessionProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        return new CabrilloFragmentInjector(analyticsProvider, cacheFileProvider, bridgeProvider, iconProviderProvider, backListenerProvider, optionsProvider, webViewClientProvider, backControllerProvider, utilsProvider, prefsProvider, deeplinkProvider, performanceProvider, callbackProvider, sdkProvider, themeProvider, sessionProvider, factoryProvider);
    }

    @Override
    public void injectMembers(CabrilloFragment instance) {
        // Passes the provider rather than a tracker, so the fragment calls get() itself when it
        // needs one.
        injectAnalytics(instance, analyticsProvider);
        // Every other provider is opened here once per injection, so a fragment instance keeps the
        // values from this call until it is injected again.
        injectCacheFile(instance, cacheFileProvider.get());
        injectBridge(instance, bridgeProvider.get());
        injectIconProvider(instance, iconProviderProvider.get());
        injectBackListener(instance, backListenerProvider.get());
        injectOptions(instance, optionsProvider.get());
        injectWebViewClient(instance, webViewClientProvider.get());
        injectBackController(instance, backControllerProvider.get());
        injectUtils(instance, utilsProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectDeeplink(instance, deeplinkProvider.get());
        injectPerformance(instance, performanceProvider.get());
        injectCallback(instance, callbackProvider.get());
        injectSdk(instance, sdkProvider.get());
        injectTheme(instance, themeProvider.get());
        injectSession(instance, sessionProvider.get());
        injectFactory(instance, factoryProvider.get());
    }

    /**
     * Each static setter writes a fragment field directly, so those fields must stay visible to
     * this package; the setters also work when called on their own.
     */
    public static void injectAnalytics(CabrilloFragment instance, Provider<AppseeAnalyticsTracker> analyticsTracker) {
        instance.analyticsTrackerProvider = analyticsTracker;
    }

    public static void injectCacheFile(CabrilloFragment instance, File cacheFile) {
        // The cache directory from the provider is stored as the fragment's download directory.
        instance.downloadDirectory = cacheFile;
    }

    public static void injectBridge(CabrilloFragment instance, CabrilloBridge cabrilloBridge) {
        instance.cabrilloBridge = cabrilloBridge;
    }

    public static void injectIconProvider(CabrilloFragment instance, CabrilloIconProvider iconProvider) {
        // The icon provider lands in buttonIconLoader, while the ButtonIconResolver goes to
        // backButtonIconLoader through injectOptions.
        instance.buttonIconLoader = iconProvider;
    }

    public static void injectBackListener(CabrilloFragment instance, CabrilloFragment.FlowEndedListener flowEndedListener) {
        instance.flowListener = flowEndedListener;
    }

    /**
     * Sets backButtonIconLoader.
     */
    public static void injectOptions(CabrilloFragment instance, ButtonIconResolver buttonIconResolver) {
        instance.backButtonIconLoader = buttonIconResolver;
    }

    public static void injectWebViewClient(CabrilloFragment instance, CabrilloWebViewClient webViewClient) {
        // The bridge and this client are separate injections, so the fragment must connect them
        // itself if they need each other.
        instance.webViewClient = webViewClient;
    }

    /**
     * The AnalyticsTracker given here lands in pageLoadTracker.
     */
    public static void injectBackController(CabrilloFragment instance, AnalyticsTracker offlineAnalyticsTracker) {
        instance.pageLoadTracker = offlineAnalyticsTracker;
    }

    /**
     * Sets fileStore.
     */
    public static void injectUtils(CabrilloFragment instance, FileVault urlUtils) {
        instance.fileStore = urlUtils;
    }

    /**
     * Sets urlRouter.
     */
    public static void injectPrefs(CabrilloFragment instance, UrlHandler urlRouter) {
        instance.urlRouter = urlRouter;
    }

    public static void injectDeeplink(CabrilloFragment instance, DeepLinkResolver deepLinkResolver) {
        // Stored under the same name, unlike most fields in this class.
        instance.deepLinkResolver = deepLinkResolver;
    }

    public static void injectPerformance(CabrilloFragment instance, PerformanceTraceRecorder performanceTraceRecorder) {
        // The PerformanceTraceRecorder lands in pagePerformanceTracker.
        instance.pagePerformanceTracker = performanceTraceRecorder;
    }

    /**
     * Sets permissionChecker, which CabrilloChromeClient also receives for location checks.
     */
    public static void injectCallback(CabrilloFragment instance, PermissionDelegate permissionHelper) {
        instance.permissionChecker = permissionHelper;
    }

    public static void injectSdk(CabrilloFragment instance, ServiceNowSdk sdkClient) {
        // The SDK instance lands in sessionManager.
        instance.sessionManager = sdkClient;
    }

    public static void injectTheme(CabrilloFragment instance, ThemeColors themeColors) {
        // ThemeColors lands in themeHelper.
        instance.themeHelper = themeColors;
    }

    /**
     * Sets featureFlags.
     */
    public static void injectSession(CabrilloFragment instance, OfflineModeController offlineModeController) {
        instance.featureFlags = offlineModeController;
    }

    public static void injectFactory(CabrilloFragment instance, ViewModelProvider.Factory factory) {
        // Stored under its own name; the fragment builds its view models with this factory.
        instance.viewModelFactory = factory;
    }
}
