/*
 * Dagger factory for a String that AppModule.provideSdkBaseUrl derives from the SDK object its
 * provider supplies. Each get() resolves the SDK object and calls the module again.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideStringFactory implements Factory<String> {
  private final AppModule module;

  // Supplies the SDK object passed to provideSdkBaseUrl; it is resolved on every get().
  private final Provider<ServiceNowSdk> provider;

  public ProvideStringFactory(AppModule module, Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public String get() {
    return proxyProvideString(module, provider.get());
  }

  public static ProvideStringFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new ProvideStringFactory(module, provider);
  }

  public static String proxyProvideString(AppModule instance, ServiceNowSdk serviceNowSdk) {
    // No checkNotNull here, so a null or empty String from provideSdkBaseUrl is returned
    // unchanged.
    return instance.provideSdkBaseUrl(serviceNowSdk);
  }
}
