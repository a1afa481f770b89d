/*
 * Builds AppseeAnalyticsTracker instances for dependency injection from eleven providers, one per
 * constructor argument. get resolves every provider in constructor order and passes the values to
 * newInstance, so each call constructs a new tracker from whatever the providers currently return.
 * One of these values is the consent manager. The consent manager's own factory receives a
 * provider of this tracker rather than an instance, and that is how the two can be wired even
 * though each depends on the other.
 */
package com.zennetec.sdk.analytics;

import android.os.Handler;

import dagger.internal.Factory;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.properties.AnalyticsPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.utils.Sha256Hasher;
import com.zennetec.sdk.utils.UrlHostResolver;

import javax.inject.Provider;

public final class AppseeAnalyticsTracker_Factory implements Factory<AppseeAnalyticsTracker> {
  /**
   * Stored unresolved. No provider is called until get runs.
   */
  private final Provider<AppseePropertiesRepository> propertiesRepositoryProvider;

  /**
   * Several provider field names differ from the types they supply: consentRepository gives an
   * AnalyticsRepository, consentHelper an AppseeConsentManager, urlUtils a UrlHostResolver and
   * hashUtils a Sha256Hasher. When changing the wiring, match by type.
   */
  private final Provider<AnalyticsRepository> consentRepositoryProvider;

  private final Provider<AppseeFacade> wrapperProvider;

  private final Provider<AppseeUserPreferences> preferencesProvider;

  /**
   * Resolved eagerly in get, so building this tracker also builds a consent manager. That manager
   * only receives a provider of the tracker, which keeps construction from looping.
   */
  private final Provider<AppseeConsentManager> consentHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ServiceNowSdk> serviceNowProvider;

  private final Provider<UrlHostResolver> urlUtilsProvider;

  private final Provider<Handler> mainHandlerProvider;

  private final Provider<AnalyticsPropertiesPreferences> analyticsPropertiesProvider;

  private final Provider<Sha256Hasher> hashUtilsProvider;

  public AppseeAnalyticsTracker_Factory(
      Provider<AppseePropertiesRepository> propertiesRepositoryProvider,
      Provider<AnalyticsRepository> consentRepositoryProvider,
      Provider<AppseeFacade> wrapperProvider, Provider<AppseeUserPreferences> preferencesProvider,
      Provider<AppseeConsentManager> consentHelperProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ServiceNowSdk> serviceNowProvider,
      Provider<UrlHostResolver> urlUtilsProvider, Provider<Handler> mainHandlerProvider,
      Provider<AnalyticsPropertiesPreferences> analyticsPropertiesProvider,
      Provider<Sha256Hasher> hashUtilsProvider) {
    this.propertiesRepositoryProvider = propertiesRepositoryProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.wrapperProvider = wrapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.consentHelperProvider = consentHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceNowProvider = serviceNowProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.analyticsPropertiesProvider = analyticsPropertiesProvider;
    this.hashUtilsProvider = hashUtilsProvider;
  }

  @Override
  public AppseeAnalyticsTracker get() {
    // The arguments are positional, so their order must follow the AppseeAnalyticsTracker
    // constructor.
    return newInstance(propertiesRepositoryProvider.get(), consentRepositoryProvider.get(),
        wrapperProvider.get(), preferencesProvider.get(), consentHelperProvider.get(),
        userRepositoryProvider.get(), serviceNowProvider.get(), urlUtilsProvider.get(),
        mainHandlerProvider.get(), analyticsPropertiesProvider.get(), hashUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor, for wiring code.
   */
  public static AppseeAnalyticsTracker_Factory create(
      Provider<AppseePropertiesRepository> propertiesRepositoryProvider,
      Provider<AnalyticsRepository> consentRepositoryProvider,
      Provider<AppseeFacade> wrapperProvider, Provider<AppseeUserPreferences> preferencesProvider,
      Provider<AppseeConsentManager> consentHelperProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ServiceNowSdk> serviceNowProvider,
      Provider<UrlHostResolver> urlUtilsProvider, Provider<Handler> mainHandlerProvider,
      Provider<AnalyticsPropertiesPreferences> analyticsPropertiesProvider,
      Provider<Sha256Hasher> hashUtilsProvider) {
    return new AppseeAnalyticsTracker_Factory(propertiesRepositoryProvider,
        consentRepositoryProvider, wrapperProvider, preferencesProvider, consentHelperProvider,
        userRepositoryProvider, serviceNowProvider, urlUtilsProvider, mainHandlerProvider,
        analyticsPropertiesProvider, hashUtilsProvider);
  }

  public static AppseeAnalyticsTracker newInstance(AppseePropertiesRepository propertiesRepository,
      AnalyticsRepository consentRepository, AppseeFacade wrapper,
      AppseeUserPreferences preferences, AppseeConsentManager consentHelper,
      UserRepository userRepository, ServiceNowSdk serviceNow, UrlHostResolver urlUtils,
      Handler mainHandler, AnalyticsPropertiesPreferences analyticsProperties,
      Sha256Hasher hashUtils) {
    // Builds the tracker directly from already resolved values, with no providers involved.
    return new AppseeAnalyticsTracker(propertiesRepository, consentRepository, wrapper,
        preferences, consentHelper, userRepository, serviceNow, urlUtils, mainHandler,
        analyticsProperties, hashUtils);
  }
}
