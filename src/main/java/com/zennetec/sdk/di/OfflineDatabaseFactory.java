/*
 * Supplies the OfflineDatabase by passing an EncryptedDatabaseFactory to the held AppModule's
 * provideOfflineDatabase and rejecting a null result.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;
import javax.inject.Provider;

public final class OfflineDatabaseFactory implements Factory<OfflineDatabase> {
   private final AppModule module;
   /**
    * dbContextProvider yields an EncryptedDatabaseFactory, which is handed to the module
    * unchanged.
    */
   private final Provider<EncryptedDatabaseFactory> dbContextProvider;

   public OfflineDatabaseFactory(AppModule module, Provider<EncryptedDatabaseFactory> dbContextProvider) {
      this.module = module;
      this.dbContextProvider = dbContextProvider;
   }

   public static OfflineDatabaseFactory create(AppModule module, Provider<EncryptedDatabaseFactory> dbContextProvider) {
      return new OfflineDatabaseFactory(module, dbContextProvider);
   }

   public static OfflineDatabase provideOfflineDatabase(AppModule module, EncryptedDatabaseFactory databaseFactory) {
      return (OfflineDatabase)Preconditions.checkNotNull(module.provideOfflineDatabase(databaseFactory), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public OfflineDatabase get() {
      // Nothing here keeps the database, so each get() calls provideOfflineDatabase again; a
      // single-instance rule can only come from the module or the component.
      return provideOfflineDatabase(this.module, this.dbContextProvider.get());
   }
}
