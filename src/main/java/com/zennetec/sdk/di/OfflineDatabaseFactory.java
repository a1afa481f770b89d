package com.zennetec.sdk.di;

import c.c.e_2;
import c.c.j_2;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;
import f.a.a;

public final class OfflineDatabaseFactory implements e_2<OfflineDatabase> {
   private final AppModule module;
   private final a<EncryptedDatabaseFactory> dbContextProvider;

   public OfflineDatabaseFactory(AppModule module, a<EncryptedDatabaseFactory> dbContextProvider) {
      this.module = module;
      this.dbContextProvider = dbContextProvider;
   }

   public static OfflineDatabaseFactory create(AppModule module, a<EncryptedDatabaseFactory> dbContextProvider) {
      return new OfflineDatabaseFactory(module, dbContextProvider);
   }

   /**
    * dbContextProvider supplies an EncryptedDatabaseFactory, which module.provideOfflineDatabase
    * turns into the OfflineDatabase. Nothing is cached here, so each get() asks the module again
    * for a database.
    */
   public static OfflineDatabase provideOfflineDatabase(AppModule module, EncryptedDatabaseFactory databaseFactory) {
      return (OfflineDatabase)j_2.c(module.provideOfflineDatabase(databaseFactory), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public OfflineDatabase get() {
      return provideOfflineDatabase(this.module, this.dbContextProvider.get());
   }
}
