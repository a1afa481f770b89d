/*
 * Dagger factory for a BundleCache, the last step of a chain. A BlobDatabase feeds
 * ProvideSessionStoreFactory, whose BlobCacheManager arrives here through the provider and goes to
 * AppModule.provideThumbnailCache. Each get() resolves the manager and calls the module again.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.utils.BlobCacheManager;

import com.zennetec.mobilesky.utils.BundleCache;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideSessionManagerFactory implements Factory<BundleCache> {
  private final AppModule module;

  // Source of the BlobCacheManager, which ProvideSessionStoreFactory can produce; it is resolved
  // per get().
  private final Provider<BlobCacheManager> provider;

  public ProvideSessionManagerFactory(AppModule module,
      Provider<BlobCacheManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BundleCache get() {
    return proxyProvideSessionManager(module, provider.get());
  }

  public static ProvideSessionManagerFactory create(AppModule module,
      Provider<BlobCacheManager> provider) {
    return new ProvideSessionManagerFactory(module, provider);
  }

  public static BundleCache proxyProvideSessionManager(AppModule instance,
      BlobCacheManager blobRepository) {
    // The BlobCacheManager is the only input to provideThumbnailCache. A null BundleCache throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideThumbnailCache(blobRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
