/*
 * Dagger factory that builds an AuthHeaderInterceptor from an AuthManager, a CsrfTokenHelper and a
 * Boolean; create only stores the three providers, and get resolves them and hands the values to
 * newInstance.
 */
package com.zennetec.sdk.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthServiceFactory implements Factory<AuthHeaderInterceptor> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<CsrfTokenHelper> csrfTokenHelperProvider;

  private final Provider<Boolean> booleanProvider;

  public AuthServiceFactory(
      Provider<AuthManager> authManagerProvider,
      Provider<CsrfTokenHelper> csrfTokenHelperProvider,
      Provider<Boolean> booleanProvider) {
    this.authManagerProvider = authManagerProvider;
    this.csrfTokenHelperProvider = csrfTokenHelperProvider;
    this.booleanProvider = booleanProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    // Every call asks each provider anew and returns a new interceptor; the Boolean is unboxed on
    // the way into newInstance, so a null from booleanProvider throws NullPointerException.
    return newInstance(authManagerProvider.get(), csrfTokenHelperProvider.get(), booleanProvider.get());
  }

  public static AuthServiceFactory create(
      Provider<AuthManager> authManagerProvider,
      Provider<CsrfTokenHelper> csrfTokenHelperProvider,
      Provider<Boolean> booleanProvider) {
    return new AuthServiceFactory(authManagerProvider, csrfTokenHelperProvider, booleanProvider);
  }

  public static AuthHeaderInterceptor newInstance(
      AuthManager authManager, CsrfTokenHelper csrfTokenHelper, boolean booleanProvider) {
    return new AuthHeaderInterceptor(authManager, csrfTokenHelper, booleanProvider);
  }
}
