/*
 * Supplies AuthToken for injection by handing the AuthTokenRepo from its provider to
 * ApplicationModule.getAuthToken.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.AuthToken;
import com.zennetec.snowchat.repo.AuthTokenRepo;

import javax.inject.Provider;

public final class ApplicationModule_GetAuthTokenFactory implements Factory<AuthToken> {
  private final ApplicationModule module;

  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  public ApplicationModule_GetAuthTokenFactory(ApplicationModule module,
      Provider<AuthTokenRepo> authTokenRepoProvider) {
    this.module = module;
    this.authTokenRepoProvider = authTokenRepoProvider;
  }

  @Override
  public AuthToken get() {
    // The repository is fetched on every call, so each injection asks the module for the token
    // again.
    return getAuthToken(module, authTokenRepoProvider.get());
  }

  public static ApplicationModule_GetAuthTokenFactory create(ApplicationModule module,
      Provider<AuthTokenRepo> authTokenRepoProvider) {
    return new ApplicationModule_GetAuthTokenFactory(module, authTokenRepoProvider);
  }

  public static AuthToken getAuthToken(ApplicationModule instance, AuthTokenRepo authTokenRepo) {
    // No null check is made here, so whatever the module returns, null included, is injected as it
    // is.
    return instance.getAuthToken(authTokenRepo);
  }
}
