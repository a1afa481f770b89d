/*
 * Produces the OkHttpBayeuxClient for the graph by resolving a BayeuxClientProvider and asking the
 * static NetModule method to obtain the client from it.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.amb.BayeuxClientProvider;
import com.zennetec.snowchat.amb.OkHttpBayeuxClient;

import javax.inject.Provider;

public final class NetModule_GetBayeuxClientFactory implements Factory<OkHttpBayeuxClient> {
  private final Provider<BayeuxClientProvider> clientProvider;

  public NetModule_GetBayeuxClientFactory(Provider<BayeuxClientProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpBayeuxClient get() {
    // The provider is resolved on each call and nothing is cached here; unlike the Moshi and
    // Retrofit factories, a null result is passed through unchecked.
    return getBayeuxClient(clientProvider.get());
  }

  public static NetModule_GetBayeuxClientFactory create(
      Provider<BayeuxClientProvider> clientProvider) {
    return new NetModule_GetBayeuxClientFactory(clientProvider);
  }

  public static OkHttpBayeuxClient getBayeuxClient(BayeuxClientProvider clientProvider) {
    return NetModule.getBayeuxClient(clientProvider);
  }
}
