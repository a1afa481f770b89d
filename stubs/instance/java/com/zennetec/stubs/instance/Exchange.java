// Stand-in for the remote instance (a host, not served here): one request to the stand-in
// server and its answer.
package com.zennetec.stubs.instance;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Exchange {

    private static final Gson GSON = new Gson();

    final HttpExchange http;
    final String method;
    /** Decoded path segments, empty segments dropped ("//api/x/" gives [api, x]). */
    final List<String> segments;
    final Map<String, List<String>> query;
    Map<String, String> vars = Collections.emptyMap();
    /** The user of the bearer token; null on open routes. */
    String userId;
    private byte[] body;

    Exchange(HttpExchange http) {
        this.http = http;
        this.method = http.getRequestMethod();
        this.segments = new ArrayList<>();
        java.net.URI uri = http.getRequestURI();
        String rawPath = uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            // "//api/now/..." (a base URL with a trailing slash plus "/api/...") parses as an authority
            rawPath = "/" + uri.getRawAuthority() + (rawPath == null ? "" : rawPath);
        }
        // An encoded slash separates segments too (a path the app hands Retrofit whole, e.g. a mention search's).
        for (String segment : decode(rawPath == null ? "" : rawPath, false).split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        this.query = parseForm(http.getRequestURI().getRawQuery());
    }

    String var(String name) {
        return vars.get(name);
    }

    /** The first value of a query parameter, or null. */
    String param(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> params(String name) {
        List<String> values = query.get(name);
        return values == null ? Collections.emptyList() : values;
    }

    String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    byte[] body() throws IOException {
        if (body == null) {
            try (InputStream in = http.getRequestBody()) {
                body = in.readAllBytes();
            }
        }
        return body;
    }

    /** The body read as application/x-www-form-urlencoded. */
    Map<String, List<String>> form() throws IOException {
        return parseForm(new String(body(), StandardCharsets.UTF_8));
    }

    /** The body as JSON; a JSON null when it is empty. */
    JsonElement json() throws IOException {
        String text = new String(body(), StandardCharsets.UTF_8);
        return text.trim().isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(text);
    }

    void send(int status, JsonElement json) throws IOException {
        sendBytes(status, "application/json;charset=UTF-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** The answer {"result": value}, the wrapper the app's models read. */
    void sendResult(int status, JsonElement value) throws IOException {
        JsonObject wrapper = new JsonObject();
        wrapper.add("result", value);
        send(status, wrapper);
    }

    void sendError(int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject wrapper = new JsonObject();
        wrapper.add("error", error);
        wrapper.addProperty("status", "failure");
        send(status, wrapper);
    }

    /**
     * An error whose "error" member is also an alert (Title, Body, Type), the form the app's
     * ForbiddenResponse reads; "message" and "detail" stay for clients that read those. The body
     * holds the members without the outer braces: the app's ForbiddenAlertInterceptor adds them.
     */
    void sendAlert(int status, String title, String body) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("Title", title);
        error.addProperty("Body", body);
        error.addProperty("Type", "error");
        error.addProperty("message", body);
        error.addProperty("detail", title);
        JsonObject wrapper = new JsonObject();
        wrapper.add("error", error);
        wrapper.addProperty("status", "failure");
        String json = GSON.toJson(wrapper);
        sendBytes(status, "application/json;charset=UTF-8",
                json.substring(1, json.length() - 1).getBytes(StandardCharsets.UTF_8));
    }

    void sendBytes(int status, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) {
            http.getResponseHeaders().set("Content-Type", contentType);
        }
        boolean noBody = "HEAD".equals(method) || status == 204 || status == 304;
        http.sendResponseHeaders(status, noBody ? -1 : (bytes.length == 0 ? -1 : bytes.length));
        if (!noBody && bytes.length > 0) {
            try (OutputStream out = http.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    void sendEmpty(int status) throws IOException {
        http.sendResponseHeaders(status, -1);
    }

    void redirect(String location) throws IOException {
        http.getResponseHeaders().set("Location", location);
        http.sendResponseHeaders(302, -1);
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq), true);
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1), true);
            values.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
        }
        return values;
    }

    private static String decode(String text, boolean plusIsSpace) {
        return URLDecoder.decode(plusIsSpace ? text : text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
