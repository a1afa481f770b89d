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
  private net.gotev.uploadservice.i_2 uploader;

  /**
   * Package-private, and each construction reconfigures the shared UploadService statics.
   */
  UploadHelper(Context context, i.y client) {
    this.context = context;

    configure(client);
  }

  private void configure(i.y client) {
    // These are static fields, so each UploadHelper constructed overwrites them for every upload
    // in the process.
    UploadService.n = "com.zennetec.sdk";

    UploadService.o = new net.gotev.uploadservice.l.b_2(client);
  }

  private void cancelNotification(Context context, int uploadId) {
    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (nm != null) {
      nm.cancel(uploadId);
    }
  }

  public void cancelUpload(String id) {
    l.a.a.c("Attempt to cancel upload %s", id);
    UploadService.l(id);
  }

  public String upload(UrlModel model, File file, String fileName, String contentType, EventLogger eventLogger) throws Exception {
    // Add the file name as a query param in the URL
    String url = String.format("%s&file_name=%s", model.getFullUrl(), fileName);

    net.gotev.uploadservice.a request = new net.gotev.uploadservice.a(context, url);
    request.h(file.getAbsolutePath());
    request = (net.gotev.uploadservice.a) request.g("Content-Type", contentType);
    request.e(new UploadNotificationConfig());

    // The listener is stored in uploader, so each upload call replaces the previously stored one.
    request.d(uploader = new net.gotev.uploadservice.i_2() {

      @Override
      public void a(final Context context, final UploadInfo info) {
        l.a.a.c("File upload canceled for %s", info.h());

        // cancel the notification
        cancelNotification(context, info.c());
      }


      @Override
      public void b(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        l.a.a.a("File upload completed for %s", uploadInfo.h());

        cancelNotification(context, uploadInfo.c());

        if (eventLogger != null) {
          eventLogger.logMessage(uploadInfo.e().get(0), serverResponse.a());
        }
      }

      @Override
      public void c(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception e) {
        l.a.a.a("File upload error for %s", uploadInfo.h());

        cancelNotification(context, uploadInfo.c());
        if (eventLogger != null) {
          // Failures are logged against the local file path, not the upload.
          eventLogger.logError(file.getAbsolutePath(), e);
        }
      }

      @Override
      public void d(Context context, UploadInfo uploadInfo) {
        if (eventLogger != null) {
          eventLogger.onStatusCode(uploadInfo.d());
        }
      }

    });

    return request.f();
  }
}
