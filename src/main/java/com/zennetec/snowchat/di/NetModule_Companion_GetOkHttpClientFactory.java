/*
 * Supplies the OkHttpClient by asking the injected OkHttpClientProvider for its value and passing
 * that to NetModule.Companion.getOkHttpClient. The result must not be null.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_Companion_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * OkHttpClientProvider has no import, so it resolves to this same package. One
   * OkHttpClientProvider is fetched per get() call.
   */
  private final Provider<OkHttpClientProvider> clientProvider;

  public NetModule_Companion_GetOkHttpClientFactory(
      Provider<OkHttpClientProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static NetModule_Companion_GetOkHttpClientFactory create(
      Provider<OkHttpClientProvider> clientProvider) {
    return new NetModule_Companion_GetOkHttpClientFactory(clientProvider);
  }

  public static OkHttpClient getOkHttpClient(OkHttpClientProvider clientProvider) {
    // A null client from the companion triggers a NullPointerException with the quoted message
    // instead of being injected.
    return Preconditions.checkNotNull(NetModule.Companion.getOkHttpClient(clientProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return getOkHttpClient(clientProvider.get());
  }
}
