/*
 * Exposes the OkHttpClient by resolving an OkHttpClientProvider and passing it to the static
 * NetModule method, failing fast if that returns null.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * This is a provider of the OkHttpClientProvider holder object, not of OkHttpClient itself.
   */
  private final Provider<OkHttpClientProvider> clientProvider;

  public NetModule_GetOkHttpClientFactory(Provider<OkHttpClientProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each get() goes through the provider and NetModule again.
    return getOkHttpClient(clientProvider.get());
  }

  public static NetModule_GetOkHttpClientFactory create(
      Provider<OkHttpClientProvider> clientProvider) {
    return new NetModule_GetOkHttpClientFactory(clientProvider);
  }

  public static OkHttpClient getOkHttpClient(OkHttpClientProvider clientProvider) {
    return Preconditions.checkNotNull(NetModule.getOkHttpClient(clientProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
