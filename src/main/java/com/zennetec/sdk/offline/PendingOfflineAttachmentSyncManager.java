/*
 * Uploads the pending offline attachments kept in OfflineDocumentDao, one after another.
 * syncAttachments lists the outbox items and, for each one, looks up its file entity by endpoint.
 * It gets the local path from OfflineAttachmentStore and decrypts the file to a temp copy with
 * FileVault. RestClient.uploadFile then sends it, with an AttachmentUploadListener that holds the
 * emitter. A successful item is removed, and a failed item is marked SYNC_ERROR while the run goes
 * on. At the end, any documents still stored make the whole sync fail.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.offline.db.entity.OfflineFileEntity;
import com.zennetec.sdk.offline.db.entity.UrlOutboxItem;
import com.zennetec.sdk.utils.FileVault;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.io.File;
import java.util.List;

/**
 * Class used to upload any offline attachments that haven't been synced.
 *
 */
public class PendingOfflineAttachmentSyncManager {

    /**
     * This inner exception carries the failed item, so handleUploadFailure can mark that exact
     * item in the database.
     */
    public class AttachmentUploadException extends Exception {
        public UrlOutboxItem item;
        public AttachmentUploadException(UrlOutboxItem item) {
            super("Error uploading attachment");
            this.item = item;
        }
    }

    final private OfflineDocumentDao offlineDatabase;
    final private RestClient fileUploader;
    final private OfflineAttachmentStore keyResolver;
    private FileVault fileManager;

    public PendingOfflineAttachmentSyncManager(OfflineDocumentDao offlineDatabase, RestClient fileUploader,
                                        OfflineAttachmentStore keyResolver, FileVault fileManager) {
        this.offlineDatabase = offlineDatabase;
        this.fileUploader = fileUploader;
        this.keyResolver = keyResolver;
        this.fileManager = fileManager;
    }

    private Completable checkSyncFailures(){
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                offlineDatabase.countDocuments();
            }
        }).andThen(offlineDatabase.countDocuments().flatMapCompletable(new Function<Integer, CompletableSource>() {
            @Override
            public CompletableSource apply(Integer integer) {
                // For example, if two items failed and stayed stored, the count is 2 and the sync
                // ends in error; a count of 0 completes it.
                if (integer > 0) {
                    return Completable.error(new Exception("Some offline attachment items failed to sync"));
                } else {
                    return Completable.complete();
                }
            }
        }));
    }

    /**
     * Only AttachmentUploadException updates the database, setting the detail to "Error uploading
     * attachment" and the state to SYNC_ERROR. Every throwable, that one included, is turned into
     * completion so the next item still uploads.
     */
    private CompletableSource handleUploadFailure(Throwable throwable) {
        if (throwable instanceof AttachmentUploadException) {
            timber.log.Timber.d("AttachmentUploadException, updating item in database to show error state");
            AttachmentUploadException syncError = (AttachmentUploadException)throwable;
            syncError.item.setDetail(syncError.getMessage());
            syncError.item.setState(SyncStatus.SYNC_ERROR);
            offlineDatabase.updateDocument(syncError.item);
        }
        return Completable.complete();
    }

    private Completable uploadAttachment(final UrlOutboxItem attachmentItem) {
        // The lookup runs on each subscription. Because the emitter goes to
        // AttachmentUploadListener, this Completable finishes only when the listener signals it.
        Completable uploadSingleAttachment = Completable.create(emitter -> {
                timber.log.Timber.d("About to upload to sync entity with id %s type %s",
                        attachmentItem.getId().id, attachmentItem.getId().type.toString());

                OfflineFileEntity attachmentFile = offlineDatabase.getDocumentByKey(attachmentItem.getEndpoint());
                if (attachmentFile != null){

                    // A missing entity or local path fails with AttachmentUploadException, so the
                    // item is marked SYNC_ERROR instead of removed.
                    String fileName = keyResolver.getLocalPath(attachmentFile.getKey());
                    if (fileName != null) {

                        timber.log.Timber.d("About to upload to %s", attachmentItem.getUrl().getRedirectURL());
                        // The decrypted temp file is given to the listener as well as to the
                        // upload call.
                        final File file =fileManager.decryptToTemp("offline", fileName);
                        fileUploader.uploadFile(attachmentItem.getUrl(),
                                file,
                                attachmentItem.getQuery(),
                                attachmentFile.getMimeType(),
                                new AttachmentUploadListener(PendingOfflineAttachmentSyncManager.this, attachmentItem,file, emitter));
                    } else {
                        timber.log.Timber.e("File to upload doesn't exist for key %s", attachmentItem.getEndpoint());
                        emitter.onError(new AttachmentUploadException(attachmentItem));
                    }
                } else {
                    // something is wrong in the database - the document to upload could not be found.
                    timber.log.Timber.e("Attachment entity null for key %s", attachmentItem.getEndpoint());
                    emitter.onError(new AttachmentUploadException(attachmentItem));
                }
        });

        return uploadSingleAttachment;
    }

    /**
     * Begin syncing all the attachments that need uploading
     */
    public Completable syncAttachments() {
        // listDocuments yields one list, and flattenAsFlowable with SyncListValidator turns it
        // into single items. concatMapCompletable uploads them in order, so the next upload starts
        // only after the previous one has completed or been handled.
        Completable uploadResult = offlineDatabase.listDocuments().doOnSuccess(items -> timber.log.Timber.d("About to upload %d offline attachments", items.size())
        ).flattenAsFlowable(SyncListValidator.INSTANCE).concatMapCompletable(new Function<UrlOutboxItem, CompletableSource>() {
            @Override
            public CompletableSource apply(final UrlOutboxItem attachmentItem) {
                return uploadAttachment(attachmentItem).doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // The outbox entry is removed only after its upload completes
                        // successfully.
                        offlineDatabase.removeDocument(attachmentItem);
                    }
                }).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable throwable) {
                        return handleUploadFailure(throwable);
                    }
                });
            }
        }).andThen(checkSyncFailures());

        // checkSyncFailures runs only after every item has been processed, so the result reports
        // whether any items are still left.
        return uploadResult;
    }

    static Iterable asIterable(List list) throws Exception {
        return list;
    }

}
