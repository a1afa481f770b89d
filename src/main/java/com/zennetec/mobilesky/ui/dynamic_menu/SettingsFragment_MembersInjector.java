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
 * Each static method writes one fragment field directly. Those fields must stay visible to this
 * package and keep these names and types. Renaming a field means changing the matching assignment
 * here.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    /**
     * Stores the Provider itself, not a resolved ReleaseVersion. The fragment gets a value only
     * when it calls the provider.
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

    public static void injectImpersonateDialogProvider(SettingsFragment settingsFragment, Provider<ImpersonateDialogFragment> provider) {
        settingsFragment.impersonateDialogProvider = provider;
    }

    /**
     * The fragment gets this resolved ImpersonationManager and, separately, a Provider of it
     * below. They are two distinct fields, and each must be injected.
     */
    public static void injectImpersonationManager(SettingsFragment settingsFragment, ImpersonationManager impersonationManager) {
        settingsFragment.impersonationManager = impersonationManager;
    }

    public static void injectImpersonationManagerProvider(SettingsFragment settingsFragment, Provider<ImpersonationManager> provider) {
        settingsFragment.impersonationManagerProvider = provider;
    }

    /**
     * Takes a primitive boolean, so no null can reach the field through this method.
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

    /**
     * Only the factory is stored here. Creating the view model is left to the fragment.
     */
    public static void injectViewModelFactory(SettingsFragment settingsFragment, ViewModelProvider.Factory factory) {
        settingsFragment.viewModelFactory = factory;
    }
}
