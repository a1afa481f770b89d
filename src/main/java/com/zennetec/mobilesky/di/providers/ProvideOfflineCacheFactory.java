/*
 * Dagger factory for an OutboxViewModel built by AppModule.provideOfflineStore from the SDK object
 * its provider supplies. get() resolves that dependency and calls the module each time.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.offline.OutboxViewModel;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideOfflineCacheFactory implements Factory<OutboxViewModel> {
  private final AppModule module;

  // Supplies the SDK object passed to the module; it is resolved anew on every get().
  private final Provider<ServiceNowSdk> provider;

  public ProvideOfflineCacheFactory(AppModule module, Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OutboxViewModel get() {
    return proxyProvideOfflineCache(module, provider.get());
  }

  public static ProvideOfflineCacheFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new ProvideOfflineCacheFactory(module, provider);
  }

  public static OutboxViewModel proxyProvideOfflineCache(AppModule instance,
      ServiceNowSdk serviceNowSdk) {
    // No checkNotNull wraps this call, unlike ProvideOfflineStoreFactory, so a null from
    // provideOfflineStore reaches the caller as is.
    return instance.provideOfflineStore(serviceNowSdk);
  }
}
