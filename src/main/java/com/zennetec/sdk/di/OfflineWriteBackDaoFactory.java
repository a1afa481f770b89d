/*
 * Supplies the OfflineWriteBackActionDao by handing an OfflineWriteBackActionsDatabase from the
 * injected provider to AppModule.provideWriteBackDao. That provider can be an
 * OfflineWriteBackDatabaseFactory, which builds the database from an EncryptedDatabaseFactory, so
 * getting a DAO may first create the database.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.offline.db.OfflineWriteBackActionDao;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;

import javax.inject.Provider;

public final class OfflineWriteBackDaoFactory implements dagger.internal.Factory<OfflineWriteBackActionDao> {
    private final AppModule module;
  private final Provider<OfflineWriteBackActionsDatabase> databaseProvider;

  public OfflineWriteBackDaoFactory(AppModule module,
      Provider<OfflineWriteBackActionsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static OfflineWriteBackDaoFactory create(AppModule module,
      Provider<OfflineWriteBackActionsDatabase> databaseProvider) {
    return new OfflineWriteBackDaoFactory(module, databaseProvider);
  }

  public static OfflineWriteBackActionDao provideOfflineWriteBackDao(
      AppModule instance, OfflineWriteBackActionsDatabase database) {
    // A null DAO from the module causes NullPointerException with this message instead of a null
    // result.
    return dagger.internal.Preconditions.checkNotNull(instance.provideWriteBackDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OfflineWriteBackActionDao get() {
    return provideOfflineWriteBackDao(module, databaseProvider.get());
  }
}
