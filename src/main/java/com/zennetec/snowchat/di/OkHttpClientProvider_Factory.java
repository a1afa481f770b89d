/*
 * Creates OkHttpClientProvider instances, wiring six dependencies in three different forms. The
 * authorization header and base URL stay as Providers, so OkHttpClientProvider can read a value
 * each time it asks. SnowChat and SocketFactory are wrapped as Lazy, so each is fetched at most
 * once and only when first needed. AuthTokenRepo and CookieManager are resolved immediately, and
 * every get() builds a new OkHttpClientProvider with new Lazy wrappers.
 */
package com.zennetec.snowchat.di;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.repo.AuthTokenRepo;

import javax.inject.Provider;

import java.net.CookieManager;

import javax.net.SocketFactory;

public final class OkHttpClientProvider_Factory implements Factory<OkHttpClientProvider> {
  /**
   * Two Provider<String> fields share a type, so argument order alone separates the authorization
   * header from the base URL; swapping them in create() would compile but misroute the values.
   */
  private final Provider<String> authorizationHeaderProvider;

  private final Provider<SnowChat> snowChatProvider;

  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<SocketFactory> socketFactoryProvider;

  public OkHttpClientProvider_Factory(Provider<String> authorizationHeaderProvider,
      Provider<SnowChat> snowChatProvider,
      Provider<AuthTokenRepo> authTokenRepoProvider, Provider<String> baseUrlProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<SocketFactory> socketFactoryProvider) {
    this.authorizationHeaderProvider = authorizationHeaderProvider;
    this.snowChatProvider = snowChatProvider;
    this.authTokenRepoProvider = authTokenRepoProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.socketFactoryProvider = socketFactoryProvider;
  }

  @Override
  public OkHttpClientProvider get() {
    // DoubleCheck.lazy memoizes the first value under thread-safe double-checked locking; since
    // the wrappers are created per call, that memo lasts only as long as one OkHttpClientProvider.
    return newInstance(authorizationHeaderProvider, DoubleCheck.lazy(snowChatProvider), authTokenRepoProvider.get(), baseUrlProvider, cookieManagerProvider.get(), DoubleCheck.lazy(socketFactoryProvider));
  }

  public static OkHttpClientProvider_Factory create(Provider<String> authorizationHeaderProvider,
      Provider<SnowChat> snowChatProvider,
      Provider<AuthTokenRepo> authTokenRepoProvider, Provider<String> baseUrlProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<SocketFactory> socketFactoryProvider) {
    return new OkHttpClientProvider_Factory(authorizationHeaderProvider, snowChatProvider, authTokenRepoProvider, baseUrlProvider, cookieManagerProvider, socketFactoryProvider);
  }

  public static OkHttpClientProvider newInstance(Provider<String> authorizationHeaderProvider,
      Lazy<SnowChat> snowChatProvider, AuthTokenRepo authTokenRepo, Provider<String> baseUrlProvider,
      CookieManager cookieManager, Lazy<SocketFactory> socketFactoryProvider) {
    return new OkHttpClientProvider(authorizationHeaderProvider, snowChatProvider, authTokenRepo, baseUrlProvider, cookieManager, socketFactoryProvider);
  }
}
