/*
 * Fills the three package-visible fields of FragmentNavigator. The tracker goes in as a Provider,
 * so the navigator calls get() each time it commits a fragment switch and checks the result for
 * null. The fragment helper and the search transition are resolved once per injection and kept as
 * instances.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.search.SearchTransition;
import com.zennetec.mobilesky.ui.utils.DestinationFragmentFactory;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;

public final class FragmentNavigatorMembersInjector implements MembersInjector<FragmentNavigator> {
    private final Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;

    private final Provider<DestinationFragmentFactory> helperProvider;

    private final Provider<SearchTransition> sharedTransitionProvider;

    public FragmentNavigatorMembersInjector(Provider<AppseeAnalyticsTracker> analyticsTrackerProvider, Provider<DestinationFragmentFactory> helperProvider, Provider<SearchTransition> sharedTransitionProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.helperProvider = helperProvider;
        this.sharedTransitionProvider = sharedTransitionProvider;
    }

    public static MembersInjector<FragmentNavigator> create(Provider<AppseeAnalyticsTracker> analyticsTrackerProvider, Provider<DestinationFragmentFactory> helperProvider, Provider<SearchTransition> sharedTransitionProvider) {
        return new FragmentNavigatorMembersInjector(analyticsTrackerProvider, helperProvider, sharedTransitionProvider);
    }

    @Override
    public void injectMembers(FragmentNavigator instance) {
        // Passed unresolved, unlike the two lines below, so each later get() happens inside the
        // navigator rather than here.
        injectAnalyticsTracker(instance, analyticsTrackerProvider);
        injectHelper(instance, helperProvider.get());
        injectSharedTransition(instance, sharedTransitionProvider.get());
    }

    /**
     * Static setters let a caller set one field without building the whole injector. Each is a
     * plain assignment with no null check, so a null argument leaves that field null.
     */
    public static void injectAnalyticsTracker(FragmentNavigator instance,
                                              Provider<AppseeAnalyticsTracker> analyticsTrackerProvider) {
        instance.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static void injectHelper(FragmentNavigator instance,
                                    DestinationFragmentFactory helper) {
        instance.helper = helper;
    }

    public static void injectSharedTransition(FragmentNavigator instance,
                                              SearchTransition sharedTransition) {
        instance.sharedTransition = sharedTransition;
    }
}
