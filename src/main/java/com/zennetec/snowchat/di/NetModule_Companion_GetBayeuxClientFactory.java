/*
 * Supplies an OkHttpBayeuxClient by taking a BayeuxClientProvider from the injected provider and
 * handing it to NetModule.Companion.getBayeuxClient each time get() runs.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.amb.BayeuxClientProvider;
import com.zennetec.snowchat.amb.OkHttpBayeuxClient;

import javax.inject.Provider;

public final class NetModule_Companion_GetBayeuxClientFactory implements Factory<OkHttpBayeuxClient> {
  /**
   * This field holds a Provider of the BayeuxClientProvider, not the client itself; the client
   * comes from the companion call.
   */
  private final Provider<BayeuxClientProvider> clientProvider;

  public NetModule_Companion_GetBayeuxClientFactory(
      Provider<BayeuxClientProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static NetModule_Companion_GetBayeuxClientFactory create(
      Provider<BayeuxClientProvider> clientProvider) {
    return new NetModule_Companion_GetBayeuxClientFactory(clientProvider);
  }

  public static OkHttpBayeuxClient getBayeuxClient(BayeuxClientProvider clientProvider) {
    // The result is returned without a null check, so the companion's return value reaches callers
    // as it is.
    return NetModule.Companion.getBayeuxClient(clientProvider);
  }

  @Override
  public OkHttpBayeuxClient get() {
    return getBayeuxClient(clientProvider.get());
  }
}
