package com.zennetec.sdk.offline;

import c.c.e_2;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.utils.FileVault;

import f.a.a;

/**
 * get builds a new PendingOfflineAttachmentSyncManager on every call, reading all four
 * dependencies from their providers at that moment.
 */
public final class PendingOfflineAttachmentSyncManagerFactory implements e_2<PendingOfflineAttachmentSyncManager> {
  private final a<OfflineDocumentDao> databaseProvider;

  private final a<RestClient> clientProvider;

  private final a<OfflineAttachmentStore> attachmentCacheProvider;

  private final a<FileVault> fileStorageProvider;

  /**
   * The provider order mirrors the PendingOfflineAttachmentSyncManager constructor, and
   * newInstance passes the values through in that same order.
   */
  public PendingOfflineAttachmentSyncManagerFactory(
      a<OfflineDocumentDao> databaseProvider, a<RestClient> clientProvider,
      a<OfflineAttachmentStore> attachmentCacheProvider, a<FileVault> fileStorageProvider) {
    this.databaseProvider = databaseProvider;
    this.clientProvider = clientProvider;
    this.attachmentCacheProvider = attachmentCacheProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public PendingOfflineAttachmentSyncManager get() {
    return newInstance(databaseProvider.get(), clientProvider.get(), attachmentCacheProvider.get(), fileStorageProvider.get());
  }

  public static PendingOfflineAttachmentSyncManagerFactory create(
      a<OfflineDocumentDao> databaseProvider, a<RestClient> clientProvider,
      a<OfflineAttachmentStore> attachmentCacheProvider,
      a<FileVault> fileStorageProvider) {
    return new PendingOfflineAttachmentSyncManagerFactory(databaseProvider, clientProvider, attachmentCacheProvider, fileStorageProvider);
  }

  /**
   * Builds the sync manager directly from dependencies the caller already holds, without
   * providers.
   */
  public static PendingOfflineAttachmentSyncManager newInstance(OfflineDocumentDao database,
      RestClient client, OfflineAttachmentStore attachmentCache, FileVault fileStorage) {
    return new PendingOfflineAttachmentSyncManager(database, client, attachmentCache, fileStorage);
  }
}
