/*
 * Dagger factory that builds a ClientTypeInterceptor: get resolves the ServiceNowSdk from the
 * provider on every call and hands it to newInstance, so each get returns a new interceptor.
 */
package com.zennetec.sdk.network;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientTypeInterceptorFactory implements Factory<ClientTypeInterceptor> {
  private final Provider<ServiceNowSdk> sdkProvider;

  public ClientTypeInterceptorFactory(Provider<ServiceNowSdk> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ClientTypeInterceptor get() {
    return newInstance(sdkProvider.get());
  }

  /**
   * Stores the provider only; nothing is resolved until get runs.
   */
  public static ClientTypeInterceptorFactory create(Provider<ServiceNowSdk> sdkProvider) {
    return new ClientTypeInterceptorFactory(sdkProvider);
  }

  public static ClientTypeInterceptor newInstance(ServiceNowSdk sdk) {
    return new ClientTypeInterceptor(sdk);
  }
}
