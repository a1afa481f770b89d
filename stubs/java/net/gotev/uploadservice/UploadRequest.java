// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice; the served 3.3 is built on the old support library and
// uploadservice-okhttp is not served) (not served by the registries here): only the members this app calls. Uploads run
// on a background thread through the HTTP stack set in UploadService.HTTP_STACK; the delegate is called on the main
// thread. No progress notification is shown.
package net.gotev.uploadservice;

import android.content.Context;

import java.util.UUID;

/** An upload to a server URL, with its delegate and notification settings. */
public abstract class UploadRequest<B extends UploadRequest<B>> {

    protected final Context context;
    protected final String uploadId;
    protected final String serverUrl;
    protected UploadStatusDelegate delegate;
    protected UploadNotificationConfig notificationConfig;

    /** A null or empty uploadId gets a random one. */
    public UploadRequest(Context context, String uploadId, String serverUrl) {
        if (serverUrl == null || serverUrl.isEmpty()) {
            throw new IllegalArgumentException("Server URL cannot be null or empty");
        }
        this.context = context;
        this.uploadId = uploadId == null || uploadId.isEmpty() ? UUID.randomUUID().toString() : uploadId;
        this.serverUrl = serverUrl;
    }

    @SuppressWarnings("unchecked")
    protected final B self() {
        return (B) this;
    }

    public B setNotificationConfig(UploadNotificationConfig config) {
        this.notificationConfig = config;
        return self();
    }

    public B setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
        return self();
    }

    /** Starts the upload in the background and returns its id. */
    public String startUpload() {
        start();
        return uploadId;
    }

    protected abstract void start();
}
