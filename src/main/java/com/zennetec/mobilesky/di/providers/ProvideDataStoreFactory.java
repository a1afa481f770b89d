/*
 * Supplies a BlobCacheManager by passing a BlobDatabase to AppModule.provideBlobStorage. The
 * module is fixed at construction, while the database comes from its provider. The static create
 * and provideDataStore methods let callers build the factory, or run the module call directly,
 * with the same null check.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.utils.BlobCacheManager;
import com.zennetec.mobilesky.utils.BlobDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDataStoreFactory implements Factory<BlobCacheManager> {
  private final AppModule coreModule;

  private final Provider<BlobDatabase> databaseProvider;

  public ProvideDataStoreFactory(AppModule coreModule,
      Provider<BlobDatabase> databaseProvider) {
    this.coreModule = coreModule;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideDataStoreFactory create(AppModule coreModule,
      Provider<BlobDatabase> databaseProvider) {
    return new ProvideDataStoreFactory(coreModule, databaseProvider);
  }

  public static BlobCacheManager provideDataStore(AppModule instance,
      BlobDatabase database) {
    {
      BlobCacheManager provided = instance.provideBlobStorage(database);
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
      return provided;
    }
  }

  @Override
  public BlobCacheManager get() {
    // databaseProvider is asked again on every get() and nothing is cached here, so any reuse
    // depends on what that provider returns.
    return provideDataStore(coreModule, databaseProvider.get());
  }
}
