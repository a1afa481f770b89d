/*
 * Dagger factory for the chat controller type. It passes the SDK object from its provider to
 * AppModule.provideSdkTimers, and each get() repeats that call.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.SnowChatController;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideSdkConfigFactory implements Factory<SnowChatController> {
  private final AppModule module;

  // Supplies the SDK object given to provideSdkTimers; it is resolved anew per get().
  private final Provider<ServiceNowSdk> provider;

  public ProvideSdkConfigFactory(AppModule module, Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SnowChatController get() {
    return proxyProvideSdkConfig(module, provider.get());
  }

  public static ProvideSdkConfigFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new ProvideSdkConfigFactory(module, provider);
  }

  public static SnowChatController proxyProvideSdkConfig(AppModule instance,
      ServiceNowSdk serviceNowSdk) {
    // The module result is returned without checkNotNull, so a null from provideSdkTimers reaches
    // the caller.
    return instance.provideSdkTimers(serviceNowSdk);
  }
}
