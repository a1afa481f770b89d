package com.zennetec.sdk.di;

import c.c.e_2;
import c.c.j_2;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import f.a.a;

public final class OfflineDaoFactory implements e_2<OfflineDocumentDao> {
   private final AppModule module;
   private final a<OfflineDatabase> databaseProvider;

   public OfflineDaoFactory(AppModule module, a<OfflineDatabase> databaseProvider) {
      this.module = module;
      this.databaseProvider = databaseProvider;
   }

   public static OfflineDaoFactory create(AppModule module, a<OfflineDatabase> databaseProvider) {
      return new OfflineDaoFactory(module, databaseProvider);
   }

   /**
    * The DAO comes from module.provideOfflineDao for the database the provider gives. The factory
    * keeps neither, so whether every DAO shares one OfflineDatabase depends on databaseProvider.
    */
   public static OfflineDocumentDao provideOfflineDao(AppModule module, OfflineDatabase database) {
      return (OfflineDocumentDao)j_2.c(module.provideOfflineDao(database), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public OfflineDocumentDao get() {
      return provideOfflineDao(this.module, this.databaseProvider.get());
   }
}
