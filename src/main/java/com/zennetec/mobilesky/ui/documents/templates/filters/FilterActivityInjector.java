package com.zennetec.mobilesky.ui.documents.templates.filters;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.mobilesky.ui.photosearch.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;

/**
 * Each method only assigns the given object to the matching field of the instance.
 */
public final class FilterActivityInjector implements MembersInjector<FilterActivity> {
    public static void injectThemedActivityHelper(FilterActivity instance,
            ThemedActivityHelper themedActivityHelper) {
        instance.themedActivityHelper = themedActivityHelper;
    }

    public static void injectViewModelFactory(FilterActivity instance,
            ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectDynamicMenuHelper(FilterActivity instance,
            DynamicMenuManager dynamicMenuHelper) {
        instance.dynamicMenuHelper = dynamicMenuHelper;
    }

    public static void injectSecurityPolicy(FilterActivity instance,
            SecurityPolicy securityPolicy) {
        instance.securityPolicy = securityPolicy;
    }

    /**
     * Unlike the other fields, analyticsTracker receives the wrapping object as passed rather than
     * an AppseeAnalyticsTracker.
     */
    public static void injectAnalyticsTracker(FilterActivity instance,
            Provider<AppseeAnalyticsTracker> analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectThemeHelper(FilterActivity instance, ThemeColors themeHelper) {
        instance.themeHelper = themeHelper;
    }
}
