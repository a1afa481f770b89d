/*
 * Builds AppseeConsentManager instances for dependency injection. get resolves the properties
 * repository, the analytics repository and the user preferences at once. It hands over the tracker
 * provider itself, so the consent manager obtains the tracker only when it calls that provider.
 * This deferral matters because the tracker's factory resolves a consent manager while it builds a
 * tracker.
 */
package com.zennetec.sdk.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppseeConsentManager_Factory implements Factory<AppseeConsentManager> {
  private final Provider<AppseePropertiesRepository> appseePropertiesRepoProvider;

  private final Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AppseeUserPreferences> appseeUserPreferencesProvider;

  public AppseeConsentManager_Factory(
      Provider<AppseePropertiesRepository> appseePropertiesRepoProvider,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AppseeUserPreferences> appseeUserPreferencesProvider) {
    this.appseePropertiesRepoProvider = appseePropertiesRepoProvider;
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.appseeUserPreferencesProvider = appseeUserPreferencesProvider;
  }

  @Override
  public AppseeConsentManager get() {
    // appseeAnalyticsTrackerProvider is passed without get(). Calling get here would start
    // building a tracker, and that tracker's factory in turn asks for a consent manager.
    return newInstance(appseePropertiesRepoProvider.get(), appseeAnalyticsTrackerProvider,
        analyticsRepositoryProvider.get(), appseeUserPreferencesProvider.get());
  }

  public static AppseeConsentManager_Factory create(
      Provider<AppseePropertiesRepository> appseePropertiesRepoProvider,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AppseeUserPreferences> appseeUserPreferencesProvider) {
    return new AppseeConsentManager_Factory(appseePropertiesRepoProvider,
        appseeAnalyticsTrackerProvider, analyticsRepositoryProvider, appseeUserPreferencesProvider);
  }

  /**
   * Unlike the other parameters, the tracker stays a Provider, matching the AppseeConsentManager
   * constructor.
   */
  public static AppseeConsentManager newInstance(AppseePropertiesRepository appseePropertiesRepo,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker,
      AnalyticsRepository analyticsRepository, AppseeUserPreferences appseeUserPreferences) {
    return new AppseeConsentManager(appseePropertiesRepo, appseeAnalyticsTracker,
        analyticsRepository, appseeUserPreferences);
  }
}
