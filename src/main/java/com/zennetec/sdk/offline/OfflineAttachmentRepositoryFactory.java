/*
 * Dagger factory that builds an OfflineAttachmentRepository from seven providers, one for each
 * constructor argument. get() pulls a value from every provider on each call and hands them to
 * newInstance, which calls the constructor in the same argument order. create() only wraps the
 * providers; nothing is resolved until get() is called.
 */
package com.zennetec.sdk.offline;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

public final class OfflineAttachmentRepositoryFactory implements Factory<OfflineAttachmentRepository> {
  /**
   * Each field holds a provider rather than a value, so dependencies are looked up when get()
   * runs, not when the factory is built.
   */
  private final Provider<OfflineDocumentDao> databaseProvider;
  private final Provider<OfflineAttachmentStore> attachmentCacheProvider;
  private final Provider<PendingOfflineAttachmentSyncManager> syncManagerProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<WriteBackScriptRunner> feedUpdaterProvider;
  private final Provider<OfflineSyncManager> feedRepositoryProvider;
  private final Provider<FileVault> fileStorageProvider;

  public OfflineAttachmentRepositoryFactory(
      Provider<OfflineDocumentDao> databaseProvider, Provider<OfflineAttachmentStore> attachmentCacheProvider,
      Provider<PendingOfflineAttachmentSyncManager> syncManagerProvider, Provider<Resources> resourcesProvider,
      Provider<WriteBackScriptRunner> feedUpdaterProvider, Provider<OfflineSyncManager> feedRepositoryProvider,
      Provider<FileVault> fileStorageProvider) {
    this.databaseProvider = databaseProvider;
    this.attachmentCacheProvider = attachmentCacheProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.feedUpdaterProvider = feedUpdaterProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    // The file-vault provider is stored and resolved like the others so that the constructor's
    // seventh argument is always supplied.
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public OfflineAttachmentRepository get() {
    // Builds a new repository on every call, so whether callers share one instance is decided by
    // the provider values and the component, not by this factory.
    return newInstance(databaseProvider.get(), attachmentCacheProvider.get(), syncManagerProvider.get(), resourcesProvider.get(), feedUpdaterProvider.get(), feedRepositoryProvider.get(), fileStorageProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it performs no checks and resolves no
   * provider.
   */
  public static OfflineAttachmentRepositoryFactory create(
      Provider<OfflineDocumentDao> databaseProvider, Provider<OfflineAttachmentStore> attachmentCacheProvider,
      Provider<PendingOfflineAttachmentSyncManager> syncManagerProvider, Provider<Resources> resourcesProvider,
      Provider<WriteBackScriptRunner> feedUpdaterProvider, Provider<OfflineSyncManager> feedRepositoryProvider,
      Provider<FileVault> fileStorageProvider) {
    return new OfflineAttachmentRepositoryFactory(databaseProvider, attachmentCacheProvider, syncManagerProvider, resourcesProvider, feedUpdaterProvider, feedRepositoryProvider, fileStorageProvider);
  }

  /**
   * Builds a repository directly from resolved values, without any provider; the argument order
   * must match the repository constructor exactly.
   */
  public static OfflineAttachmentRepository newInstance(OfflineDocumentDao database,
      OfflineAttachmentStore attachmentCache, PendingOfflineAttachmentSyncManager syncManager,
      Resources resources, WriteBackScriptRunner feedUpdater, OfflineSyncManager feedRepository,
      FileVault fileStorage) {
    return new OfflineAttachmentRepository(database, attachmentCache, syncManager, resources, feedUpdater, feedRepository, fileStorage);
  }
}
