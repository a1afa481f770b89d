/*
 * Supplies ImpersonationManager by resolving the ServiceNowSdk from its provider on each get() and
 * passing it to AppModule.provideSdkSyncState. The static provideInstance makes the one module
 * call for both get() and direct callers.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.factory.ImpersonationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the {@link ImpersonationManager} for the given {@link ServiceNowSdk}.
 */
public final class SdkPreferencesFactory implements Factory<ImpersonationManager> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> sdkProvider;

  public SdkPreferencesFactory(AppModule module, Provider<ServiceNowSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ImpersonationManager get() {
    return provideInstance(module, sdkProvider.get());
  }

  public static ImpersonationManager provideInstance(AppModule module, ServiceNowSdk sdk) {
    // The module's result is returned as is, so a null is not caught here and reaches the
    // consumer.
    return module.provideSdkSyncState(sdk);
  }

  public static SdkPreferencesFactory create(
      AppModule module, Provider<ServiceNowSdk> sdkProvider) {
    return new SdkPreferencesFactory(module, sdkProvider);
  }

}
