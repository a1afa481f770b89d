package com.zennetec.sdk.auth;

import c.c.e_2;

import com.zennetec.sdk.ServiceNowSdk;

import f.a.a;

/**
 * Each get() builds a new TokenAuthenticator, with all four dependencies resolved at that moment.
 */
public final class TokenAuthenticatorFactory implements e_2<TokenAuthenticator> {
  private final a<AuthManager2> authManagerProvider;

  private final a<ServiceNowSdk> appComponentProvider;

  /**
   * This account name is the value passed to signOut when authentication cannot recover.
   */
  private final a<String> accountNameProvider;

  private final a<CsrfTokenHelper> headerProcessorProvider;

  public TokenAuthenticatorFactory(a<AuthManager2> authManagerProvider,
      a<ServiceNowSdk> appComponentProvider,
      a<String> accountNameProvider,
      a<CsrfTokenHelper> headerProcessorProvider) {
    this.authManagerProvider = authManagerProvider;
    this.appComponentProvider = appComponentProvider;
    this.accountNameProvider = accountNameProvider;
    this.headerProcessorProvider = headerProcessorProvider;
  }

  @Override
  public TokenAuthenticator get() {
    return newInstance(authManagerProvider.get(), appComponentProvider.get(), accountNameProvider.get(), headerProcessorProvider.get());
  }

  public static TokenAuthenticatorFactory create(a<AuthManager2> authManagerProvider,
      a<ServiceNowSdk> appComponentProvider,
      a<String> accountNameProvider,
      a<CsrfTokenHelper> headerProcessorProvider) {
    return new TokenAuthenticatorFactory(authManagerProvider, appComponentProvider, accountNameProvider, headerProcessorProvider);
  }

  /**
   * The TokenAuthenticator constructor is package-private. This public method also builds one from
   * outside the package.
   */
  public static TokenAuthenticator newInstance(AuthManager2 authManager, ServiceNowSdk appComponent,
      String accountName, CsrfTokenHelper headerProcessor) {
    return new TokenAuthenticator(authManager, appComponent, accountName, headerProcessor);
  }
}
