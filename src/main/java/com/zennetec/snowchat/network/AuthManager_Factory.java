package com.zennetec.snowchat.network;

import c.c.e_2;

import com.zennetec.snowchat.repo.AuthTokenRepo;
import com.zennetec.snowchat.repo.PlatformRepo;

import f.a.a;

import java.net.CookieManager;

public final class AuthManager_Factory implements e_2<AuthManager> {
  private final a<AuthTokenRepo> authTokenRepoProvider;

  private final a<PlatformRepo> platformRepoProvider;

  private final a<CookieManager> cookieManagerProvider;

  public AuthManager_Factory(a<AuthTokenRepo> authTokenRepoProvider,
      a<PlatformRepo> platformRepoProvider,
      a<CookieManager> cookieManagerProvider) {
    this.authTokenRepoProvider = authTokenRepoProvider;
    this.platformRepoProvider = platformRepoProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public AuthManager get() {
    // All three dependencies are fetched on each call, so every AuthManager gets whatever
    // CookieManager the provider returns at that time.
    return newInstance(authTokenRepoProvider.get(), platformRepoProvider.get(), cookieManagerProvider.get());
  }

  public static AuthManager_Factory create(a<AuthTokenRepo> authTokenRepoProvider,
      a<PlatformRepo> platformRepoProvider,
      a<CookieManager> cookieManagerProvider) {
    return new AuthManager_Factory(authTokenRepoProvider, platformRepoProvider, cookieManagerProvider);
  }

  /**
   * Being static, this lets callers that hold ready instances build an AuthManager without a
   * factory or providers.
   */
  public static AuthManager newInstance(AuthTokenRepo authTokenRepo, PlatformRepo platformRepo,
      CookieManager cookieManager) {
    return new AuthManager(authTokenRepo, platformRepo, cookieManager);
  }
}
