package com.zennetec.sdk.di;

import c.c.e_2;
import c.c.j_2;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.offline.OfflineAttachmentStore;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.TempFileHelper;
import f.a.a;

/**
 * Builds the OfflineAttachmentStore through module.provideOfflineRepository from the offline DAO,
 * the REST client, the temp-file helper, the file vault and the SdkClient config.
 */
public final class OfflineStoreFactory implements e_2<OfflineAttachmentStore> {
   private final AppModule module;
   private final a<OfflineDocumentDao> offlineDbProvider;
   private final a<RestClient> accountProvider;
   /**
    * Field names do not match their types: accountProvider holds the RestClient, clockProvider the
    * TempFileHelper, and loggerProvider the FileVault. get() passes them to the module by
    * position.
    */
   private final a<TempFileHelper> clockProvider;
   private final a<FileVault> loggerProvider;
   private final a<SdkClient> configProvider;

   public OfflineStoreFactory(AppModule module, a<OfflineDocumentDao> offlineDbProvider, a<RestClient> accountProvider, a<TempFileHelper> clockProvider, a<FileVault> loggerProvider, a<SdkClient> configProvider) {
      this.module = module;
      this.offlineDbProvider = offlineDbProvider;
      this.accountProvider = accountProvider;
      this.clockProvider = clockProvider;
      this.loggerProvider = loggerProvider;
      this.configProvider = configProvider;
   }

   public static OfflineStoreFactory create(AppModule module, a<OfflineDocumentDao> offlineDbProvider, a<RestClient> accountProvider, a<TempFileHelper> clockProvider, a<FileVault> loggerProvider, a<SdkClient> configProvider) {
      return new OfflineStoreFactory(module, offlineDbProvider, accountProvider, clockProvider, loggerProvider, configProvider);
   }

   public static OfflineAttachmentStore provideOfflineStore(AppModule module, OfflineDocumentDao documentDao, RestClient restClient, TempFileHelper tempFileHelper, FileVault fileVault, SdkClient config) {
      return (OfflineAttachmentStore)j_2.c(module.provideOfflineRepository(documentDao, restClient, tempFileHelper, fileVault, config), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public OfflineAttachmentStore get() {
      return provideOfflineStore(this.module, this.offlineDbProvider.get(), this.accountProvider.get(), this.clockProvider.get(), this.loggerProvider.get(), this.configProvider.get());
   }
}
