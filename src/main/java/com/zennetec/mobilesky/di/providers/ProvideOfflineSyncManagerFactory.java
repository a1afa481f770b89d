/*
 * Dagger factory for an OfflineCacheManager built by AppModule.provideOfflineSyncQueue from the
 * SDK object its provider supplies. get() resolves that dependency and calls the module on every
 * request.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.offline.OfflineCacheManager;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideOfflineSyncManagerFactory implements Factory<OfflineCacheManager> {
  private final AppModule module;

  // Supplies the SDK object handed to provideOfflineSyncQueue; it is resolved on every get().
  private final Provider<ServiceNowSdk> provider;

  public ProvideOfflineSyncManagerFactory(AppModule module,
      Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OfflineCacheManager get() {
    return proxyProvideOfflineSyncManager(module, provider.get());
  }

  public static ProvideOfflineSyncManagerFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new ProvideOfflineSyncManagerFactory(module, provider);
  }

  public static OfflineCacheManager proxyProvideOfflineSyncManager(AppModule instance,
      ServiceNowSdk serviceNowSdk) {
    // No null check wraps this call, so whatever provideOfflineSyncQueue returns, null included,
    // goes straight to the caller.
    return instance.provideOfflineSyncQueue(serviceNowSdk);
  }
}
