/*
 * Dagger factory for DynamicMenuManager. It keeps five providers and builds a new manager on each
 * get(). That manager's constructor starts observing the tab bar repository and the offline state
 * right away.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.content.Context;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.UserClientRepository;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicMenuManagerFactory implements Factory<DynamicMenuManager> {
    // Context
    private final Provider<Context> contextProvider;

    // Repository that will give us info about the tabs available
    private final Provider<UserClientRepository> tabRepositoryProvider;

    /**
     * Never resolved here; it goes to the manager as a provider. The manager calls get() only when
     * tracking a tab selection and returns early if the tracker is null.
     */
    private final Provider<AnalyticsTracker> trackerProvider;

    /**
     * Also passed unresolved. The manager reads primaryColor from it each time it builds a tab
     * state, as the fallback when the tab bar color does not parse.
     */
    private final Provider<ThemeColors> themeProvider;

    private final Provider<OfflineModeController> appProvider;

    /**
     * Only stores the providers; none of them is called until get().
     */
    public DynamicMenuManagerFactory(Provider<Context> contextProvider, Provider<UserClientRepository> tabRepositoryProvider, Provider<AnalyticsTracker> trackerProvider, Provider<ThemeColors> themeProvider, Provider<OfflineModeController> appProvider) {
        this.contextProvider = contextProvider;
        this.tabRepositoryProvider = tabRepositoryProvider;
        this.trackerProvider = trackerProvider;
        this.themeProvider = themeProvider;
        this.appProvider = appProvider;
    }

    public static DynamicMenuManagerFactory create(Provider<Context> contextProvider, Provider<UserClientRepository> tabRepositoryProvider, Provider<AnalyticsTracker> trackerProvider, Provider<ThemeColors> themeProvider, Provider<OfflineModeController> appProvider) {
        return new DynamicMenuManagerFactory(contextProvider, tabRepositoryProvider, trackerProvider, themeProvider, appProvider);
    }

    public static DynamicMenuManager newInstance(Context context, UserClientRepository tabRepository, Provider<AnalyticsTracker> trackerProvider, Provider<ThemeColors> themeProvider, OfflineModeController app) {
        return new DynamicMenuManager(context, tabRepository, trackerProvider, themeProvider, app);
    }

    @Override
    public DynamicMenuManager get() {
        // Context, repository and offline controller are resolved on each call. Because each call
        // constructs a new manager, a caller that needs one shared manager has to keep the
        // returned instance.
        return newInstance(contextProvider.get(), tabRepositoryProvider.get(), trackerProvider, themeProvider, appProvider.get());
    }
}
