/*
 * Runs the pending-file upload on an AsyncTask background thread, passing the session's screen
 * name. The params are ignored. Any exception becomes the task's result instead of propagating.
 */
package com.zennetec.analytics;

import android.os.AsyncTask;

final class UploadTask extends AsyncTask<Object, Integer, Exception> {
  @Override
  protected Exception doInBackground(Object... params) {
    try {
      PendingFileUploader.getInstance().sendMessage(AnalyticsSession.getInstance().getScreenName());
    } catch (Exception e) {
      return e;
    }
    return null;
  }
}
