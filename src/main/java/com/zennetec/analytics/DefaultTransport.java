/*
 * Sends JSON or raw bytes with a POST, one connection per call, and returns the parsed JSON reply.
 * Every request passes through open, which sets the method, timeouts, content type and
 * authorization and records the connection in current. It then goes through exchange, which writes
 * the body, rejects non-2xx replies, reads the answer and always disconnects. cancel can
 * disconnect the recorded request from another thread.
 */
package com.zennetec.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Transport over HTTP to the server endpoint the app set (SNAnalytics.setServerEndpoint): JSON
 * bodies for the report and messages, and file chunks as octet streams with a Content-Range.
 */
final class DefaultTransport implements Transport {
    private static final int CHUNK_TIMEOUT_MS = 30000;

    /**
     * The connection now in flight, volatile so cancel on another thread sees it; null between
     * requests.
     */
    private volatile HttpURLConnection current;
    private TextPair credentials;

    private HttpURLConnection open(int timeoutMs, String contentType) throws IOException {
        // Without a configured endpoint the call fails before any network work, with the class's
        // simple name as the message.
        if (SNAnalytics.BaseURL == null) {
            throw new IOException(SNAnalytics.class.getSimpleName());
        }
        return open(SNAnalytics.BaseURL, timeoutMs, contentType);
    }

    private HttpURLConnection open(String url, int timeoutMs, String contentType) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setRequestProperty("Content-Type", contentType);
        // Explicit credentials win; otherwise the engine's key and id are used. The header is set
        // only when the pair's key is non-empty, and its value is the pair's value: for example,
        // "Bearer " plus "k1" gives "Bearer k1".
        TextPair auth = credentials != null ? credentials
                : new TextPair(AnalyticsState.INSTANCE.getKey(), AnalyticsState.INSTANCE.getId());
        if (auth.getKey().length() > 0) {
            connection.setRequestProperty("Authorization", auth.getValue());
        }
        current = connection;
        return connection;
    }

    private JSONObject exchange(HttpURLConnection connection, byte[] body, int length) throws IOException, JSONException {
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body, 0, length);
            }
            int code = connection.getResponseCode();
            // Any status outside 200–299 becomes an IOException whose message is the code, such as
            // "404".
            if (code < 200 || code >= 300) {
                throw new IOException(String.valueOf(code));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[4096];
                int read;
                while ((read = in.read(chunk)) > 0) {
                    bytes.write(chunk, 0, read);
                }
            }
            String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            // A blank reply body yields an empty JSONObject rather than a parse error.
            return text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
        } finally {
            // Runs on success and on failure alike, so no connection is left open or recorded
            // after a request.
            connection.disconnect();
            current = null;
        }
    }

    /** Authorizes this transport's requests with the given project and key instead of the engine's. */
    void setCredentials(String scheme, String projectId, String apiKey) {
        // The project id becomes the pair's key, which only gates the header, and the scheme is
        // joined to the key as the header's value.
        credentials = new TextPair(projectId, scheme + apiKey);
    }

    JSONObject postJson(String url, JSONObject body, int timeoutMs) throws IOException, JSONException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        return exchange(open(url, timeoutMs, "application/json"), bytes, bytes.length);
    }

    @Override
    public JSONObject sendReport(JSONObject payload, int timeoutMs) throws IOException, JSONException {
        return send(payload, timeoutMs);
    }

    @Override
    public JSONObject send(JSONObject message, int timeoutMs) throws IOException, JSONException {
        byte[] body = message.toString().getBytes(StandardCharsets.UTF_8);
        return exchange(open(timeoutMs, "application/json"), body, body.length);
    }

    @Override
    public JSONObject uploadChunk(byte[] buffer, int length, String type, String fileName, long offset, long total)
            throws IOException, JSONException {
        HttpURLConnection connection = open(CHUNK_TIMEOUT_MS, "application/octet-stream");
        connection.setRequestProperty("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        // For offset 0, length 1000 and total 5000 this gives "bytes 0-999/5000"; length must not
        // exceed the buffer's size.
        connection.setRequestProperty("Content-Range", "bytes " + offset + "-" + (offset + length - 1) + "/" + total);
        return exchange(connection, buffer, length);
    }

    @Override
    public void cancel() {
        // Reads the volatile field once, so a request finishing at the same time cannot null it
        // between the check and the disconnect.
        HttpURLConnection connection = current;
        if (connection != null) {
            connection.disconnect();
        }
    }
}
