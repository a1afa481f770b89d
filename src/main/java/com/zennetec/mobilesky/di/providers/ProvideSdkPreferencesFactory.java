/*
 * Dagger factory for a RootDetector, built by AppModule.provideSdkLogger from the SDK object its
 * provider supplies. get() resolves that dependency and calls the module each time.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.utils.RootDetector;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideSdkPreferencesFactory implements Factory<RootDetector> {
  private final AppModule module;

  // Supplies the SDK object passed to provideSdkLogger; it is resolved on each get().
  private final Provider<ServiceNowSdk> provider;

  public ProvideSdkPreferencesFactory(AppModule module, Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RootDetector get() {
    return proxyProvideSdkPreferences(module, provider.get());
  }

  public static ProvideSdkPreferencesFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new ProvideSdkPreferencesFactory(module, provider);
  }

  public static RootDetector proxyProvideSdkPreferences(AppModule instance,
      ServiceNowSdk serviceNowSdk) {
    // There is no null check on this result, so a null from provideSdkLogger is passed straight to
    // callers of get().
    return instance.provideSdkLogger(serviceNowSdk);
  }
}
