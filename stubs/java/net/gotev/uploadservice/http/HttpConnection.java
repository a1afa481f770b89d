// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice; the served 3.3 is built on the old support library and
// uploadservice-okhttp is not served) (not served by the registries here): only the members this app calls. Uploads run
// on a background thread through the HTTP stack set in UploadService.HTTP_STACK; the delegate is called on the main
// thread. No progress notification is shown.
package net.gotev.uploadservice.http;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import net.gotev.uploadservice.ServerResponse;

/** One upload request: headers, then the file as the body; close() from another thread cancels it. */
public interface HttpConnection {

    /** Told how many bytes of the body have been written so far. */
    interface ProgressListener {
        void onBytesWritten(long written, long total);
    }

    HttpConnection setHeaders(Map<String, String> headers);

    ServerResponse getResponse(File body, ProgressListener listener) throws IOException;

    void close();
}
