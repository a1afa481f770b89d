/*
 * Supplies the OfflineWriteBackActionsDatabase that AppModule.provideWriteBackDatabase builds from
 * an EncryptedDatabaseFactory obtained through the injected provider. get() resolves the holder
 * and then calls the static method, which rejects a null database. A caller that already holds an
 * EncryptedDatabaseFactory can use the static form without a provider.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;

import javax.inject.Provider;

public final class OfflineWriteBackDatabaseFactory implements dagger.internal.Factory<OfflineWriteBackActionsDatabase> {
    private final AppModule module;
  private final Provider<EncryptedDatabaseFactory> databaseHolderProvider;

  public OfflineWriteBackDatabaseFactory(AppModule module,
      Provider<EncryptedDatabaseFactory> databaseHolderProvider) {
    this.module = module;
    this.databaseHolderProvider = databaseHolderProvider;
  }

  public static OfflineWriteBackDatabaseFactory create(AppModule module,
      Provider<EncryptedDatabaseFactory> databaseHolderProvider) {
    return new OfflineWriteBackDatabaseFactory(module, databaseHolderProvider);
  }

  public static OfflineWriteBackActionsDatabase provideOfflineWriteBackDatabase(
      AppModule instance, EncryptedDatabaseFactory databaseHolder) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideWriteBackDatabase(databaseHolder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OfflineWriteBackActionsDatabase get() {
    // Nothing is cached in this factory, so each call asks the module for a database again.
    return provideOfflineWriteBackDatabase(module, databaseHolderProvider.get());
  }
}
