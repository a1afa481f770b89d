/*
 * Builds BayeuxClientProvider instances for dependency injection. On every call, get() resolves
 * Moshi, OkHttpClientProvider, ConnectivityManager and SocketFactory from their providers. It
 * passes them, together with the base URL provider, to newInstance(), which calls the constructor
 * directly. create() only stores the five providers for that later use.
 */
package com.zennetec.snowchat.amb;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import com.zennetec.snowchat.di.OkHttpClientProvider;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import javax.net.SocketFactory;

public final class BayeuxClientProvider_Factory implements Factory<BayeuxClientProvider> {
  private final Provider<Moshi> moshiProvider;

  /**
   * Kept as a Provider and passed on unresolved, so no base URL string is fetched when the factory
   * builds an instance. BayeuxClientProvider obtains it whenever it calls get() on this provider.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClientProvider> okHttpClientProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<SocketFactory> socketFactoryProvider;

  public BayeuxClientProvider_Factory(Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClientProvider> okHttpClientProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SocketFactory> socketFactoryProvider) {
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.socketFactoryProvider = socketFactoryProvider;
  }

  @Override
  public BayeuxClientProvider get() {
    // Each call yields a new BayeuxClientProvider, and baseUrlProvider is the one argument not
    // unwrapped here.
    return newInstance(moshiProvider.get(), baseUrlProvider, okHttpClientProvider.get(), connectivityManagerProvider.get(), socketFactoryProvider.get());
  }

  public static BayeuxClientProvider_Factory create(Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClientProvider> okHttpClientProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SocketFactory> socketFactoryProvider) {
    return new BayeuxClientProvider_Factory(moshiProvider, baseUrlProvider, okHttpClientProvider, connectivityManagerProvider, socketFactoryProvider);
  }

  public static BayeuxClientProvider newInstance(Moshi moshi, Provider<String> baseUrl,
      OkHttpClientProvider okHttpClientProvider, ConnectivityManager connectivityManager,
      SocketFactory socketFactory) {
    return new BayeuxClientProvider(moshi, baseUrl, okHttpClientProvider, connectivityManager, socketFactory);
  }
}
