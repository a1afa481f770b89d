/*
 * Dagger factory for an OfflineAttachmentRepository built by AppModule.provideOfflineStorage from
 * the SDK object. get() resolves the provider and calls the module on each request. Unlike
 * ProvideOfflineCacheFactory, it null-checks the result.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.offline.OfflineAttachmentRepository;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideOfflineStoreFactory implements Factory<OfflineAttachmentRepository> {
  private final AppModule module;

  // Supplies the SDK object passed to provideOfflineStorage; it is resolved anew on every get().
  private final Provider<ServiceNowSdk> provider;

  public ProvideOfflineStoreFactory(AppModule module, Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OfflineAttachmentRepository get() {
    return proxyProvideOfflineStore(module, provider.get());
  }

  public static ProvideOfflineStoreFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new ProvideOfflineStoreFactory(module, provider);
  }

  public static OfflineAttachmentRepository proxyProvideOfflineStore(AppModule instance,
      ServiceNowSdk serviceNowSdk) {
    // checkNotNull throws NullPointerException with this message when provideOfflineStorage
    // returns null, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideOfflineStorage(serviceNowSdk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
