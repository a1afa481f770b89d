package com.zennetec.mobilesky.ui.dynamic_menu.core;

import dagger.MembersInjector;

import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.repository.UserClientRepository;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.analytics.AnalyticsTracker;

/**
 * Sets MoreTabFragment's fields directly, so they must be package-visible. Unlike
 * FragmentNavigator, this class receives the analytics tracker as an instance rather than a
 * Provider, so it is fixed at injection.
 */
public final class MoreTabFragmentMembersInjector implements MembersInjector<MoreTabFragment> {
    public static void injectAnalyticsTracker(MoreTabFragment instance,
                                              AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectMenuRepository(MoreTabFragment instance,
                                            UserClientRepository menuRepository) {
        instance.menuRepository = menuRepository;
    }

    public static void injectSessionRepository(MoreTabFragment instance,
                                               PushNotificationsRepository sessionRepository) {
        instance.sessionRepository = sessionRepository;
    }

    public static void injectThemeManager(MoreTabFragment instance, ThemeColors themeManager) {
        instance.themeManager = themeManager;
    }
}
