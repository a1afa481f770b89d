/*
 * Fills the injected fields of MoreTabFragment. The constructor keeps four providers;
 * injectMembers resolves each with get() and assigns the result, so the fragment holds concrete
 * instances rather than providers. Nothing is resolved until injectMembers runs, and every call
 * resolves all four again.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import dagger.MembersInjector;

import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.repository.UserClientRepository;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import javax.inject.Provider;

public final class MoreTabFragmentMembersInjector implements MembersInjector<MoreTabFragment> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<UserClientRepository> menuRepositoryProvider;

    /**
     * Typed as a PushNotificationsRepository, and assigned to the fragment's sessionRepository
     * field.
     */
    private final Provider<PushNotificationsRepository> sessionRepositoryProvider;

    private final Provider<ThemeColors> themeManagerProvider;

    /**
     * Only stores the providers, so building the injector creates none of the dependencies.
     */
    public MoreTabFragmentMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserClientRepository> menuRepositoryProvider, Provider<PushNotificationsRepository> sessionRepositoryProvider, Provider<ThemeColors> themeManagerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.menuRepositoryProvider = menuRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.themeManagerProvider = themeManagerProvider;
    }

    public static MembersInjector<MoreTabFragment> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserClientRepository> menuRepositoryProvider, Provider<PushNotificationsRepository> sessionRepositoryProvider, Provider<ThemeColors> themeManagerProvider) {
        return new MoreTabFragmentMembersInjector(analyticsTrackerProvider, menuRepositoryProvider, sessionRepositoryProvider, themeManagerProvider);
    }

    /**
     * Providers are resolved in the order of the calls below. A provider that throws stops
     * injection, leaving the later fields unset.
     */
    @Override
    public void injectMembers(MoreTabFragment instance) {
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectMenuRepository(instance, menuRepositoryProvider.get());
        injectSessionRepository(instance, sessionRepositoryProvider.get());
        injectThemeManager(instance, themeManagerProvider.get());
    }

    /**
     * Static setters let a caller set a single field without the whole injector. Each is a plain
     * assignment, so a null argument leaves the field null.
     */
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
