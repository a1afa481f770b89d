package com.zennetec.sdk.offline;

import com.zennetec.sdk.network.EventLogger;
import com.zennetec.sdk.offline.db.entity.UrlOutboxItem;

import e.b.c_2;

import java.io.File;

import l.a.a;

/**
 * The temp file is deleted on both error and completion, before the callback runs, so it never
 * outlives the upload.
 */
class AttachmentUploadListener implements EventLogger {
  final PendingOfflineAttachmentSyncManager manager;
  final UrlOutboxItem attachmentItem;
  final File tempFile;
  final c_2 callback;

  AttachmentUploadListener(PendingOfflineAttachmentSyncManager manager, UrlOutboxItem attachmentItem, File tempFile, c_2 callback) {
    this.manager = manager;
    this.attachmentItem = attachmentItem;
    this.tempFile = tempFile;
    this.callback = callback;
  }

  @Override
  public void onStatusCode(int statusCode) {
    a.a("Uploading to %s, %d%% complete",
            attachmentItem.getUrl().getRedirectURL(), statusCode);
  }

  @Override
  public void logError(String s, Exception e) {
    a.b(e, "Uploading %s, error thrown!",
            attachmentItem.getUrl().getRedirectURL());
    tempFile.delete();
    // The error carries the attachment item so the receiver can tell which upload failed.
    callback.onError(manager.new AttachmentUploadException(attachmentItem));
  }

  @Override
  public void logMessage(String type, String response) {
    a.a("Uploading %s, complete",
            attachmentItem.getUrl().getRedirectURL());
    tempFile.delete();
    callback.onComplete();
  }
}
