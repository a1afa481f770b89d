/*
 * Supplies RestClient by resolving the ServiceNowSdk from its provider on each get() and passing
 * it to AppModule.provideSdkSettings. The static provideInstance holds that single module call.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the RestClient that the module derives from the ServiceNowSdk.
 */
public final class SdkManagerFactory implements Factory<RestClient> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> sdkProvider;

  public SdkManagerFactory(AppModule module, Provider<ServiceNowSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public RestClient get() {
    return provideInstance(module, sdkProvider.get());
  }

  public static RestClient provideInstance(AppModule module, ServiceNowSdk sdk) {
    // There is no null check, so whatever the module returns, null included, goes straight to the
    // consumer.
    return module.provideSdkSettings(sdk);
  }

  public static SdkManagerFactory create(
      AppModule module, Provider<ServiceNowSdk> sdkProvider) {
    return new SdkManagerFactory(module, sdkProvider);
  }
}
