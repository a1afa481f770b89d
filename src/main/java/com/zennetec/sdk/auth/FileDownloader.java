/*
 * Copies the body of a url into a caller's FileOutputStream asynchronously through OkHttp and
 * posts progress, success and failure to the main thread. download builds a GET request and
 * derives a client whose interceptor swaps the body for ProgressResponseBody. It then records the
 * call in pendingCalls and enqueues it. The callback removes that entry, sorts the response by
 * status and copies the body, whose reads drive the progress posts. After cancel, both callback
 * methods return without notifying the caller.
 */
package com.zennetec.sdk.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.zennetec.sdk.network.ResultCallback;
import com.zennetec.sdk.rest.models.general.UrlModel;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads a file from a url into an output stream and reports the download progress.
 */
public class FileDownloader {
    /**
     * Bound to the main looper, so every callback and progress report reaches the caller on the
     * main thread.
     */
    private Handler handler;
    private OkHttpClient httpClient;
    /**
     * Entries are put in download and removed in cancel and on OkHttp's worker threads, hence the
     * synchronized map. A second download with an equal UrlModel replaces the first entry, leaving
     * only the second cancellable.
     */
    private Map<UrlModel, Call> pendingCalls = Collections.synchronizedMap(new HashMap<>());

    FileDownloader(OkHttpClient httpClient) {
        handler = new Handler(Looper.getMainLooper());
        this.httpClient = httpClient;
    }

    /**
     * Cancels the pending download of the given url, if there is one.
     *
     * @param urlModel the url of the file to download
     */
    public void cancel(UrlModel urlModel) {
        // Removing first leaves nothing for the callbacks to clean up; an unknown url does
        // nothing.
        Call call = pendingCalls.remove(urlModel);
        if (call != null) {
            call.cancel();
            timber.log.Timber.d("download cancelled");
        }
    }

    /**
     * Downloads a file to the specified file output stream
     *
     * @param urlModel the url of the file to download
     * @param outputStream the output stream to save the downloaded file
     * @param callback the callback containing the http headers on success or the exception on
     *     failure.
     */
    public void download(
            final UrlModel urlModel,
            final FileOutputStream outputStream,
            final ResultCallback<Map<String, String>> callback) {
        Request.Builder request = new Request.Builder();
        request.url(urlModel.getFullUrl());
        request.get();

        Request req = request.build();

        // newBuilder derives a client from the shared one, so the progress interceptor applies
        // only to this call and the shared client stays unchanged.
        OkHttpClient.Builder httpBuilder = httpClient.newBuilder();
        // Wrap the response body so that the download progress is reported
        httpBuilder.addInterceptor(
                chain -> {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse
                            .newBuilder()
                            .body(
                                    new ProgressResponseBody(
                                            originalResponse.body(), callback, handler))
                            .build();
                });

        final Call call = httpBuilder.build().newCall(req);
        // Recorded before enqueue so that a cancel issued right after download returns can already
        // find the call.
        pendingCalls.put(urlModel, call);
        FirebasePerfOkHttpClient.enqueue(
                call,
                new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // Don't send callbacks if the call was cancelled.
                        if (call.isCanceled()) return;

                        timber.log.Timber.d("download failed");
                        pendingCalls.remove(urlModel);
                        handler.post(() -> callback.onFailure(e));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Don't send callbacks if the call was cancelled.
                        if (call.isCanceled()) {
                            response.close();
                            return;
                        }

                        pendingCalls.remove(urlModel);
                        final ResponseBody body = response.body();

                        if (body == null) {
                            timber.log.Timber.d("download body missing");
                            handler.post(() -> callback.onFailure(new IOException("Null response!")));
                            return;
                        }

                        // 404 and 499 are checked before isSuccessful so they get their own
                        // messages, each naming the full url, rather than the generic status text.
                        if (response.code() == 404) {
                            response.close();
                            handler.post(
                                    () -> {
                                        String errorMessage =
                                                String.format(
                                                        "File download returned 404 error. Resource was not found for %s",
                                                        urlModel.getFullUrl());
                                        callback.onFailure(new IOException(errorMessage));
                                    });
                            return;
                        }

                        //If the code is 499, the download was attempted in offline mode
                        if(response.code() == 499) {
                            handler.post(
                                    () -> {
                                        String errorMessage =
                                                String.format(
                                                        "Unable to download file in offline mode: %s",
                                                        urlModel.getFullUrl());
                                        callback.onFailure(new IOException(errorMessage));
                                    });
                            return;
                        }

                        // Any other status outside 200 to 299, such as 500, fails with the code in
                        // the message and the body unread.
                        if (!response.isSuccessful()) {
                            response.close();
                            handler.post(
                                    () -> callback.onFailure(new IOException(
                                            "File download failed with status " + response.code())));
                            return;
                        }

                        try {
                            BufferedSource source = body.source();
                            BufferedSink sink = Okio.buffer(Okio.sink(outputStream));
                            // readAll pulls the whole body through ProgressResponseBody, so the
                            // progress posts happen during these reads, before success is posted.
                            source.readAll(sink);
                            // Closing the Okio sink also closes the caller's FileOutputStream, so
                            // the stream is closed on success as well as in the catch block below.
                            sink.close();
                            source.close();

                            timber.log.Timber.d("download succeeded");

                            final Map<String, String> headers = new HashMap<>();
                            // A header the server omits is stored as a null value under its key.
                            headers.put("Content-type", response.header("Content-type"));
                            headers.put(
                                    "Content-Disposition", response.header("Content-Disposition"));

                            handler.post(() -> callback.onSuccess(headers));
                        } catch (final Exception e) {
                            timber.log.Timber.d("downloaded file could not be saved");
                            timber.log.Timber.e(e);
                            response.close();
                            // Closing here too leaves no partly written stream open; an error from
                            // that close is ignored so the original exception is the one reported.
                            try {
                                outputStream.close();
                            } catch (IOException ignored) {
                            }
                            handler.post(() -> callback.onFailure(e));
                        }
                    }
                });

        timber.log.Timber.d("download started");
    }

    /**
     * Wraps a {@link ResponseBody} to estimate the download progress in percent and notify a {@link
     * ResultCallback}. A negative progress is not reported.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResultCallback listener;
        private final ResponseBody delegate;
        private final Handler handler;
        private BufferedSource cachedSource;

        ProgressResponseBody(ResponseBody
                                     responseBody, ResultCallback listener, Handler handler) {
            this.delegate = responseBody;
            this.listener = listener;
            this.handler = handler;
        }

        private Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                // Counts bytes across all reads of this wrapper; a read at end of stream returns
                // -1 and adds nothing.
                long bytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long delta = super.read(sink, byteCount);
                    bytesRead += (delta != -1L ? delta : 0L);
                    // Percent of the declared length: 512 of 2048 bytes gives 25. When the length
                    // is unknown contentLength returns -1, so 512 bytes gives -51200 and nothing
                    // is posted.
                    int progress = (int) (bytesRead * 100.0f / delegate.contentLength());
                    if (progress >= 0) {
                        // Posted on every read, including the final read at end of stream, which
                        // repeats the last value.
                        handler.post(() -> listener.onStatusCode(progress));
                    }
                    return delta;
                }
            };
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public BufferedSource source() {
            // The wrapper is built once and reused, so repeated calls to source share one byte
            // counter and one buffer instead of restarting the count.
            if (cachedSource == null) {
                cachedSource = Okio.buffer(wrapSource(delegate.source()));
            }

            return cachedSource;
        }
    }
}
