package com.zennetec.mobilesky.utils;

import c.c.e_2;

import com.zennetec.sdk.ServiceNowSdk;

import f.a.a;

/**
 * Each get() builds a new IntentFactory around the ServiceNowSdk resolved at that moment.
 */
public final class IntentFactoryProvider implements e_2<IntentFactory> {
  private final a<ServiceNowSdk> sdkProvider;

  public IntentFactoryProvider(a<ServiceNowSdk> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public IntentFactory get() {
    return newInstance(sdkProvider.get());
  }

  public static IntentFactoryProvider create(a<ServiceNowSdk> sdkProvider) {
    return new IntentFactoryProvider(sdkProvider);
  }

  public static IntentFactory newInstance(ServiceNowSdk sdk) {
    return new IntentFactory(sdk);
  }
}
