/*
 * Supplies a String by passing the AuthTokenRepo from its provider to
 * NetModule.Companion.getAuthorizationHeader each time get() is called. The value is computed
 * again on every call, not cached by this factory.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.AuthTokenRepo;

import javax.inject.Provider;

public final class NetModule_Companion_GetAuthorizationHeaderFactory implements Factory<String> {
  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  public NetModule_Companion_GetAuthorizationHeaderFactory(
      Provider<AuthTokenRepo> authTokenRepoProvider) {
    this.authTokenRepoProvider = authTokenRepoProvider;
  }

  public static NetModule_Companion_GetAuthorizationHeaderFactory create(
      Provider<AuthTokenRepo> authTokenRepoProvider) {
    return new NetModule_Companion_GetAuthorizationHeaderFactory(authTokenRepoProvider);
  }

  /**
   * No null check wraps this call, so whatever the companion returns reaches the caller unchanged.
   */
  public static String getAuthorizationHeader(AuthTokenRepo authTokenRepo) {
    return NetModule.Companion.getAuthorizationHeader(authTokenRepo);
  }

  @Override
  public String get() {
    return getAuthorizationHeader(authTokenRepoProvider.get());
  }
}
