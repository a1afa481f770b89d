/*
 * Sends a file as a binary HTTP body through the gotev upload service, running over the given
 * OkHttp client. The constructor sets the service's static namespace and HTTP stack, so every
 * upload in the process shares these settings. upload builds the request and attaches a status
 * delegate that clears the upload's notification and forwards results to the optional EventLogger.
 * It then starts the request and returns its upload id, which cancelUpload accepts.
 */
package com.zennetec.sdk.utils;

import android.app.NotificationManager;
import android.content.Context;

import com.zennetec.sdk.network.EventLogger;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.io.File;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadService;

public class UploadHelper {

  private Context context;
  private net.gotev.uploadservice.UploadStatusDelegate uploader;

  UploadHelper(Context context, okhttp3.OkHttpClient client) {
    this.context = context;

    configure(client);
  }

  private void configure(okhttp3.OkHttpClient client) {
    // These are static fields, so constructing another UploadHelper overwrites them for all later
    // uploads.
    UploadService.NAMESPACE = "com.zennetec.sdk";

    UploadService.HTTP_STACK = new net.gotev.uploadservice.okhttp.OkHttpStack(client);
  }

  private void cancelNotification(Context context, int uploadId) {
    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (nm != null) {
      nm.cancel(uploadId);
    }
  }

  public void cancelUpload(String id) {
    timber.log.Timber.e("Attempt to cancel upload %s", id);
    UploadService.stopUpload(id);
  }

  public String upload(UrlModel model, File file, String fileName, String contentType, EventLogger eventLogger) throws Exception {
    // Add the file name as a query param in the URL
    String url = String.format("%s&file_name=%s", model.getFullUrl(), android.net.Uri.encode(fileName));

    net.gotev.uploadservice.BinaryUploadRequest request = new net.gotev.uploadservice.BinaryUploadRequest(context, url);
    request.setFileToUpload(file.getAbsolutePath());
    request = (net.gotev.uploadservice.BinaryUploadRequest) request.addHeader("Content-Type", contentType);
    request.setNotificationConfig(new UploadNotificationConfig());

    // The delegate is also stored in the uploader field, which each call to upload replaces.
    request.setDelegate(uploader = new net.gotev.uploadservice.UploadStatusDelegate() {

      @Override
      public void onCancelled(final Context context, final UploadInfo info) {
        timber.log.Timber.e("File upload canceled for %s", info.getUploadId());

        // cancel the notification
        cancelNotification(context, info.getNotificationID());
      }


      @Override
      public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        timber.log.Timber.d("File upload completed for %s", uploadInfo.getUploadId());

        cancelNotification(context, uploadInfo.getNotificationID());

        if (eventLogger != null) {
          // Reports the first successfully uploaded file together with the server's response body.
          eventLogger.logMessage(uploadInfo.getSuccessfullyUploadedFiles().get(0), serverResponse.getBodyAsString());
        }
      }

      @Override
      public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception e) {
        timber.log.Timber.d("File upload error for %s", uploadInfo.getUploadId());

        cancelNotification(context, uploadInfo.getNotificationID());
        if (eventLogger != null) {
          // Errors are reported against the local file path, not the upload id.
          eventLogger.logError(file.getAbsolutePath(), e);
        }
      }

      @Override
      public void onProgress(Context context, UploadInfo uploadInfo) {
        if (eventLogger != null) {
          // Forwards the progress percentage, from 0 to 100, to onStatusCode.
          eventLogger.onStatusCode(uploadInfo.getProgressPercent());
        }
      }

    });

    return request.startUpload();
  }
}
