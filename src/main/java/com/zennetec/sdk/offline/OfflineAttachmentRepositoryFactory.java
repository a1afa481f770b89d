package com.zennetec.sdk.offline;

import android.content.res.Resources;

import c.c.e_2;

import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.utils.FileVault;

import f.a.a;

/**
 * get builds a new OfflineAttachmentRepository on every call, pulling all seven dependencies from
 * their providers at that moment.
 */
public final class OfflineAttachmentRepositoryFactory implements e_2<OfflineAttachmentRepository> {
  private final a<OfflineDocumentDao> databaseProvider;
  private final a<OfflineAttachmentStore> attachmentCacheProvider;
  private final a<PendingOfflineAttachmentSyncManager> syncManagerProvider;
  private final a<Resources> resourcesProvider;
  private final a<WriteBackScriptRunner> feedUpdaterProvider;
  private final a<OfflineSyncManager> feedRepositoryProvider;
  private final a<FileVault> fileStorageProvider;

  /**
   * The provider order mirrors the OfflineAttachmentRepository constructor. newInstance passes the
   * values through in that same order, so a reorder must be made in all three places.
   */
  public OfflineAttachmentRepositoryFactory(
      a<OfflineDocumentDao> databaseProvider, a<OfflineAttachmentStore> attachmentCacheProvider,
      a<PendingOfflineAttachmentSyncManager> syncManagerProvider, a<Resources> resourcesProvider,
      a<WriteBackScriptRunner> feedUpdaterProvider, a<OfflineSyncManager> feedRepositoryProvider,
      a<FileVault> fileStorageProvider) {
    this.databaseProvider = databaseProvider;
    this.attachmentCacheProvider = attachmentCacheProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.feedUpdaterProvider = feedUpdaterProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public OfflineAttachmentRepository get() {
    // Every provider is asked on each get, including fileStorageProvider.
    return newInstance(databaseProvider.get(), attachmentCacheProvider.get(), syncManagerProvider.get(), resourcesProvider.get(), feedUpdaterProvider.get(), feedRepositoryProvider.get(), fileStorageProvider.get());
  }

  public static OfflineAttachmentRepositoryFactory create(
      a<OfflineDocumentDao> databaseProvider, a<OfflineAttachmentStore> attachmentCacheProvider,
      a<PendingOfflineAttachmentSyncManager> syncManagerProvider, a<Resources> resourcesProvider,
      a<WriteBackScriptRunner> feedUpdaterProvider, a<OfflineSyncManager> feedRepositoryProvider,
      a<FileVault> fileStorageProvider) {
    return new OfflineAttachmentRepositoryFactory(databaseProvider, attachmentCacheProvider, syncManagerProvider, resourcesProvider, feedUpdaterProvider, feedRepositoryProvider, fileStorageProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the repository without going through
   * providers.
   */
  public static OfflineAttachmentRepository newInstance(OfflineDocumentDao database,
      OfflineAttachmentStore attachmentCache, PendingOfflineAttachmentSyncManager syncManager,
      Resources resources, WriteBackScriptRunner feedUpdater, OfflineSyncManager feedRepository,
      FileVault fileStorage) {
    return new OfflineAttachmentRepository(database, attachmentCache, syncManager, resources, feedUpdater, feedRepository, fileStorage);
  }
}
