/*
 * Dagger factory for a BlobCacheManager built by AppModule.provideBlobRepository from a
 * BlobDatabase. It sits between the database factories and ProvideSessionManagerFactory, which
 * consumes this result. Each get() resolves the database and calls the module again.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.utils.BlobDatabase;

import com.zennetec.mobilesky.utils.BlobCacheManager;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideSessionStoreFactory implements Factory<BlobCacheManager> {
  private final AppModule module;

  // Supplies the BlobDatabase argument. Two factories here yield that type; which one backs this
  // provider is decided outside this class.
  private final Provider<BlobDatabase> provider;

  public ProvideSessionStoreFactory(AppModule module, Provider<BlobDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BlobCacheManager get() {
    return proxyProvideSessionStore(module, provider.get());
  }

  public static ProvideSessionStoreFactory create(AppModule module,
      Provider<BlobDatabase> provider) {
    return new ProvideSessionStoreFactory(module, provider);
  }

  public static BlobCacheManager proxyProvideSessionStore(AppModule instance,
      BlobDatabase blobDatabase) {
    // A null BlobCacheManager from provideBlobRepository throws NullPointerException with this
    // message, so ProvideSessionManagerFactory never receives null.
    return Preconditions.checkNotNull(instance.provideBlobRepository(blobDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
