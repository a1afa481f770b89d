/*
 * Dagger factory for an OfflineActionHandler built by AppModule.provideOfflineDatabase from the
 * SDK object. get() resolves the provider and calls the module on every request; the result comes
 * back unchecked.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.offline.OfflineActionHandler;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideOfflineQueueFactory implements Factory<OfflineActionHandler> {
  private final AppModule module;

  // Supplies the SDK object handed to provideOfflineDatabase; it is resolved on each get().
  private final Provider<ServiceNowSdk> provider;

  public ProvideOfflineQueueFactory(AppModule module, Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OfflineActionHandler get() {
    return proxyProvideOfflineQueue(module, provider.get());
  }

  public static ProvideOfflineQueueFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new ProvideOfflineQueueFactory(module, provider);
  }

  public static OfflineActionHandler proxyProvideOfflineQueue(AppModule instance,
      ServiceNowSdk serviceNowSdk) {
    // There is no checkNotNull here, so a null from provideOfflineDatabase is returned to the
    // caller of get().
    return instance.provideOfflineDatabase(serviceNowSdk);
  }
}
