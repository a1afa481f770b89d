/*
 * Dagger factory for OfflineInterceptor: get resolves the SdkClient from its provider and builds a
 * new interceptor through newInstance on every call.
 */
package com.zennetec.sdk.network;

import com.zennetec.sdk.SdkClient;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineInterceptorFactory implements Factory<OfflineInterceptor> {
  private final Provider<SdkClient> networkStateProvider;

  public OfflineInterceptorFactory(Provider<SdkClient> networkStateProvider) {
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public OfflineInterceptor get() {
    return newInstance(networkStateProvider.get());
  }

  public static OfflineInterceptorFactory create(Provider<SdkClient> networkStateProvider) {
    return new OfflineInterceptorFactory(networkStateProvider);
  }

  /**
   * Public entry point, since the interceptor's own constructor is package-private and can't be
   * reached from other packages.
   */
  public static OfflineInterceptor newInstance(SdkClient networkState) {
    return new OfflineInterceptor(networkState);
  }
}
