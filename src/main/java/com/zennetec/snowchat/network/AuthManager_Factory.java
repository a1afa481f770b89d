/*
 * Dagger factory for AuthManager. It resolves the auth-token repo, the platform repo and a cookie
 * manager on each get(), and passes them to newInstance, which builds a new AuthManager with them
 * in that order.
 */
package com.zennetec.snowchat.network;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.AuthTokenRepo;
import com.zennetec.snowchat.repo.PlatformRepo;

import javax.inject.Provider;

import java.net.CookieManager;

public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  private final Provider<PlatformRepo> platformRepoProvider;

  /**
   * This is java.net.CookieManager from the JDK, as imported above, not an Android web-view cookie
   * type.
   */
  private final Provider<CookieManager> cookieManagerProvider;

  public AuthManager_Factory(Provider<AuthTokenRepo> authTokenRepoProvider,
      Provider<PlatformRepo> platformRepoProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.authTokenRepoProvider = authTokenRepoProvider;
    this.platformRepoProvider = platformRepoProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public AuthManager get() {
    // All three providers are resolved eagerly, so any failure while building a repo or the cookie
    // manager surfaces when AuthManager is requested.
    return newInstance(authTokenRepoProvider.get(), platformRepoProvider.get(), cookieManagerProvider.get());
  }

  public static AuthManager_Factory create(Provider<AuthTokenRepo> authTokenRepoProvider,
      Provider<PlatformRepo> platformRepoProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new AuthManager_Factory(authTokenRepoProvider, platformRepoProvider, cookieManagerProvider);
  }

  public static AuthManager newInstance(AuthTokenRepo authTokenRepo, PlatformRepo platformRepo,
      CookieManager cookieManager) {
    return new AuthManager(authTokenRepo, platformRepo, cookieManager);
  }
}
