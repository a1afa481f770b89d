// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice; the served 3.3 is built on the old support library and
// uploadservice-okhttp is not served) (not served by the registries here): only the members this app calls. Uploads run
// on a background thread through the HTTP stack set in UploadService.HTTP_STACK; the delegate is called on the main
// thread. No progress notification is shown.
package net.gotev.uploadservice;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/** An upload over HTTP: method (POST unless set) and request headers. */
public abstract class HttpUploadRequest<B extends HttpUploadRequest<B>> extends UploadRequest<B> {

    protected String method = "POST";
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public HttpUploadRequest(Context context, String uploadId, String serverUrl) {
        super(context, uploadId, serverUrl);
        if (!serverUrl.startsWith("http://") && !serverUrl.startsWith("https://")) {
            throw new IllegalArgumentException("Specify either http:// or https:// as protocol");
        }
    }

    public B addHeader(String headerName, String headerValue) {
        headers.put(headerName, headerValue);
        return self();
    }

    public B setMethod(String method) {
        if (method != null && method.length() > 0) {
            this.method = method;
        }
        return self();
    }
}
