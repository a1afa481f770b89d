/*
 * Dagger-style factory that builds a new IntentFactory from the resolved ServiceNowSdk on every
 * get call. create wraps the provider, and newInstance builds directly from an sdk value.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

import com.zennetec.sdk.ServiceNowSdk;

import javax.inject.Provider;

public final class IntentFactoryProvider implements Factory<IntentFactory> {
  private final Provider<ServiceNowSdk> sdkProvider;

  public IntentFactoryProvider(Provider<ServiceNowSdk> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public IntentFactory get() {
    return newInstance(sdkProvider.get());
  }

  public static IntentFactoryProvider create(Provider<ServiceNowSdk> sdkProvider) {
    return new IntentFactoryProvider(sdkProvider);
  }

  public static IntentFactory newInstance(ServiceNowSdk sdk) {
    return new IntentFactory(sdk);
  }
}
