/*
 * Supplies an authorization header String by resolving an AuthTokenRepo and passing it to the
 * static NetModule method.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.AuthTokenRepo;

import javax.inject.Provider;

public final class NetModule_GetAuthorizationHeaderFactory implements Factory<String> {
  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  public NetModule_GetAuthorizationHeaderFactory(Provider<AuthTokenRepo> authTokenRepoProvider) {
    this.authTokenRepoProvider = authTokenRepoProvider;
  }

  @Override
  public String get() {
    // The AuthTokenRepo is looked up again on each get(), and this factory caches nothing, so
    // every call asks NetModule for the header anew; the result is not null-checked.
    return getAuthorizationHeader(authTokenRepoProvider.get());
  }

  public static NetModule_GetAuthorizationHeaderFactory create(
      Provider<AuthTokenRepo> authTokenRepoProvider) {
    return new NetModule_GetAuthorizationHeaderFactory(authTokenRepoProvider);
  }

  public static String getAuthorizationHeader(AuthTokenRepo authTokenRepo) {
    return NetModule.getAuthorizationHeader(authTokenRepo);
  }
}
