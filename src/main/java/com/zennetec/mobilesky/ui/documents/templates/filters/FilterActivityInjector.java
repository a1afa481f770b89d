/*
 * Dagger members injector that fills a FilterActivity from seven providers. injectMembers first
 * sets the Android injector through the AppCompat activity base injector, then assigns the
 * remaining members in constructor order. Six members receive an object fetched from their
 * provider at injection time. The analytics tracker is different: the activity receives the
 * provider itself, so no tracker is obtained during injection.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import androidx.lifecycle.ViewModelProvider;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public final class FilterActivityInjector implements MembersInjector<FilterActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ThemedActivityHelper> themedActivityHelperProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<DynamicMenuManager> dynamicMenuHelperProvider;

    private final Provider<SecurityPolicy> securityPolicyProvider;

    /**
     * Kept as a provider and handed to the activity unchanged; see injectAnalyticsTracker.
     */
    private final Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;

    private final Provider<ThemeColors> themeHelperProvider;

    public FilterActivityInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemedActivityHelper> themedActivityHelperProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DynamicMenuManager> dynamicMenuHelperProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<AppseeAnalyticsTracker> analyticsTrackerProvider, Provider<ThemeColors> themeHelperProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.themedActivityHelperProvider = themedActivityHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.dynamicMenuHelperProvider = dynamicMenuHelperProvider;
        this.securityPolicyProvider = securityPolicyProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.themeHelperProvider = themeHelperProvider;
    }

    /**
     * Static factory with the same arguments as the constructor, returning the injector typed as
     * MembersInjector.
     */
    public static MembersInjector<FilterActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemedActivityHelper> themedActivityHelperProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DynamicMenuManager> dynamicMenuHelperProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<AppseeAnalyticsTracker> analyticsTrackerProvider, Provider<ThemeColors> themeHelperProvider) {
        return new FilterActivityInjector(androidInjectorProvider, themedActivityHelperProvider, viewModelFactoryProvider, dynamicMenuHelperProvider, securityPolicyProvider, analyticsTrackerProvider, themeHelperProvider);
    }

    @Override
    public void injectMembers(FilterActivity instance) {
        // Base-class member first, then this class's members; every other provider has get()
        // called exactly once per injectMembers call.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectDynamicMenuHelper(instance, dynamicMenuHelperProvider.get());
        injectSecurityPolicy(instance, securityPolicyProvider.get());
        // The only call that passes the provider instead of its value. The activity can call get()
        // later, each time it needs a tracker, and the binding's scope decides whether those calls
        // share one instance.
        injectAnalyticsTracker(instance, analyticsTrackerProvider);
        injectThemeHelper(instance, themeHelperProvider.get());
    }

    /**
     * Each static helper assigns one field directly, so the helpers can be used without building
     * an injector, for example in tests.
     */
    public static void injectThemedActivityHelper(FilterActivity instance,
            ThemedActivityHelper themedActivityHelper) {
        instance.themedActivityHelper = themedActivityHelper;
    }

    public static void injectViewModelFactory(FilterActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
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
     * Takes a Provider rather than a tracker, matching the activity's analyticsProvider field
     * type.
     */
    public static void injectAnalyticsTracker(FilterActivity instance,
            Provider<AppseeAnalyticsTracker> analyticsTracker) {
        instance.analyticsProvider = analyticsTracker;
    }

    /**
     * Sets the theme colors last, after all other members have been assigned.
     */
    public static void injectThemeHelper(FilterActivity instance, ThemeColors themeHelper) {
        instance.themeColors = themeHelper;
    }
}
