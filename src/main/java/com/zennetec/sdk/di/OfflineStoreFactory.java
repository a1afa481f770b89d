/*
 * Assembles the OfflineAttachmentStore from five collaborators: a document DAO, a RestClient, a
 * TempFileHelper, a FileVault and the SdkClient config. get() fetches one of each from its
 * providers and passes them, with the held AppModule, to provideOfflineStore, which forwards them
 * to module.provideOfflineRepository and rejects a null result.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.offline.OfflineAttachmentStore;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.TempFileHelper;
import javax.inject.Provider;

public final class OfflineStoreFactory implements Factory<OfflineAttachmentStore> {
   private final AppModule module;
   /**
    * The provider field names do not follow their types: offlineDbProvider gives the DAO,
    * accountProvider the RestClient, clockProvider the TempFileHelper and loggerProvider the
    * FileVault; go by the type when rewiring.
    */
   private final Provider<OfflineDocumentDao> offlineDbProvider;
   private final Provider<RestClient> accountProvider;
   private final Provider<TempFileHelper> clockProvider;
   private final Provider<FileVault> loggerProvider;
   private final Provider<SdkClient> configProvider;

   public OfflineStoreFactory(AppModule module, Provider<OfflineDocumentDao> offlineDbProvider, Provider<RestClient> accountProvider, Provider<TempFileHelper> clockProvider, Provider<FileVault> loggerProvider, Provider<SdkClient> configProvider) {
      this.module = module;
      this.offlineDbProvider = offlineDbProvider;
      this.accountProvider = accountProvider;
      this.clockProvider = clockProvider;
      this.loggerProvider = loggerProvider;
      this.configProvider = configProvider;
   }

   public static OfflineStoreFactory create(AppModule module, Provider<OfflineDocumentDao> offlineDbProvider, Provider<RestClient> accountProvider, Provider<TempFileHelper> clockProvider, Provider<FileVault> loggerProvider, Provider<SdkClient> configProvider) {
      return new OfflineStoreFactory(module, offlineDbProvider, accountProvider, clockProvider, loggerProvider, configProvider);
   }

   public static OfflineAttachmentStore provideOfflineStore(AppModule module, OfflineDocumentDao documentDao, RestClient restClient, TempFileHelper tempFileHelper, FileVault fileVault, SdkClient config) {
      // A null from provideOfflineRepository throws a NullPointerException with the given message
      // instead of being injected.
      return (OfflineAttachmentStore)Preconditions.checkNotNull(module.provideOfflineRepository(documentDao, restClient, tempFileHelper, fileVault, config), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public OfflineAttachmentStore get() {
      // Providers are called left to right, DAO first and config last, once each per get(); no
      // store is kept between calls.
      return provideOfflineStore(this.module, this.offlineDbProvider.get(), this.accountProvider.get(), this.clockProvider.get(), this.loggerProvider.get(), this.configProvider.get());
   }
}
