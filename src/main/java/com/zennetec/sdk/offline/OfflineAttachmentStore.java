/*
 * Keeps downloaded attachments in the file vault's "offline" area and tracks them through the
 * document DAO. Downloads are filtered first: duplicate URLs, files already stored with a size
 * within tolerance, and URLs outside baseUrl are dropped. The remaining files are fetched one
 * after another through the RestClient, each with a new temp file name. Two cleanup paths exist:
 * removeOldAttachments deletes records whose ids the server no longer lists, and
 * removeUnreferencedAttachments deletes prefixed files whose names match no record id.
 */
package com.zennetec.sdk.offline;

import androidx.core.util.Pair;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.offline.db.entity.OfflineFileEntity;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.TempFileHelper;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class OfflineAttachmentStore {
    OfflineDocumentDao database;
    FileVault fileStorage;
    private TempFileHelper sizeChecker;
    private RestClient client;
    private String baseUrl;

    public OfflineAttachmentStore(OfflineDocumentDao database, RestClient client,
                                  TempFileHelper sizeChecker, FileVault fileStorage, String baseUrl) {
        this.database = database;
        this.client = client;
        this.sizeChecker = sizeChecker;
        this.fileStorage = fileStorage;
        this.baseUrl = baseUrl;
    }

    // region Public

    public void clearCache() {
        fileStorage.clearTempFiles();
    }

    public Completable downloadAttachment(final AttachmentActivityModel attachment) {
        // A null attachment fails right away with DownloadCanceledException instead of reaching
        // the client.
        if (attachment == null) {
            return Completable.error(new OfflineSyncManager.DownloadCanceledException());
        }

        // The temp name is made once when the Completable is built, so every subscription to the
        // returned Completable passes the same name.
        final String tempFilePrefix = getAttachmentPrefix();
        // The request starts only on subscription; AttachmentDownloadCallback receives the emitter
        // and ends the Completable.
        Completable result = Completable.create(e -> client.downloadFile(attachment.getUrl(),
                new AttachmentDownloadCallback(this, attachment, tempFilePrefix, e),
                "offline", tempFilePrefix));
        return result;
    }

    /**
     * Emits (index, total) pairs, one after each download. For three downloadable items it emits
     * (0,3), (1,3), (2,3), so the last index is total minus one. An empty or fully filtered list
     * completes without emitting.
     */
    public Observable<Pair<Integer, Integer>> downloadAttachments(List<AttachmentActivityModel> attachments) {
        // Filtering runs synchronously on the calling thread, with blocking database reads, before
        // subscribeOn takes effect.
        final List<AttachmentActivityModel> filteredList = filterDownloadable(attachments);

        Observable<Pair<Integer, Integer>> counts = Observable.range(0, filteredList.size())
                .map(i -> new Pair<>(i, filteredList.size()));

        // zipWith pairs each attachment with its counter in order, and subscribeOn moves the
        // blocking downloads onto the io scheduler.
        return Observable.fromIterable(filteredList)
                .zipWith(counts, Pair::new)
                .map(zip -> {
                    final AttachmentActivityModel item = zip.first;
                    final Pair<Integer, Integer> countPair = zip.second;

                    // The download is awaited before its pair is emitted, and onErrorComplete
                    // turns a failed download into completion, so one failure still emits its pair
                    // and does not stop the rest.
                    Completable cached = this.downloadAttachment(item);
                    // wait for this download before emitting its progress
                    cached.onErrorComplete().blockingAwait();
                    return countPair;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Every temp name starts with "offline_attachments_", which is the prefix
     * removeUnreferencedAttachments checks before deleting a file.
     */
    public String getAttachmentPrefix() {
        return sizeChecker.createTempFileName("offline_attachments_");
    }

    public String getLocalPath(String fileUrl) {
        String path = database.getDocumentJsonById(fileUrl);
        // Returns the stored path only if the file is also present in the vault; a missing record
        // or a missing file both give null.
        return path != null && fileStorage.exists("offline", path) ? path : null;
    }

    public long getCacheSize() {
        // Delegates the whole computation to sizeChecker over the vault.
        return sizeChecker.getCacheTimestamp(fileStorage);
    }

    /**
     * Returns null when there is no record, when the file is absent, or when any exception occurs.
     * Otherwise the file is decrypted to a temp file and returned as an open stream that the
     * caller must close.
     */
    public MimeContentInfo openAttachment(final String fileUrl) {
        try {
            final OfflineFileEntity entity = database.getDocumentRecord(fileUrl);
            if (entity != null) {
                final String localFilename = entity.getLocalFilename();

                if (fileStorage.exists("offline", localFilename)) {
                    // Reads go through a decrypted temp copy, not the stored file.
                    File decrypted = fileStorage.decryptToTemp("offline", localFilename);
                    return new MimeContentInfo(new FileInputStream(decrypted), entity.getMimeType());
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public Completable removeUnreferencedAttachments() {
        // The scan is deferred until subscription, so the id list and the file listing reflect
        // that moment.
        Completable result = Completable.fromAction(() -> {
            Timber.d("Removing unreferenced attachments");
            List<String> keyList = database.getAllDocumentIds();

            File[] files = fileStorage.listFiles2("offline");

            // With no files in the vault there is nothing to compare, so the scan returns early.
            if (files.length == 0) {
                return;
            }

            for(File file : files) {
                // A file is removed only when both conditions hold, so files without the prefix
                // are always kept even when no record refers to them.
                if (!keyList.contains(file.getName()) && file.getName().startsWith("offline_attachments_")) {
                    Timber.d("Removing unreferenced attachment %s", file.getName());
                    file.delete();
                }
            }

        });
        return result;
    }

    /**
     * Deletes device records whose ids are absent from the server list. With device ids [a, b, c]
     * and server URLs [b], it removes a and c; an empty server list removes every record. Only
     * database rows are deleted here.
     */
    public Completable removeOldAttachments(final List<AttachmentActivityModel> attachmentsOnServer) {
        Timber.d("Removing old attachments");
        // This log line runs when the method is called, not when the Completable is subscribed.
        return Flowable.fromIterable(attachmentsOnServer)
                .distinct(attachment -> attachment.getUrl().getFullUrl())
                .map(attachment -> attachment.getUrl().getFullUrl())
                .toList()
                .zipWith(database.observeDocumentIds(), (onServer, onDevice) -> {
                    // Copies the device ids before removeAll so the list the DAO returned is not
                    // modified.
                    final List<String> filesToRemove = new ArrayList<>(onDevice);
                    filesToRemove.removeAll(onServer);
                    return filesToRemove;
                })
                .flattenAsFlowable(filesToRemove -> filesToRemove)
                .flatMapCompletable(filename -> {
                    Timber.d("Removing old attachment %s", filename);
                    // The delete runs synchronously inside the mapper, and the Completable it
                    // returns is already complete.
                    database.deleteDocumentByKey(filename);
                    return Completable.complete();
                });
    }

    //region Private

    private boolean isAlreadyDownloaded(AttachmentActivityModel attachment, String localPath) {
        // Without a stored path or without the file in the vault, the attachment counts as not
        // downloaded.
        if (localPath != null && fileStorage.exists("offline", localPath)) {
            long storedSize = 0;
            try {
                storedSize = fileStorage.getStoredSize("offline", localPath);
            } catch (FileNotFoundException e) {
                Timber.e(e);
                // A file that vanishes between the exists check and the size read is treated as
                // not downloaded, so it will be fetched again.
                return false;
            }
            // An empty stored file never counts as downloaded; otherwise sizeChecker decides
            // whether the stored size is close enough to the expected size.
            if (storedSize > 0 && sizeChecker.isWithinTolerance(attachment.getFileSize(), storedSize)) {
                Timber.d("Already have %s, not downloading again", attachment.getUrl().getFullUrl());
                return true;
            }
        }
        return false;
    }

    private List<AttachmentActivityModel> filterDownloadable(List<AttachmentActivityModel> list) {
        // Keeps the first attachment for each full URL, then drops those already stored and those
        // outside baseUrl; blockingGet makes the result available immediately.
        return Flowable.fromIterable(list)
                .distinct(attachment -> attachment.getUrl().getFullUrl())
                .filter(attachment -> !isAlreadyDownloaded(attachment, database.getDocumentJsonById(attachment.getUrl().getFullUrl())) && isInBaseUrl(attachment))
                .toList()
                .blockingGet();
    }

    private boolean isInBaseUrl(AttachmentActivityModel attachment) {
        // This is a plain string prefix test, with no URL parsing.
        return attachment.getUrl().getFullUrl().startsWith(baseUrl);
    }

    // endregion
    // endregion

    /**
     * The lambda body ListMapper reaches: returns the list unchanged.
     */
    static Iterable asIterable(List list) throws Exception {
        return list;
    }
}
