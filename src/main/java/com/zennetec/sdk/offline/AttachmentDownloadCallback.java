/*
 * Reports the outcome of one attachment download to an RxJava Completable. On success it records
 * the attachment's full URL, its local file name and the response's content type in the owner's
 * database, then completes. On failure, or when no content type came back, it deletes the file
 * from the "offline" storage area and signals the error.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.network.ResultCallback;
import com.zennetec.sdk.offline.db.entity.OfflineFileEntity;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

import io.reactivex.CompletableEmitter;

import java.io.FileNotFoundException;
import java.util.Map;

import timber.log.Timber;

class AttachmentDownloadCallback implements ResultCallback<Map<String, String>> {
    final OfflineAttachmentStore owner;
    final AttachmentActivityModel attachment;
    final String fileName;
    final CompletableEmitter emitter;

    AttachmentDownloadCallback(OfflineAttachmentStore owner, AttachmentActivityModel attachment, String fileName, CompletableEmitter emitter) {
        this.owner = owner;
        this.attachment = attachment;
        this.fileName = fileName;
        this.emitter = emitter;
    }

    @Override // com.zennetec.sdk.network.ResultCallback
    public void onFailure(Exception e) {
        try {
            // Removes the partly written file. A file that was never created raises
            // FileNotFoundException, which is ignored so the original error still reaches the
            // emitter.
            owner.fileStorage.delete("offline", fileName);
        } catch (FileNotFoundException fe) {
        }
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }

    @Override // com.zennetec.sdk.network.ResultCallback
    public void onSuccess(Map<String, String> headers) {
        // Null headers are handled like a missing content type, so they also go through onFailure
        // and delete the file.
        if (headers == null || headers.get("Content-type") == null) {
            onFailure(new Exception("Null content type; unsure how to handle"));
            return;
        }
        String contentType = headers.get("Content-type");
        owner.database.updateDocumentRecord(new OfflineFileEntity(attachment.getUrl().getFullUrl(), fileName, contentType));
        Timber.d("Finished downloading %s, Content type %s, storing as %s", attachment.getUrl().getFullUrl(), headers, fileName);
        emitter.onComplete();
    }

    @Override // com.zennetec.sdk.network.ResultCallback
    public void onStatusCode(int code) {
    }
}
