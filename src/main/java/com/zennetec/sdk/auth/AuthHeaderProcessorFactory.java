package com.zennetec.sdk.auth;

import c.c.e_2;

import f.a.a;

/**
 * Each get() builds a new CsrfTokenHelper, bound to the AuthManager2 resolved at that moment.
 */
public final class AuthHeaderProcessorFactory implements e_2<CsrfTokenHelper> {
  private final a<AuthManager2> authManagerProvider;

  public AuthHeaderProcessorFactory(a<AuthManager2> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public CsrfTokenHelper get() {
    return newInstance(authManagerProvider.get());
  }

  public static AuthHeaderProcessorFactory create(a<AuthManager2> authManagerProvider) {
    return new AuthHeaderProcessorFactory(authManagerProvider);
  }

  public static CsrfTokenHelper newInstance(AuthManager2 authManager) {
    return new CsrfTokenHelper(authManager);
  }
}
