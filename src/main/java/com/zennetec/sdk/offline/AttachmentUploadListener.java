/*
 * Receives the events of one attachment upload as an EventLogger and turns them into the outcome
 * of an RxJava Completable. Progress calls only log. An error call deletes the temporary file and
 * fails the emitter with the manager's AttachmentUploadException for this item. A message call
 * deletes the file and completes the emitter.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.network.EventLogger;
import com.zennetec.sdk.offline.db.entity.UrlOutboxItem;

import io.reactivex.CompletableEmitter;

import java.io.File;

import timber.log.Timber;

class AttachmentUploadListener implements EventLogger {
  final PendingOfflineAttachmentSyncManager manager;
  final UrlOutboxItem attachmentItem;
  final File tempFile;
  final CompletableEmitter callback;

  AttachmentUploadListener(PendingOfflineAttachmentSyncManager manager, UrlOutboxItem attachmentItem, File tempFile, CompletableEmitter callback) {
    this.manager = manager;
    this.attachmentItem = attachmentItem;
    this.tempFile = tempFile;
    this.callback = callback;
  }

  @Override
  public void onStatusCode(int statusCode) {
    // The int argument is printed as the percentage next to the item's redirect URL; nothing else
    // reacts to it.
    Timber.d("Uploading to %s, %d%% complete",
            attachmentItem.getUrl().getRedirectURL(), statusCode);
  }

  @Override
  public void logError(String s, Exception e) {
    Timber.d(e, "Uploading %s, error thrown!",
            attachmentItem.getUrl().getRedirectURL());
    tempFile.delete();
    // The exception is an inner-class instance bound to this listener's manager and carries the
    // failed outbox item.
    callback.onError(manager.new AttachmentUploadException(attachmentItem));
  }

  @Override
  public void logMessage(String type, String response) {
    Timber.d("Uploading %s, complete",
            attachmentItem.getUrl().getRedirectURL());
    tempFile.delete();
    callback.onComplete();
  }
}
