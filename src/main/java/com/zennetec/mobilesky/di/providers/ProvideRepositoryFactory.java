/*
 * Builds an AsyncParcelCache by handing a BlobCacheManager to AppModule.provideBlobFileManager.
 * BlobCacheManager is the type ProvideDataStoreFactory yields, so that factory can feed this one.
 * Construction takes the module and the provider; each get() then resolves the dependency and
 * makes the module call.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.mobilesky.utils.BlobCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Factory<AsyncParcelCache> {
  private final AppModule module;

  private final Provider<BlobCacheManager> utilsProvider;

  public ProvideRepositoryFactory(AppModule module, Provider<BlobCacheManager> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  public static ProvideRepositoryFactory create(AppModule module,
      Provider<BlobCacheManager> utilsProvider) {
    return new ProvideRepositoryFactory(module, utilsProvider);
  }

  public static AsyncParcelCache provideRepository(AppModule instance, BlobCacheManager utils) {
    {
      AsyncParcelCache provided = instance.provideBlobFileManager(utils);
      // If provideBlobFileManager returns null, NullPointerException is thrown with this message
      // rather than a null cache being injected.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
      return provided;
    }
  }

  @Override
  public AsyncParcelCache get() {
    // The BlobCacheManager is requested afresh on every get(), and the module method runs each
    // time.
    return provideRepository(module, utilsProvider.get());
  }
}
