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
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

import java.io.File;

/**
 * Field setters for CabrilloFragment. Each one writes a single field directly, so those fields
 * cannot be private. Go by the assigned field, not the method name.
 */
public final class CabrilloFragmentInjector implements MembersInjector<CabrilloFragment> {
    public static void injectAnalytics(CabrilloFragment instance, Provider<AppseeAnalyticsTracker> analyticsTracker) {
        instance.analyticsTrackerProvider = analyticsTracker;
    }

    public static void injectCacheFile(CabrilloFragment instance, File cacheFile) {
        instance.cacheFile = cacheFile;
    }

    public static void injectBridge(CabrilloFragment instance, CabrilloBridge cabrilloBridge) {
        instance.cabrilloBridge = cabrilloBridge;
    }

    public static void injectIconProvider(CabrilloFragment instance, CabrilloIconProvider iconProvider) {
        instance.iconProvider = iconProvider;
    }

    public static void injectBackListener(CabrilloFragment instance, CabrilloFragment.FlowEndedListener flowEndedListener) {
        instance.flowEndedListener = flowEndedListener;
    }

    /**
     * Sets buttonIconResolver.
     */
    public static void injectOptions(CabrilloFragment instance, ButtonIconResolver buttonIconResolver) {
        instance.buttonIconResolver = buttonIconResolver;
    }

    public static void injectWebViewClient(CabrilloFragment instance, CabrilloWebViewClient webViewClient) {
        instance.webViewClient = webViewClient;
    }

    /**
     * The AnalyticsTracker given here lands in analyticsTracker.
     */
    public static void injectBackController(CabrilloFragment instance, AnalyticsTracker offlineAnalyticsTracker) {
        instance.analyticsTracker = offlineAnalyticsTracker;
    }

    /**
     * Sets fileVault.
     */
    public static void injectUtils(CabrilloFragment instance, FileVault urlUtils) {
        instance.fileVault = urlUtils;
    }

    /**
     * Sets urlHandler.
     */
    public static void injectPrefs(CabrilloFragment instance, UrlHandler urlRouter) {
        instance.urlHandler = urlRouter;
    }

    public static void injectDeeplink(CabrilloFragment instance, DeepLinkResolver deepLinkResolver) {
        instance.deepLinkResolver = deepLinkResolver;
    }

    public static void injectPerformance(CabrilloFragment instance, PerformanceTraceRecorder performanceTraceRecorder) {
        instance.performanceTraceRecorder = performanceTraceRecorder;
    }

    /**
     * Sets permissionHelper, which CabrilloChromeClient also receives for location checks.
     */
    public static void injectCallback(CabrilloFragment instance, PermissionDelegate permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

    public static void injectSdk(CabrilloFragment instance, SdkClient sdkClient) {
        instance.sdkClient = sdkClient;
    }

    public static void injectTheme(CabrilloFragment instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }

    /**
     * Sets offlineModeController.
     */
    public static void injectSession(CabrilloFragment instance, OfflineModeController offlineModeController) {
        instance.offlineModeController = offlineModeController;
    }

    public static void injectFactory(CabrilloFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
