/*
 * Builds AnalyticsTracker instances for dependency injection. It keeps one Provider per
 * constructor argument. Each get call asks every provider for a value in constructor order and
 * hands the values to newInstance, so each call yields a new tracker built from whatever the
 * providers return at that moment. create and newInstance are static entry points that let code
 * outside this package wire or build a tracker whose constructor is package-private.
 */
package com.zennetec.sdk.analytics;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.auth.AuthManager;
import com.zennetec.sdk.deeplink.DeviceInfoCollector;
import com.zennetec.sdk.properties.UserRepository;

import javax.inject.Provider;

public final class AnalyticsTracker_Factory implements Factory<AnalyticsTracker> {
  /**
   * Providers are stored unresolved, and nothing is requested from them until get runs.
   */
  private final Provider<AnalyticsEventBase> eventsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceInfoCollector> deviceInfoCollectorProvider;

  private final Provider<AnalyticsPrefs> analyticsPrefsProvider;

  private final Provider<SdkClient> sdkClientProvider;

  private final Provider<SearchAnalytics> searchAnalyticsProvider;

  private final Provider<AuthManager> authManagerProvider;

  public AnalyticsTracker_Factory(Provider<AnalyticsEventBase> eventsProvider,
      Provider<Resources> resourcesProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceInfoCollector> deviceInfoCollectorProvider,
      Provider<AnalyticsPrefs> analyticsPrefsProvider, Provider<SdkClient> sdkClientProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<AuthManager> authManagerProvider) {
    this.eventsProvider = eventsProvider;
    this.resourcesProvider = resourcesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceInfoCollectorProvider = deviceInfoCollectorProvider;
    this.analyticsPrefsProvider = analyticsPrefsProvider;
    this.sdkClientProvider = sdkClientProvider;
    this.searchAnalyticsProvider = searchAnalyticsProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Returns a fresh tracker on every call. Any sharing of one instance has to come from scoping
   * around this factory.
   */
  @Override
  public AnalyticsTracker get() {
    // The arguments are positional, so their order must match the AnalyticsTracker constructor
    // exactly.
    return newInstance(eventsProvider.get(), resourcesProvider.get(), userRepositoryProvider.get(),
        deviceInfoCollectorProvider.get(), analyticsPrefsProvider.get(), sdkClientProvider.get(),
        searchAnalyticsProvider.get(), authManagerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, as a static entry point for wiring code.
   */
  public static AnalyticsTracker_Factory create(Provider<AnalyticsEventBase> eventsProvider,
      Provider<Resources> resourcesProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceInfoCollector> deviceInfoCollectorProvider,
      Provider<AnalyticsPrefs> analyticsPrefsProvider, Provider<SdkClient> sdkClientProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<AuthManager> authManagerProvider) {
    return new AnalyticsTracker_Factory(eventsProvider, resourcesProvider, userRepositoryProvider,
        deviceInfoCollectorProvider, analyticsPrefsProvider, sdkClientProvider,
        searchAnalyticsProvider, authManagerProvider);
  }

  public static AnalyticsTracker newInstance(AnalyticsEventBase events, Resources resources,
      UserRepository userRepository, DeviceInfoCollector deviceInfoCollector,
      AnalyticsPrefs analyticsPrefs, SdkClient sdkClient, SearchAnalytics searchAnalytics,
      AuthManager authManager) {
    // Calls the package-private constructor, which gives callers in other packages a way to build
    // the tracker directly from resolved values.
    return new AnalyticsTracker(events, resources, userRepository, deviceInfoCollector,
        analyticsPrefs, sdkClient, searchAnalytics, authManager);
  }
}
