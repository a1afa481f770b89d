/*
 * Builds TokenAuthenticator instances for the dependency graph, resolving its four providers
 * afresh on every get(). Each authenticator therefore gets the AuthManager, app component, account
 * name and CSRF helper current at that moment.
 */
package com.zennetec.sdk.auth;

import dagger.internal.Factory;

import com.zennetec.sdk.ServiceNowSdk;

import javax.inject.Provider;

public final class TokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ServiceNowSdk> appComponentProvider;

  /**
   * Account name that the authenticator passes to signOut when it gives up on a session.
   */
  private final Provider<String> accountNameProvider;

  private final Provider<CsrfTokenHelper> headerProcessorProvider;

  public TokenAuthenticatorFactory(Provider<AuthManager> authManagerProvider,
      Provider<ServiceNowSdk> appComponentProvider,
      Provider<String> accountNameProvider,
      Provider<CsrfTokenHelper> headerProcessorProvider) {
    this.authManagerProvider = authManagerProvider;
    this.appComponentProvider = appComponentProvider;
    this.accountNameProvider = accountNameProvider;
    this.headerProcessorProvider = headerProcessorProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // Providers are read in argument order, each once per call.
    return newInstance(authManagerProvider.get(), appComponentProvider.get(), accountNameProvider.get(), headerProcessorProvider.get());
  }

  public static TokenAuthenticatorFactory create(Provider<AuthManager> authManagerProvider,
      Provider<ServiceNowSdk> appComponentProvider,
      Provider<String> accountNameProvider,
      Provider<CsrfTokenHelper> headerProcessorProvider) {
    // Only wraps the providers; none is read until get().
    return new TokenAuthenticatorFactory(authManagerProvider, appComponentProvider, accountNameProvider, headerProcessorProvider);
  }

  public static TokenAuthenticator newInstance(AuthManager authManager, ServiceNowSdk appComponent,
      String accountName, CsrfTokenHelper headerProcessor) {
    return new TokenAuthenticator(authManager, appComponent, accountName, headerProcessor);
  }
}
