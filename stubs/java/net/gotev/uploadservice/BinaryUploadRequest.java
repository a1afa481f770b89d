// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice; the served 3.3 is built on the old support library and
// uploadservice-okhttp is not served) (not served by the registries here): only the members this app calls. Uploads run
// on a background thread through the HTTP stack set in UploadService.HTTP_STACK; the delegate is called on the main
// thread. No progress notification is shown.
package net.gotev.uploadservice;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;

/** Uploads one file as the raw request body. */
public class BinaryUploadRequest extends HttpUploadRequest<BinaryUploadRequest> {

    private File file;

    public BinaryUploadRequest(Context context, String uploadId, String serverUrl) {
        super(context, uploadId, serverUrl);
    }

    public BinaryUploadRequest(Context context, String serverUrl) {
        this(context, null, serverUrl);
    }

    /** Throws FileNotFoundException when there is no such file. */
    public BinaryUploadRequest setFileToUpload(String path) throws FileNotFoundException {
        File candidate = new File(path);
        if (!candidate.exists()) {
            throw new FileNotFoundException("Could not find file at path: " + path);
        }
        this.file = candidate;
        return this;
    }

    @Override
    protected void start() {
        if (file == null) {
            throw new IllegalArgumentException("Set the file to be used in the request body first!");
        }
        UploadService.startUpload(context, uploadId, method, serverUrl, headers, file, delegate);
    }
}
