/*
 * Dagger factory for PendingOfflineAttachmentSyncManager. get() resolves the document DAO, the
 * RestClient, the attachment store and the file vault, then builds a new manager on every call.
 * create() only stores the four providers, and newInstance calls the constructor with the same
 * argument order.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

public final class PendingOfflineAttachmentSyncManagerFactory implements Factory<PendingOfflineAttachmentSyncManager> {
  /**
   * Providers are held unresolved so that each dependency is looked up when get() runs.
   */
  private final Provider<OfflineDocumentDao> databaseProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<OfflineAttachmentStore> attachmentCacheProvider;

  private final Provider<FileVault> fileStorageProvider;

  public PendingOfflineAttachmentSyncManagerFactory(
      Provider<OfflineDocumentDao> databaseProvider, Provider<RestClient> clientProvider,
      Provider<OfflineAttachmentStore> attachmentCacheProvider, Provider<FileVault> fileStorageProvider) {
    this.databaseProvider = databaseProvider;
    this.clientProvider = clientProvider;
    this.attachmentCacheProvider = attachmentCacheProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public PendingOfflineAttachmentSyncManager get() {
    // A new manager is built on each call, using values taken from the providers at that moment.
    return newInstance(databaseProvider.get(), clientProvider.get(), attachmentCacheProvider.get(), fileStorageProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static PendingOfflineAttachmentSyncManagerFactory create(
      Provider<OfflineDocumentDao> databaseProvider, Provider<RestClient> clientProvider,
      Provider<OfflineAttachmentStore> attachmentCacheProvider,
      Provider<FileVault> fileStorageProvider) {
    return new PendingOfflineAttachmentSyncManagerFactory(databaseProvider, clientProvider, attachmentCacheProvider, fileStorageProvider);
  }

  /**
   * Builds the manager from already resolved values; the argument order must match the constructor
   * exactly.
   */
  public static PendingOfflineAttachmentSyncManager newInstance(OfflineDocumentDao database,
      RestClient client, OfflineAttachmentStore attachmentCache, FileVault fileStorage) {
    return new PendingOfflineAttachmentSyncManager(database, client, attachmentCache, fileStorage);
  }
}
