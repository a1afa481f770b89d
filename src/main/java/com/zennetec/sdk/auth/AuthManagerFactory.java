/*
 * Builds AuthManager instances for the dependency graph from ten providers. get() resolves nine of
 * them on every call but passes the browser provider through unresolved, so AuthManager can ask
 * for an AuthorizationService anew at each login, refresh or token exchange. create only wraps the
 * providers, and newInstance is the plain constructor call that get() delegates to.
 */
package com.zennetec.sdk.auth;

import dagger.internal.Factory;

import com.zennetec.sdk.FeatureToggle;
import com.zennetec.sdk.MetaDataConfig;
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.browser.InstanceConfig;
import com.zennetec.sdk.properties.UserRepository;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

/**
 * Each get() builds a new AuthManager, and its constructor immediately restores the saved account
 * state.
 */
public final class AuthManagerFactory implements Factory<AuthManager> {
  /**
   * Providers are stored unresolved and read only when get() runs.
   */
  private final Provider<ServiceNowSdk> appComponentProvider;

  private final Provider<SdkClient> environmentConfigProvider;

  private final Provider<AccountManagerApi> accountManagerProvider;

  /**
   * Handed to AuthManager as a Provider; AuthManager checks each AuthorizationService it obtains
   * for null before use.
   */
  private final Provider<AuthorizationService> browserProvider;

  private final Provider<MetaDataConfig> oauthConfigProvider;

  private final Provider<UserRepository> sessionListenerProvider;

  private final Provider<AuthorizationServiceConfiguration> authServiceConfigProvider;

  private final Provider<AuthorizationServiceConfiguration> ssoServiceConfigProvider;

  private final Provider<InstanceConfig> deviceInfoProvider;

  private final Provider<FeatureToggle> featureFlagsProvider;

  public AuthManagerFactory(Provider<ServiceNowSdk> appComponentProvider,
      Provider<SdkClient> environmentConfigProvider,
      Provider<AccountManagerApi> accountManagerProvider,
      Provider<AuthorizationService> browserProvider,
      Provider<MetaDataConfig> oauthConfigProvider,
      Provider<UserRepository> sessionListenerProvider,
      Provider<AuthorizationServiceConfiguration> authServiceConfigProvider,
      Provider<AuthorizationServiceConfiguration> ssoServiceConfigProvider,
      Provider<InstanceConfig> deviceInfoProvider,
      Provider<FeatureToggle> featureFlagsProvider) {
    this.appComponentProvider = appComponentProvider;
    this.environmentConfigProvider = environmentConfigProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.browserProvider = browserProvider;
    this.oauthConfigProvider = oauthConfigProvider;
    this.sessionListenerProvider = sessionListenerProvider;
    this.authServiceConfigProvider = authServiceConfigProvider;
    this.ssoServiceConfigProvider = ssoServiceConfigProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public AuthManager get() {
    // Arguments are resolved left to right, once each per call; browserProvider alone is passed
    // without calling get().
    return newInstance(appComponentProvider.get(), environmentConfigProvider.get(), accountManagerProvider.get(), browserProvider, oauthConfigProvider.get(), sessionListenerProvider.get(), authServiceConfigProvider.get(), ssoServiceConfigProvider.get(), deviceInfoProvider.get(), featureFlagsProvider.get());
  }

  /**
   * No provider is read here; resolution waits until get().
   */
  public static AuthManagerFactory create(
      Provider<ServiceNowSdk> appComponentProvider,
      Provider<SdkClient> environmentConfigProvider,
      Provider<AccountManagerApi> accountManagerProvider,
      Provider<AuthorizationService> browserProvider,
      Provider<MetaDataConfig> oauthConfigProvider,
      Provider<UserRepository> sessionListenerProvider,
      Provider<AuthorizationServiceConfiguration> authServiceConfigProvider,
      Provider<AuthorizationServiceConfiguration> ssoServiceConfigProvider,
      Provider<InstanceConfig> deviceInfoProvider,
      Provider<FeatureToggle> featureFlagsProvider) {
    return new AuthManagerFactory(appComponentProvider, environmentConfigProvider, accountManagerProvider, browserProvider, oauthConfigProvider, sessionListenerProvider, authServiceConfigProvider, ssoServiceConfigProvider, deviceInfoProvider, featureFlagsProvider);
  }

  /**
   * Argument order must match the AuthManager constructor. The two
   * AuthorizationServiceConfiguration arguments have the same type, so swapping the auth and SSO
   * configs still compiles.
   */
  public static AuthManager newInstance(ServiceNowSdk appComponent, SdkClient environmentConfig,
      AccountManagerApi accountManager, Provider<AuthorizationService> browserProvider,
      MetaDataConfig oauthConfig, UserRepository sessionListener, AuthorizationServiceConfiguration authServiceConfig,
      AuthorizationServiceConfiguration ssoServiceConfig, InstanceConfig deviceInfo, FeatureToggle featureFlags) {
    return new AuthManager(appComponent, environmentConfig, accountManager, browserProvider, oauthConfig, sessionListener, authServiceConfig, ssoServiceConfig, deviceInfo, featureFlags);
  }
}
