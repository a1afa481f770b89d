package com.zennetec.sdk.auth;

import c.c.e_2;

import com.zennetec.sdk.FeatureToggle;
import com.zennetec.sdk.MetaDataConfig;
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.browser.InstanceConfig;
import com.zennetec.sdk.properties.UserRepository;

import f.a.a;

import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

/**
 * Each get() builds a new AuthManager2, and its constructor immediately restores the saved account
 * state.
 */
public final class AuthManagerFactory implements e_2<AuthManager2> {
  private final a<ServiceNowSdk> appComponentProvider;

  private final a<SdkClient> environmentConfigProvider;

  private final a<AccountManagerApi> accountManagerProvider;

  private final a<AuthorizationService> browserProvider;

  private final a<MetaDataConfig> oauthConfigProvider;

  private final a<UserRepository> sessionListenerProvider;

  private final a<AuthorizationServiceConfiguration> authServiceConfigProvider;

  private final a<AuthorizationServiceConfiguration> ssoServiceConfigProvider;

  private final a<InstanceConfig> deviceInfoProvider;

  private final a<FeatureToggle> featureFlagsProvider;

  public AuthManagerFactory(a<ServiceNowSdk> appComponentProvider,
      a<SdkClient> environmentConfigProvider,
      a<AccountManagerApi> accountManagerProvider,
      a<AuthorizationService> browserProvider,
      a<MetaDataConfig> oauthConfigProvider,
      a<UserRepository> sessionListenerProvider,
      a<AuthorizationServiceConfiguration> authServiceConfigProvider,
      a<AuthorizationServiceConfiguration> ssoServiceConfigProvider,
      a<InstanceConfig> deviceInfoProvider,
      a<FeatureToggle> featureFlagsProvider) {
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
  public AuthManager2 get() {
    // browserProvider is passed as a provider, so AuthorizationService is fetched on each use and
    // may be null. Every other dependency is resolved once, here.
    return newInstance(appComponentProvider.get(), environmentConfigProvider.get(), accountManagerProvider.get(), browserProvider, oauthConfigProvider.get(), sessionListenerProvider.get(), authServiceConfigProvider.get(), ssoServiceConfigProvider.get(), deviceInfoProvider.get(), featureFlagsProvider.get());
  }

  /**
   * Only wraps the providers. No dependency is resolved until get().
   */
  public static AuthManagerFactory create(
      a<ServiceNowSdk> appComponentProvider,
      a<SdkClient> environmentConfigProvider,
      a<AccountManagerApi> accountManagerProvider,
      a<AuthorizationService> browserProvider,
      a<MetaDataConfig> oauthConfigProvider,
      a<UserRepository> sessionListenerProvider,
      a<AuthorizationServiceConfiguration> authServiceConfigProvider,
      a<AuthorizationServiceConfiguration> ssoServiceConfigProvider,
      a<InstanceConfig> deviceInfoProvider,
      a<FeatureToggle> featureFlagsProvider) {
    return new AuthManagerFactory(appComponentProvider, environmentConfigProvider, accountManagerProvider, browserProvider, oauthConfigProvider, sessionListenerProvider, authServiceConfigProvider, ssoServiceConfigProvider, deviceInfoProvider, featureFlagsProvider);
  }

  /**
   * Argument order must match the AuthManager2 constructor. The two
   * AuthorizationServiceConfiguration arguments have the same type, so swapping the auth and SSO
   * configs still compiles.
   */
  public static AuthManager2 newInstance(ServiceNowSdk appComponent, SdkClient environmentConfig,
      AccountManagerApi accountManager, a<AuthorizationService> browserProvider,
      MetaDataConfig oauthConfig, UserRepository sessionListener, AuthorizationServiceConfiguration authServiceConfig,
      AuthorizationServiceConfiguration ssoServiceConfig, InstanceConfig deviceInfo, FeatureToggle featureFlags) {
    return new AuthManager2(appComponent, environmentConfig, accountManager, browserProvider, oauthConfig, sessionListener, authServiceConfig, ssoServiceConfig, deviceInfo, featureFlags);
  }
}
