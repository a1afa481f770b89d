/*
 * Supplies an OfflineDocumentDao by passing the OfflineDatabase from databaseProvider to the held
 * AppModule's provideOfflineDao.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import javax.inject.Provider;

public final class OfflineDaoFactory implements Factory<OfflineDocumentDao> {
   private final AppModule module;
   private final Provider<OfflineDatabase> databaseProvider;

   public OfflineDaoFactory(AppModule module, Provider<OfflineDatabase> databaseProvider) {
      this.module = module;
      this.databaseProvider = databaseProvider;
   }

   public static OfflineDaoFactory create(AppModule module, Provider<OfflineDatabase> databaseProvider) {
      return new OfflineDaoFactory(module, databaseProvider);
   }

   public static OfflineDocumentDao provideOfflineDao(AppModule module, OfflineDatabase database) {
      // A null from module.provideOfflineDao throws a NullPointerException with the given message,
      // so injection sites never receive a null DAO.
      return (OfflineDocumentDao)Preconditions.checkNotNull(module.provideOfflineDao(database), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public OfflineDocumentDao get() {
      // databaseProvider.get() runs on each call, so the DAO is only as shared as the database
      // that provider returns.
      return provideOfflineDao(this.module, this.databaseProvider.get());
   }
}
