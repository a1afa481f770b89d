/*
 * Builds SettingsViewModel instances from twelve providers stored at construction. Each call to
 * get() resolves eleven providers and passes their objects, plus the AppProperties provider
 * itself, to the view model constructor through newInstance. Every call therefore creates a new
 * view model with freshly resolved dependencies. The static newInstance lets a caller that already
 * holds the objects build one without providers.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import android.app.Application;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.location.LocationHelper;
import com.zennetec.mobilesky.performance.DebugDrawerState;
import com.zennetec.mobilesky.performance.TraceManager;
import com.zennetec.mobilesky.utils.ChartAccessibilityPrefs;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.factory.ImpersonationManager;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.properties.SdkEnabledChecker;
import com.zennetec.sdk.properties.UserRepository;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userPropertiesProvider;
    private final Provider<OfflineSyncManager> offlineStoreProvider;
    private final Provider<OfflineModeController> trackingControllerProvider;
    /**
     * Holds the LocationHelper provider despite its name; its position as provider5 in the
     * constructor is what ties it to that type.
     */
    private final Provider<LocationHelper> locationProviderHolder;
    /**
     * Never resolved here. It is passed on unresolved because the view model calls get() on it
     * repeatedly to re-read the current AppProperties.
     */
    private final Provider<AppProperties> propertiesProviderHolder;
    private final Provider<SdkEnabledChecker> featureFlagsProvider;
    private final Provider<ServiceNowSdk> userRepositoryProvider;
    private final Provider<ChartAccessibilityPrefs> cacheInfoProvider;
    private final Provider<DebugDrawerState> performanceProvider;
    private final Provider<TraceManager> performanceListenerProvider;
    private final Provider<ImpersonationManager> sessionManagerProvider;

    /**
     * Parameters are matched purely by position, so provider5 must supply LocationHelper and
     * provider6 must supply AppProperties, following the view model constructor's order.
     */
    public SettingsViewModel_Factory(Provider<Application> provider, Provider<UserRepository> provider2, Provider<OfflineSyncManager> provider3, Provider<OfflineModeController> provider4, Provider<LocationHelper> provider5, Provider<AppProperties> provider6, Provider<SdkEnabledChecker> provider7, Provider<ServiceNowSdk> provider8, Provider<ChartAccessibilityPrefs> provider9, Provider<DebugDrawerState> provider10, Provider<TraceManager> provider11, Provider<ImpersonationManager> provider12) {
        this.applicationProvider = provider;
        this.userPropertiesProvider = provider2;
        this.offlineStoreProvider = provider3;
        this.trackingControllerProvider = provider4;
        this.locationProviderHolder = provider5;
        this.propertiesProviderHolder = provider6;
        this.featureFlagsProvider = provider7;
        this.userRepositoryProvider = provider8;
        this.cacheInfoProvider = provider9;
        this.performanceProvider = provider10;
        this.performanceListenerProvider = provider11;
        this.sessionManagerProvider = provider12;
    }

    public static SettingsViewModel_Factory create(Provider<Application> provider, Provider<UserRepository> provider2, Provider<OfflineSyncManager> provider3, Provider<OfflineModeController> provider4, Provider<LocationHelper> provider5, Provider<AppProperties> provider6, Provider<SdkEnabledChecker> provider7, Provider<ServiceNowSdk> provider8, Provider<ChartAccessibilityPrefs> provider9, Provider<DebugDrawerState> provider10, Provider<TraceManager> provider11, Provider<ImpersonationManager> provider12) {
        return new SettingsViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    @Override
    public SettingsViewModel get() {
        // All providers except propertiesProviderHolder are resolved at this moment, in argument
        // order. The view model keeps those instances, while AppProperties is looked up again on
        // each use.
        return newInstance(this.applicationProvider.get(), this.userPropertiesProvider.get(), this.offlineStoreProvider.get(), this.trackingControllerProvider.get(), this.locationProviderHolder.get(), this.propertiesProviderHolder, this.featureFlagsProvider.get(), this.userRepositoryProvider.get(), this.cacheInfoProvider.get(), this.performanceProvider.get(), this.performanceListenerProvider.get(), this.sessionManagerProvider.get());
    }

    /**
     * Passes its arguments through in the same order as the SettingsViewModel constructor, so a
     * change to that constructor must be mirrored here and in get().
     */
    public static SettingsViewModel newInstance(Application application, UserRepository userRepository, OfflineSyncManager offlineSyncManager, OfflineModeController offlineModeController, LocationHelper locationHelper, Provider<AppProperties> appPropertiesProvider, SdkEnabledChecker sdkEnabledChecker, ServiceNowSdk serviceNowSdk, ChartAccessibilityPrefs chartAccessibilityPrefs, DebugDrawerState debugDrawerState, TraceManager traceManager, ImpersonationManager impersonationManager) {
        return new SettingsViewModel(application, userRepository, offlineSyncManager, offlineModeController, locationHelper, appPropertiesProvider, sdkEnabledChecker, serviceNowSdk, chartAccessibilityPrefs, debugDrawerState, traceManager, impersonationManager);
    }
}
