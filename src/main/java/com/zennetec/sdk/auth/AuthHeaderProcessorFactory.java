/*
 * Supplies CsrfTokenHelper instances for the dependency graph, each built around an AuthManager
 * taken from a provider.
 */
package com.zennetec.sdk.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new CsrfTokenHelper, bound to the AuthManager resolved at that moment.
 */
public final class AuthHeaderProcessorFactory implements Factory<CsrfTokenHelper> {
  private final Provider<AuthManager> authManagerProvider;

  public AuthHeaderProcessorFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public CsrfTokenHelper get() {
    // The provider is read on every call, so the factory never keeps an AuthManager of its own.
    return newInstance(authManagerProvider.get());
  }

  public static AuthHeaderProcessorFactory create(Provider<AuthManager> authManagerProvider) {
    // Only wraps the provider; nothing is resolved until get().
    return new AuthHeaderProcessorFactory(authManagerProvider);
  }

  public static CsrfTokenHelper newInstance(AuthManager authManager) {
    return new CsrfTokenHelper(authManager);
  }
}
