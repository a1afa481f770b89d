/*
 * Fills the dependency fields of a SettingsFragment from fifteen providers given at construction.
 * The constructor and create only store the providers, and nothing is resolved until injectMembers
 * runs, which calls one static setter per field in a fixed order. Ten fields receive an object
 * resolved once with get() at injection time. Five fields receive the Provider itself, so the
 * fragment can ask for a value later and possibly more than once. Each static setter writes one
 * fragment field directly, so a setter can also be called alone to set just that field.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateDialogFragment;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.FeedbackPromptManager;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.factory.ImpersonationManager;

import javax.inject.Provider;

/**
 * Works only on fields the fragment exposes to this package, because every setter assigns them
 * directly instead of going through methods.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    private final Provider<ReleaseVersion> releaseVersionProvider;

    private final Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;

    private final Provider<AppseePropertiesRepository> appseePropertiesProvider;

    private final Provider<FeedbackPromptManager> feedbackPromptManagerProvider;

    private final Provider<ImpersonateDialogFragment> impersonateDialogProvider;

    private final Provider<ImpersonationManager> impersonationManagerProvider;

    /**
     * A second provider of the same ImpersonationManager type. Unlike impersonationManagerProvider
     * it is never resolved here; it is handed to the fragment unresolved.
     */
    private final Provider<ImpersonationManager> impersonationManagerProvider2;

    /**
     * Resolved with get() and unboxed into a boolean field, so this provider must yield a non-null
     * Boolean or injection throws NullPointerException.
     */
    private final Provider<Boolean> trackingFlagProvider;

    private final Provider<UrlHandler> urlHandlerProvider;

    private final Provider<PinManager> pinManagerProvider;

    private final Provider<SecurityPolicy> securityPolicyProvider;

    private final Provider<ServiceNowSdk> serviceNowSdkProvider;

    private final Provider<ThemeColors> themeColorsProvider;

    private final Provider<OfflineModeController> offlineModeControllerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Only stores references and calls no provider, so building the injector has no effect on the
     * objects it will later supply. The two ImpersonationManager parameters are told apart only by
     * position.
     */
    public SettingsFragment_MembersInjector(Provider<ReleaseVersion> releaseVersionProvider, Provider<AppseeAnalyticsTracker> analyticsTrackerProvider, Provider<AppseePropertiesRepository> appseePropertiesProvider, Provider<FeedbackPromptManager> feedbackPromptManagerProvider, Provider<ImpersonateDialogFragment> impersonateDialogProvider, Provider<ImpersonationManager> impersonationManagerProvider, Provider<ImpersonationManager> impersonationManagerProvider2, Provider<Boolean> trackingFlagProvider, Provider<UrlHandler> urlHandlerProvider, Provider<PinManager> pinManagerProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ServiceNowSdk> serviceNowSdkProvider, Provider<ThemeColors> themeColorsProvider, Provider<OfflineModeController> offlineModeControllerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.releaseVersionProvider = releaseVersionProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appseePropertiesProvider = appseePropertiesProvider;
        this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
        this.impersonateDialogProvider = impersonateDialogProvider;
        this.impersonationManagerProvider = impersonationManagerProvider;
        this.impersonationManagerProvider2 = impersonationManagerProvider2;
        this.trackingFlagProvider = trackingFlagProvider;
        this.urlHandlerProvider = urlHandlerProvider;
        this.pinManagerProvider = pinManagerProvider;
        this.securityPolicyProvider = securityPolicyProvider;
        this.serviceNowSdkProvider = serviceNowSdkProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.offlineModeControllerProvider = offlineModeControllerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Delegates to the constructor with the same parameter order, so callers can obtain the
     * injector through the MembersInjector interface.
     */
    public static MembersInjector<SettingsFragment> create(Provider<ReleaseVersion> releaseVersionProvider, Provider<AppseeAnalyticsTracker> analyticsTrackerProvider, Provider<AppseePropertiesRepository> appseePropertiesProvider, Provider<FeedbackPromptManager> feedbackPromptManagerProvider, Provider<ImpersonateDialogFragment> impersonateDialogProvider, Provider<ImpersonationManager> impersonationManagerProvider, Provider<ImpersonationManager> impersonationManagerProvider2, Provider<Boolean> trackingFlagProvider, Provider<UrlHandler> urlHandlerProvider, Provider<PinManager> pinManagerProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ServiceNowSdk> serviceNowSdkProvider, Provider<ThemeColors> themeColorsProvider, Provider<OfflineModeController> offlineModeControllerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new SettingsFragment_MembersInjector(releaseVersionProvider, analyticsTrackerProvider, appseePropertiesProvider, feedbackPromptManagerProvider, impersonateDialogProvider, impersonationManagerProvider, impersonationManagerProvider2, trackingFlagProvider, urlHandlerProvider, pinManagerProvider, securityPolicyProvider, serviceNowSdkProvider, themeColorsProvider, offlineModeControllerProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        injectReleaseVersionProvider(instance, releaseVersionProvider);
        injectAnalyticsTrackerProvider(instance, analyticsTrackerProvider);
        injectAppseePropertiesProvider(instance, appseePropertiesProvider);
        injectFeedbackPromptManager(instance, feedbackPromptManagerProvider.get());
        injectImpersonateDialogProvider(instance, impersonateDialogProvider);
        // One ImpersonationManager is resolved now into impersonationManager, while the next line
        // passes the second provider unresolved, so the fragment holds both a fixed instance and a
        // way to fetch one on demand.
        injectImpersonationManager(instance, impersonationManagerProvider.get());
        injectImpersonationManagerProvider(instance, impersonationManagerProvider2);
        // Unboxing happens at the call to the boolean setter below, which is where a null Boolean
        // would fail.
        injectTrackingFlag(instance, trackingFlagProvider.get());
        injectUrlHandler(instance, urlHandlerProvider.get());
        injectPinManager(instance, pinManagerProvider.get());
        injectSecurityPolicy(instance, securityPolicyProvider.get());
        injectServiceNowSdk(instance, serviceNowSdkProvider.get());
        injectThemeColors(instance, themeColorsProvider.get());
        injectOfflineModeController(instance, offlineModeControllerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Stores the provider, not a value, so the ReleaseVersion is fetched only when the fragment
     * calls get() on it.
     */
    public static void injectReleaseVersionProvider(SettingsFragment settingsFragment, Provider<ReleaseVersion> provider) {
        settingsFragment.releaseVersionProvider = provider;
    }

    public static void injectAnalyticsTrackerProvider(SettingsFragment settingsFragment, Provider<AppseeAnalyticsTracker> provider) {
        settingsFragment.analyticsTrackerProvider = provider;
    }

    public static void injectAppseePropertiesProvider(SettingsFragment settingsFragment, Provider<AppseePropertiesRepository> provider) {
        settingsFragment.appseePropertiesProvider = provider;
    }

    public static void injectFeedbackPromptManager(SettingsFragment settingsFragment, FeedbackPromptManager feedbackPromptManager) {
        settingsFragment.feedbackPromptManager = feedbackPromptManager;
    }

    /**
     * Handing over the provider lets the fragment obtain an ImpersonateDialogFragment each time it
     * calls get(), instead of holding one fixed dialog from injection time.
     */
    public static void injectImpersonateDialogProvider(SettingsFragment settingsFragment, Provider<ImpersonateDialogFragment> provider) {
        settingsFragment.impersonateDialogProvider = provider;
    }

    public static void injectImpersonationManager(SettingsFragment settingsFragment, ImpersonationManager impersonationManager) {
        settingsFragment.impersonationManager = impersonationManager;
    }

    public static void injectImpersonationManagerProvider(SettingsFragment settingsFragment, Provider<ImpersonationManager> provider) {
        settingsFragment.impersonationManagerProvider = provider;
    }

    /**
     * Takes a primitive boolean, so callers passing a Boolean unbox it at the call site.
     */
    public static void injectTrackingFlag(SettingsFragment settingsFragment, boolean trackingFlag) {
        settingsFragment.trackingFlag = trackingFlag;
    }

    public static void injectUrlHandler(SettingsFragment settingsFragment, UrlHandler urlHandler) {
        settingsFragment.urlHandler = urlHandler;
    }

    public static void injectPinManager(SettingsFragment settingsFragment, PinManager pinManager) {
        settingsFragment.pinManager = pinManager;
    }

    public static void injectSecurityPolicy(SettingsFragment settingsFragment, SecurityPolicy securityPolicy) {
        settingsFragment.securityPolicy = securityPolicy;
    }

    public static void injectServiceNowSdk(SettingsFragment settingsFragment, ServiceNowSdk serviceNowSdk) {
        settingsFragment.serviceNowSdk = serviceNowSdk;
    }

    public static void injectThemeColors(SettingsFragment settingsFragment, ThemeColors themeColors) {
        settingsFragment.themeColors = themeColors;
    }

    public static void injectOfflineModeController(SettingsFragment settingsFragment, OfflineModeController offlineModeController) {
        settingsFragment.offlineModeController = offlineModeController;
    }

    public static void injectViewModelFactory(SettingsFragment settingsFragment, ViewModelProvider.Factory factory) {
        settingsFragment.viewModelFactory = factory;
    }
}
