// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice; the served 3.3 is built on the old support library and
// uploadservice-okhttp is not served) (not served by the registries here): only the members this app calls. Uploads run
// on a background thread through the HTTP stack set in UploadService.HTTP_STACK; the delegate is called on the main
// thread. No progress notification is shown.
package net.gotev.uploadservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import net.gotev.uploadservice.http.HttpConnection;
import net.gotev.uploadservice.http.HttpStack;
import net.gotev.uploadservice.okhttp.OkHttpStack;

/** Runs the uploads, one background thread each, and cancels them by id. */
public final class UploadService {

    /** The app's namespace, used to tell its uploads apart. */
    public static String NAMESPACE = "net.gotev";

    /** The HTTP stack every upload goes through. */
    public static HttpStack HTTP_STACK = new OkHttpStack();

    private static final Map<String, HttpConnection> uploadTasks = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> cancelled = new ConcurrentHashMap<>();
    private static final AtomicInteger notificationIncrementalId = new AtomicInteger(1234);
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private UploadService() {
    }

    /** Cancels the upload with this id; its delegate is told through onCancelled. */
    public static synchronized void stopUpload(String uploadId) {
        cancelled.put(uploadId, Boolean.TRUE);
        HttpConnection connection = uploadTasks.get(uploadId);
        if (connection != null) {
            connection.close();
        }
    }

    static void startUpload(Context context, String uploadId, String method, String url, Map<String, String> headers,
            File file, UploadStatusDelegate delegate) {
        UploadInfo info = new UploadInfo(uploadId, notificationIncrementalId.getAndIncrement());
        Handler main = new Handler(Looper.getMainLooper());
        cancelled.remove(uploadId);
        executor.execute(() -> {
            HttpConnection connection = null;
            try {
                connection = HTTP_STACK.createNewConnection(method, url);
                synchronized (UploadService.class) {
                    uploadTasks.put(uploadId, connection);
                    if (cancelled.containsKey(uploadId)) {
                        connection.close();
                    }
                }
                connection.setHeaders(headers);
                ServerResponse response = connection.getResponse(file, (written, total) -> {
                    info.setBytes(written, total);
                    UploadInfo progress = info.copy();
                    if (delegate != null) {
                        main.post(() -> delegate.onProgress(context, progress));
                    }
                });
                if (cancelled.containsKey(uploadId)) {
                    post(main, () -> delegate.onCancelled(context, info.copy()), delegate);
                } else if (response.getHttpCode() >= 200 && response.getHttpCode() < 400) {
                    info.getSuccessfullyUploadedFiles().add(file.getAbsolutePath());
                    UploadInfo done = info.copy();
                    post(main, () -> delegate.onCompleted(context, done, response), delegate);
                } else {
                    UploadInfo failed = info.copy();
                    post(main, () -> delegate.onError(context, failed, response, null), delegate);
                }
            } catch (IOException e) {
                UploadInfo failed = info.copy();
                if (cancelled.containsKey(uploadId)) {
                    post(main, () -> delegate.onCancelled(context, failed), delegate);
                } else {
                    post(main, () -> delegate.onError(context, failed, null, e), delegate);
                }
            } finally {
                uploadTasks.remove(uploadId);
                cancelled.remove(uploadId);
            }
        });
    }

    private static void post(Handler main, Runnable call, UploadStatusDelegate delegate) {
        if (delegate != null) {
            main.post(call);
        }
    }
}
