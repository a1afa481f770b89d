// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice; the served 3.3 is built on the old support library and
// uploadservice-okhttp is not served) (not served by the registries here): only the members this app calls. Uploads run
// on a background thread through the HTTP stack set in UploadService.HTTP_STACK; the delegate is called on the main
// thread. No progress notification is shown.
package net.gotev.uploadservice.okhttp;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.http.HttpConnection;
import net.gotev.uploadservice.http.HttpStack;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** Uploads through the given OkHttp client. */
public class OkHttpStack implements HttpStack {

    private final OkHttpClient client;

    /**
     * The library's no-argument constructor builds its own configured client, with redirects
     * followed and its own connect, read and write timeouts; this stub instead uses a plain new
     * OkHttpClient with OkHttp's default settings.
     */
    public OkHttpStack() {
        this(new OkHttpClient());
    }

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpConnection createNewConnection(String method, String url) {
        return new Connection(method, url);
    }

    private final class Connection implements HttpConnection {
        private final String method;
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private volatile Call call;
        private volatile boolean closed;

        Connection(String method, String url) {
            this.method = method;
            this.url = url;
        }

        @Override
        public HttpConnection setHeaders(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        @Override
        public ServerResponse getResponse(File file, ProgressListener listener) throws IOException {
            String type = headers.get("Content-Type");
            MediaType mediaType = type != null ? MediaType.parse(type) : null;
            RequestBody body = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return mediaType;
                }

                @Override
                public long contentLength() {
                    return file.length();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    long total = file.length();
                    long written = 0;
                    try (Source source = Okio.source(file)) {
                        long read;
                        while ((read = source.read(sink.getBuffer(), 8192)) != -1) {
                            sink.flush();
                            written += read;
                            if (listener != null) {
                                listener.onBytesWritten(written, total);
                            }
                        }
                    }
                }
            };
            Request.Builder request = new Request.Builder().url(url).method(method, body);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            synchronized (this) {
                if (closed) {
                    throw new IOException("Canceled");
                }
                call = client.newCall(request.build());
            }
            try (Response response = call.execute()) {
                ResponseBody responseBody = response.body();
                Map<String, String> responseHeaders = new LinkedHashMap<>();
                Headers all = response.headers();
                for (int i = 0; i < all.size(); i++) {
                    responseHeaders.put(all.name(i), all.value(i));
                }
                return new ServerResponse(response.code(), responseBody != null ? responseBody.bytes() : null,
                        responseHeaders);
            }
        }

        @Override
        public synchronized void close() {
            closed = true;
            if (call != null) {
                call.cancel();
            }
        }
    }
}
