/*
 * Dagger factory for an OfflineSyncManager built by AppModule.provideOfflineManager from the SDK
 * object its provider supplies. get() resolves that dependency and calls the module every time.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.offline.OfflineSyncManager;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideOfflineRepositoryFactory implements Factory<OfflineSyncManager> {
  private final AppModule module;

  // Supplies the SDK object given to provideOfflineManager; it is resolved per get().
  private final Provider<ServiceNowSdk> provider;

  public ProvideOfflineRepositoryFactory(AppModule module,
      Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OfflineSyncManager get() {
    return proxyProvideOfflineRepository(module, provider.get());
  }

  public static ProvideOfflineRepositoryFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new ProvideOfflineRepositoryFactory(module, provider);
  }

  public static OfflineSyncManager proxyProvideOfflineRepository(AppModule instance,
      ServiceNowSdk serviceNowSdk) {
    // The result is passed through without a null check, so a null from provideOfflineManager
    // reaches callers of get().
    return instance.provideOfflineManager(serviceNowSdk);
  }
}
