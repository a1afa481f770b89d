package com.zennetec.sdk.offline;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.R;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.offline.db.entity.OfflineAlpFeedEntity;
import com.zennetec.sdk.offline.db.entity.OfflineFileEntity;
import com.zennetec.sdk.offline.db.entity.UrlOutboxItem;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.FileVault;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * Stores attachment upload requests
 */
public class OfflineAttachmentRepository {
  private final OfflineDocumentDao database;
  private final OfflineAttachmentStore attachmentCache;
  private final PendingOfflineAttachmentSyncManager syncManager;
  private final Resources resources;
  private final WriteBackScriptRunner feedUpdater;
  private final OfflineSyncManager feedRepository;

  public OfflineAttachmentRepository(OfflineDocumentDao database, OfflineAttachmentStore attachmentCache,
                              PendingOfflineAttachmentSyncManager syncManager, Resources resources,
                              WriteBackScriptRunner feedUpdater, OfflineSyncManager feedRepository,
                              FileVault fileStorage) {
    this.database = database;
    this.attachmentCache = attachmentCache;
    this.syncManager = syncManager;
    this.resources = resources;
    this.feedUpdater = feedUpdater;
    this.feedRepository = feedRepository;
  }

  /**
   * Generate an id for a local attachment
   */
  private String newLocalAttachmentId() {
    // A random UUID means two queued attachments do not share an id in practice.
    final String uuid = UUID.randomUUID().toString();
    return "localOfflineAttachment-" + uuid;
  }

  public void clearAll() {
    database.clearDocumentCache();
  }

  public void removeAttachment(int id) {
    database.deleteDocumentById(id);
  }

  public String getLocalPath(String inlineUrl) {
    return attachmentCache.getLocalPath(inlineUrl);
  }

  public LiveData<List<UrlOutboxItem>> getPendingAttachments() {
    return database.observeDocuments();
  }

  public Single<Integer> countPendingAttachments() {
    return database.countDocuments();
  }

  /**
   * Queue an attachment for eventual upload.
   *
   * @param contentData The local file path of the attachment
   * @param length The length of the attachment data
   * @param contentType The content type of the attachment
   * @param originalUrl The original URL
   * @param actionModel The write-back model to use for modifying documents / alp feeds
   * @return A completable that will complete if the attachment is successfully queued up, if not,
   *         throw an error
   */
  public Completable queueAttachmentUpload(final String contentData, final long length, final String contentType,
                                           final UrlModel originalUrl, final ActionMetadataModel actionModel) {
    // The file record and the outbox item are written before actionModel is checked. A null
    // actionModel therefore still leaves the attachment queued even though the result is an error.
    final Single<DocumentRepositoryProvider> makeProvider = Single.fromCallable(() -> {
      // make new attachment id
      String localId = newLocalAttachmentId();
      UrlModel localUrl = new UrlModel(localId, true, true);
      OfflineFileEntity file = new OfflineFileEntity(localUrl.getFullUrl(), contentData, contentType);
      database.updateDocumentRecord(file);
      UrlOutboxItem attachment = new UrlOutboxItem(file, originalUrl,
          new Date(), resources.getString(R.string.offline_attachment_upload_action), contentData,
          SyncStatus.NOT_SYNCED);
      database.updateDocument(attachment);
      // Documents are rewritten using the local id and the original URL's redirect URL.
      return (new DocumentRepositoryProvider(contentType, contentData, length, localId,
          originalUrl.getRedirectURL()));
    });

    return makeProvider.flatMapCompletable(repositoryProvider -> {
      if (actionModel == null) {
        // no write-back model at all
        return Completable.error(new Throwable("ActionMetadataModel null"));
      }

      // Offline documents are handled before ALP feeds.
      return updateDocuments(actionModel, repositoryProvider)
              .andThen(updateAlpFeeds(actionModel, repositoryProvider));
    });
  }

  /**
   * Sync all pending attachments with the server
   */
  public Completable syncPendingAttachments() {
    return syncManager.syncAttachments();
  }

  // region Private

  private Completable updateDocuments(ActionMetadataModel actionModel,
                      DocumentRepositoryProvider repositoryProvider) {

    // Runs the write-back script on every offline document. A document is saved under its old id
    // only when runPostAction produces a new document.
    return feedRepository.getPendingDocuments()
        // attempt to run the write-back on all the documents
        .flatMapCompletable(oldDocument -> feedUpdater
            .runPostAction(actionModel, oldDocument.getDocumentJson(), repositoryProvider)
            // if this doesn't throw, we have a document
            .flatMapCompletable(newDocument -> feedRepository.updateFeedRecord(oldDocument.getId(), newDocument)))
        .doOnComplete(() -> Timber.d("Finished updating offline documents after action"));
  }

  /**
   * Same as updateDocuments, but for ALP feeds. Each rewritten feed is saved as a new entity with
   * its old id and the flag set to false.
   */
  private Completable updateAlpFeeds(ActionMetadataModel actionModel, DocumentRepositoryProvider provider) {
    return feedRepository.getAlpFeeds()
        .flatMapCompletable(oldFeed -> feedUpdater.runPostAction(actionModel, oldFeed.getFeedJson(),
                provider)
            .flatMapCompletable(doc -> feedRepository.updateAlpFeed(new OfflineAlpFeedEntity(oldFeed.getId(), doc,
                    false))))
        .doOnComplete(() -> Timber.d(
            "Finished updating offline ALP feeds after action"));
  }

  // endregion
}
