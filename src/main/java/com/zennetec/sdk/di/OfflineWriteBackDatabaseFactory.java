package com.zennetec.sdk.di;

import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;

import f.a.a;

/**
 * Builds the write-back database through AppModule from an EncryptedDatabaseFactory.
 * OfflineWriteBackDaoFactory takes this type, so this binding comes before the DAO.
 */
public final class OfflineWriteBackDatabaseFactory implements c.c.e_2<OfflineWriteBackActionsDatabase> {
    private final AppModule module;
  private final a<EncryptedDatabaseFactory> databaseHolderProvider;

  public OfflineWriteBackDatabaseFactory(AppModule module,
      a<EncryptedDatabaseFactory> databaseHolderProvider) {
    this.module = module;
    this.databaseHolderProvider = databaseHolderProvider;
  }

  public static OfflineWriteBackDatabaseFactory create(AppModule module,
      a<EncryptedDatabaseFactory> databaseHolderProvider) {
    return new OfflineWriteBackDatabaseFactory(module, databaseHolderProvider);
  }

  public static OfflineWriteBackActionsDatabase provideOfflineWriteBackDatabase(
      AppModule instance, EncryptedDatabaseFactory databaseHolder) {
    return c.c.j_2.c(instance.provideWriteBackDatabase(databaseHolder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OfflineWriteBackActionsDatabase get() {
    // The holder is fetched on each call and nothing is cached here, so whether one database is
    // shared depends on the provider.
    return provideOfflineWriteBackDatabase(module, databaseHolderProvider.get());
  }
}
