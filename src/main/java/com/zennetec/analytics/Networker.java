package com.zennetec.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkContext;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.concurrency.StringResolver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Networker extends BroadcastReceiver {
    private static final int timeoutMillis = 60_000;

    private static final String keyOne = "";
    private static final String keyTwo = "";
    private static final String keyThree = "";
    private static final String keyFour = "";

    private UploadClient uploader;
    private ExecutorService executor;
    private Future<?> pendingFuture;
    private boolean paused = false;
    private boolean cancelled = false;
    private List<File> pendingFiles;

    public Networker() {
        try {
            pendingFiles = new ArrayList<>();
            uploader = new ApiClient();
            executor = Executors.newSingleThreadExecutor();
        } catch (Throwable t) {
            ErrorReporter.report(t, StringResolver.resolve(""));
        }
    }

    private boolean isValidJson(File file) {
        try {
            String jsonContent = FileOps.readText(file);
            JSONObject jsonObj = new JSONObject(jsonContent);
            if (jsonObj.length() == 0) {
                throw new JSONException(StringResolver.resolve(""));
            }
            return true;
        } catch (JSONException e) {
            ErrorReporter.reportWithArgs(e, TextResolver.text(""), file.getAbsoluteFile().toString(), Settings.instance().defaultName());
            return false;
        }
    }

    private static void reportFailure(SdkContext context, JSONObject body, Exception cause) {
        if (cause != null) {
            ErrorReporter.reportFatal(cause, String.format(StringResolver.resolve(""), cause.getMessage()), false);
        }
        try {
            JSONObject filtered = new JSONObject(body, new String[] { "", "", "", "" });
            context.uploadStore().storeFailed(filtered);
        } catch (JSONException e) {
            Logger.logDebug(2, TextResolver.text(""));
        }
    }

    private void fillPayload(JSONObject body, String appId, SdkContext context) throws JSONException, PackageManager.NameNotFoundException {
        Dimension[] screenDims = DeviceInfo.instance().screenSizes(true);
        ConnectionType connection = DeviceInfo.instance().connectionType();
        Dimension screen = screenDims[0];
        Dimension display = screenDims[1];
        UploadStore store = context.uploadStore();
        body.put("", DeviceInfo.networkMode().ordinal());
        body.put("", StringUtils.formatDate(new Date()));
        body.put("", appId);
        body.put(TextResolver.text(""), DeviceInfo.appVersion());
        body.put(StringResolver.resolve(""), DeviceInfo.osVersion());
        body.put(TextResolver.text(""), DeviceInfo.deviceModel());
        body.put(StringResolver.resolve(""), DeviceInfo.locale());
        body.put(TextResolver.text(""), DeviceInfo.carrierName());
        body.put(StringResolver.resolve(""), DeviceInfo.timeZoneId());
        body.put(TextResolver.text(""), DeviceInfo.manufacturer());
        body.put(StringResolver.resolve(""), display.getWidth());
        body.put(TextResolver.text(""), display.getHeight());
        body.put(StringResolver.resolve(""), body.getString(""));
        Map<String, Object> customParams = context.customParams();
        if (customParams != null && !customParams.isEmpty()) {
            try {
                body.put(TextResolver.text(""), JsonMapper.toJson(customParams));
            } catch (Throwable t) {
                ErrorReporter.report(t, StringResolver.resolve(""));
            }
        }
        Object uid = store.userId();
        if (uid != null) {
            body.put(TextResolver.text(""), uid);
        }
        body.put(StringResolver.resolve(""), DeviceInfo.totalMemory());
        body.put(TextResolver.text(""), DeviceInfo.freeMemory());
        body.put(StringResolver.resolve(""), screen.getHeight());
        body.put(TextResolver.text(""), screen.getWidth());
        body.put(StringResolver.resolve(""), DeviceInfo.totalStorage());
        body.put(TextResolver.text(""), DeviceInfo.freeStorage());
        body.put(StringResolver.resolve(""), DeviceInfo.kernelVersion());
        body.put(TextResolver.text(""), connection.ordinal());
        body.put(StringResolver.resolve(""), store.appMode());
        JSONArray tags = store.tags();
        if (tags != null) {
            body.put(TextResolver.text(""), tags);
        }
        List<String> names = EventRegistry.names();
        if (names != null) {
            body.put(StringResolver.resolve(""), new JSONArray(names));
        }
        body.put(TextResolver.text(""), DeviceInfo.isRooted());
        if (!StringUtils.isEmpty(store.email())) {
            body.put("", store.email());
        }
        String sessionToken = ServerRequests.sessionToken(context);
        if (sessionToken != null) {
            body.put("", sessionToken);
        }
        Logger.log(1, StringResolver.resolve(""), body.toString());
    }

    private boolean isSendable(String ext) {
        return priorityOf(ext) > 0;
    }

    private ResultCode parseResult(JSONObject obj, String ext) {
        String key = "".equals(ext) ? "" : "";
        if (obj != null && obj.has(key)) {
            try {
                return ResultCode.values()[obj.getInt(key)];
            } catch (JSONException e) {
                ErrorReporter.reportWithArgs(e, StringResolver.resolve(""), key, obj.toString());
            }
        }
        return resultFor(ext);
    }

    private boolean isEventFile(String name) {
        return !PathValidator.isValid(name) && StringUtils.contains(name, "") || StringUtils.contains(name, "");
    }

    private void renameDuplicates(List<File> logFiles, FileOps storage) {
        if (Settings.instance().maxEntries() <= 0 || Settings.instance().maxBytes() <= 0) return;
        List<String> zippedIds = new ArrayList<>();
        for (File f : logFiles) {
            if (f.exists() && StringUtils.endsWith(f.getName(), "")) {
                zippedIds.add(extractSessionId(f.getName()));
            }
        }
        for (int i = logFiles.size() - 1; i >= 0; i--) {
            File f = logFiles.get(i);
            if (!f.exists() || !StringUtils.endsWith(f.getName(), "")) continue;
            String id = extractSessionId(f.getName());
            if (id != null && zippedIds.contains(id)) {
                logFiles.remove(i);
                FileOps.delete(f);
                continue;
            }
            if (id == null) continue;
            File renamed = storage.fileNamed(String.format(StringResolver.resolve(""), id, ""));
            if (!f.renameTo(renamed)) {
                Logger.log(2, TextResolver.text(""), f.getName());
            } else {
                logFiles.remove(i);
                logFiles.add(i, renamed);
                if (Settings.instance().shouldDeleteOriginals()) {
                    FileOps.delete(storage.fileNamed(String.format(StringResolver.resolve(""), id, "")));
                    FileOps.delete(storage.fileNamed(String.format(TextResolver.text(""), id, "")));
                }
                Logger.log(2, StringResolver.resolve(""), id);
            }
        }
    }

    public static boolean verifyKey(String projectId, String apiKey) throws Exception {
        ApiClient client = new ApiClient();
        client.setCredentials(TextResolver.text(""), projectId, apiKey);
        String url = String.format(StringResolver.resolve(""), SNAnalytics.BaseURL);
        JSONObject response = client.postJson(url, new JSONObject(), timeoutMillis);
        return response.getBoolean(TextResolver.text(""));
    }

    private void cancel() {
        Logger.logDebug(1, TextResolver.text(""));
        cancelled = true;
        synchronized (this) {
            if (pendingFuture == null) {
                Logger.logDebug(1, StringResolver.resolve(""));
                return;
            }
            Logger.logDebug(1, TextResolver.text(""));
            pendingFuture.cancel(true);
            pendingFuture = null;
        }
        synchronized (pendingFiles) {
            pendingFiles.clear();
        }
        uploader.close();
    }

    // Lower values are uploaded first; 0 means the file is not sent at all.
    private int priorityOf(String ext) {
        switch (ext) {
            case "md": return 2;
            case "mdj": return 2;
            case "log": return Settings.instance().isLogRemote() ? 1 : 3;
            case "alg": return 6;
            case "png": return 7;
            case "ico": return 8;
            default: {
                if (!ext.equals("") && !ext.equals(""))
                    Logger.log(1, StringResolver.resolve(""), ext);
            }
        }
        return 0;
    }

    private void refreshQueue(Session activeSession, FileOps storage) {
        File[] allFiles = storage.listFiles(null);
        List<File> files = CollectionUtils.filter(allFiles, file -> this.isValidFile(file));
        removeSessionFiles(files, activeSession);
        removeStaleFiles(files);
        renameDuplicates(files, storage);
        Collections.sort(files, (a, b) -> this.compareByPriority(a, b));
        StringBuilder sb = new StringBuilder(files.size() * 50);
        for (File f : files) {
            sb.append(f.getName()).append(TextResolver.text(""));
        }
        Logger.log(1, StringResolver.resolve(""), sb.toString());
        synchronized (this.pendingFiles) {
            this.pendingFiles.clear();
            this.pendingFiles.addAll(files);
        }
    }

    private void removeStaleFiles(List<File> files) {
        for (int i = files.size() - 1; i >= 0; i--) {
            File f = files.get(i);
            if (StringUtils.isEmpty(f.getName()) || !f.getName().startsWith("")) continue;
            String ext = StringUtils.extension(f.getName(), false);
            if (isSendable(ext)) {
                files.remove(i);
            }
        }
    }

    private void applyServerAction(String appId, ResultCode rc, String ext, SdkContext context) {
        if (rc == null) return;
        if (rc == ResultCode.OK) {
            Logger.log(1, StringResolver.resolve(""), ext, appId);
            context.storage().markSent(appId, ext);
        } else if (rc != resultFor(ext)) {
            if (context.storage().isAllowed(appId, ext)) {
                try {
                    context.uploadStore().storeResult(appId, rc, ext);
                } catch (JSONException e) {
                    ErrorReporter.reportWithArgs(e, TextResolver.text(""), ext, appId);
                }
            }
        }
    }

    public static ResultCode resultFor(String ext) {
        return "".equals(ext) ? ResultCode.OK : ResultCode.ERROR;
    }

    private boolean shouldUpload(File f, String appId, boolean isEvent) {
        if (appId == null) {
            Logger.logDebug(1, TextResolver.text(""));
            return false;
        }
        if (isEvent) {
            if (!PathValidator.isValid(f.getName()) && StringUtils.contains(f.getName(), "")
                    && !Settings.instance().isTrackingEnabled()) {
                Logger.logDebug(2, StringResolver.resolve(""));
                return false;
            }
            if (StringUtils.contains(f.getName(), "") && !Settings.instance().isSessionRequired()) {
                Logger.logDebug(2, TextResolver.text(""));
                return false;
            }
        }
        return true;
    }

    private void processQueue(Session activeSession, SdkContext context, boolean includeArchived) {
        refreshQueue(activeSession, context.storage());
        drainQueue(includeArchived, context);
        synchronized (this) {
            pendingFuture = null;
        }
    }

    private UploadResult uploadFile(File f, String appId, SdkContext context) throws IOException {
        String ext = StringUtils.extension(f.getName(), false);
        Logger.log(2, StringResolver.resolve(""), f.getName());
        File compressed = f;
        if (Settings.instance().isCompressionEnabled() && isLogType(ext)) {
            Logger.logDebug(1, TextResolver.text(""));
            compressed = context.storage().compress(f);
            if (compressed != null && compressed.exists() && compressed.getName().endsWith("zip") && compressed.length() <= 8) {
                try { FileOps.delete(compressed); } catch (Exception ignored) {}
                compressed = f;
            }
        }
        UploadResult result = uploadChunks(compressed, appId, context);
        for (int retry = 1; result.status == UploadStatus.RETRY && retry <= Settings.instance().maxRetries()
                && !cancelled; retry++) {
            Logger.logDebug(1, StringResolver.resolve(""));
            if (Settings.instance().retryDelaySeconds() > 0) {
                Logger.log(1, TextResolver.text(""), Settings.instance().retryDelaySeconds());
                try {
                    Thread.sleep(Settings.instance().retryDelaySeconds() * 1000);
                } catch (InterruptedException ex) {
                    ErrorReporter.report(ex, StringResolver.resolve(""));
                }
            }
            result = uploadChunks(compressed, appId, context);
        }
        if (result.status == UploadStatus.SUCCESS || result.status == UploadStatus.FAILED) {
            FileOps.delete(f);
            try {
                if (StringUtils.endsWith(f.getName(), "")
                        || (StringUtils.endsWith(f.getName(), "") && !context.storage().isAllowed(appId, ext))) {
                    Logger.log(1, TextResolver.text(""), ext, appId);
                    context.uploadStore().markFailed(appId, ext);
                }
            } catch (JSONException je) {
                ErrorReporter.reportWithArgs(je, StringResolver.resolve(""), ext, appId);
            }
        }
        if (compressed != null && !f.getName().equals(compressed.getName())) {
            FileOps.delete(compressed);
        }
        Logger.log(2, TextResolver.text(""), f.getName(), result.status.name());
        return result;
    }

    private UploadResult uploadChunks(File f, String appId, SdkContext context) throws IOException {
        long totalLen = f.length();
        JSONObject response = null;
        UploadResult result = new UploadResult(UploadStatus.RETRY, null, null);
        int bytesRead = FileOps.readChunk(f, 0, context.storage().buffer());
        long offset = 0;
        boolean anySuccess = false;
        while (bytesRead > 0) {
            String path = f.getName();
            if (isEventFile(path) && DeviceInfo.networkMode() != NetworkMode.NONE && context.uploadStore().isDuplicate(appId, StringUtils.stripExtension(path))) {
                Logger.logDebug(2, TextResolver.text(""));
                return result;
            }
            if (offset >= totalLen) {
                Logger.logDebug(1, StringResolver.resolve(""));
                return result;
            }
            Logger.log(1, TextResolver.text(""), f.getName(), offset, totalLen, Settings.instance().chunkSize());
            synchronized (uploader) {
                uploader.prepare(context);
                try {
                    response = uploader.uploadChunk(context.storage().buffer(), bytesRead, appId, f.getName(), offset, totalLen);
                    if (response != null) {
                        anySuccess |= response.optBoolean(StringResolver.resolve(""), false);
                    }
                } catch (Exception e) {
                    if (!cancelled) {
                        ErrorReporter.reportFatal(e, TextResolver.text(""), false);
                    }
                    if (anySuccess) {
                        result.status = UploadStatus.SUCCESS;
                    }
                    if (Settings.instance().isErrorLogging() && isArchive(f)) {
                        Map<String, Object> metric = new HashMap<>();
                        metric.put(StringResolver.resolve(""), appId);
                        metric.put(TextResolver.text(""), e.getMessage());
                        metric.put(StringResolver.resolve(""), totalLen);
                        metric.put(TextResolver.text(""), offset);
                        metric.put(StringResolver.resolve(""), Settings.instance().chunkSize());
                        metric.put(TextResolver.text(""), SystemClock.uptimeMillis() / 1000);
                        try {
                            context.uploadStore().saveMetrics(metric);
                            Logger.logDebug(1, StringResolver.resolve(""));
                        } catch (JSONException je) {
                            ErrorReporter.report(je, TextResolver.text(""));
                        }
                    }
                    return result;
                }
            }
            offset += bytesRead;
            bytesRead = FileOps.readChunk(f, offset, context.storage().buffer());
        }
        return new UploadResult(UploadStatus.FAILED, parseResult(response, ""), parseResult(response, ""));
    }

    private boolean isArchive(File f) {
        String suffix = String.format(TextResolver.text(""), "", "zip");
        return StringUtils.endsWith(f.getName(), "") || f.getName().toLowerCase().endsWith(suffix);
    }

    private int compareByPriority(File a, File b) {
        String extA = StringUtils.extension(a.getName(), false);
        String extB = StringUtils.extension(b.getName(), false);
        int pa = priorityOf(extA), pb = priorityOf(extB);
        if (pa < pb) return -1;
        if (pa > pb) return 1;
        return compareFiles(a, b);
    }

    private int compareFiles(File a, File b) {
        if (!StringUtils.endsWith(a.getName(), "") || !StringUtils.endsWith(b.getName(), "")) {
            return a.lastModified() < b.lastModified() ? -1 : 1;
        }
        if (Settings.instance().sortBySize()) {
            if (Settings.instance().sortDescending()) {
                return a.length() > b.length() ? -1 : 1;
            }
            return a.length() < b.length() ? -1 : 1;
        }
        if (Settings.instance().sortDescending()) {
            return a.lastModified() > b.lastModified() ? -1 : 1;
        }
        return a.lastModified() < b.lastModified() ? -1 : 1;
    }

    private void removeSessionFiles(List<File> files, Session activeSession) {
        if (activeSession == null || !activeSession.isActive()) return;
        for (int i = files.size() - 1; i >= 0; i--) {
            File f = files.get(i);
            String ext = StringUtils.extension(f.getName(), false);
            if (!f.exists() || (!isSendable(ext) && !ext.equals("") && !ext.equals(""))) continue;
            String id = extractSessionId(f.getName());
            if (id != null && id.equalsIgnoreCase(activeSession.getId())) {
                files.remove(i);
            }
        }
    }

    private boolean isLogType(String ext) {
        return ext.equals("log") || ext.equals("") || ext.equals("");
    }

    private String extractSessionId(String fileName) {
        String base = StringUtils.baseName(fileName);
        String parsed = StringUtils.endsWith(fileName, "log") ? Settings.instance().defaultName() : base;
        if (PathValidator.isValid(fileName)) {
            parsed = fileName.replace("", "").replace(String.format(TextResolver.text(""), ""), "");
        }
        if (StringUtils.endsWith(fileName, "png") || StringUtils.endsWith(fileName, "")) {
            parsed = fileName.split(StringResolver.resolve(""))[0];
        }
        return parsed;
    }

    private void drainQueue(boolean includeArchived, SdkContext context) {
        while (!cancelled) {
            File f;
            synchronized (pendingFiles) {
                if (pendingFiles.isEmpty()) break;
                f = pendingFiles.remove(0);
            }
            if (!processFile(includeArchived, f, context)) break;
        }
        Logger.logDebug(2, StringResolver.resolve(""));
    }

    private boolean processFile(boolean includeArchived, File f, SdkContext context) {
        try {
            String appId = extractSessionId(f.getName());
            if (shouldUpload(f, appId, includeArchived)) {
                UploadResult result = uploadFile(f, appId, context);
                if (isArchive(f)) {
                    if (Settings.instance().stopOnError() && result.status == UploadStatus.RETRY) {
                        Logger.logDebug(2, StringResolver.resolve(""));
                        return false;
                    }
                    applyServerAction(appId, result.clientCode, "", context);
                    applyServerAction(appId, result.serverCode, "", context);
                }
                return true;
            }
        } catch (Exception e) {
            ErrorReporter.reportWithArgs(e, TextResolver.text(""), f.getName());
        }
        return false;
    }

    public Settings fetchConfig(SdkContext context) {
        try {
            JSONObject body = new JSONObject();
            String version = Settings.currentVersion();
            fillPayload(body, version, context);
            ServerResponse resp = ServerRequests.send(version, body, context);
            if (resp != null) {
                Settings legacy = new Settings();
                legacy.load(resp.body);
                return legacy;
            }
        } catch (Exception e) {
            // suppressed
        }
        return null;
    }

    public Settings sendBlocking(SdkContext context) {
        Intent broadcast = new Intent(Networker.class.getName());
        ApplicationContext.context().sendBroadcast(broadcast);
        final Future<Settings> future = executor.submit(() -> this.performSync(context));
        try {
            return future.get();
        } catch (Exception e) {
            ErrorReporter.report(e, TextResolver.text(""));
            return null;
        }
    }

    private Settings performSync(SdkContext context) throws Exception {
        Settings result = null;
        JSONObject body = new JSONObject();

        try {
            JSONArray warnings = null;
            String appId = Settings.currentVersion();
            ServerResponse resp;
            JSONObject data;
            boolean apiOnly = true;
            synchronized (uploader) {
                uploader.prepare(context);
                fillPayload(body, appId, context);
                try {
                    resp = ServerRequests.send(appId, body, context);
                } catch (Exception e) {
                    ErrorReporter.report(e, StringResolver.resolve(""));
                    resp = null;
                }

                int timeout = timeoutMillis;
                if (resp != null && resp.body.has(TextResolver.text(""))) {
                    timeout = resp.body.getInt(StringResolver.resolve(""));
                }

                try {
                    try {
                        data = uploader.send(body, timeout);
                    } catch (IOException | IllegalArgumentException | JSONException e) {
                        // only a failed send counts as the API not answering
                        apiOnly = false;
                        throw e;
                    }
                    context.uploadStore().clearPending();
                    Logger.log(1, TextResolver.text(""), data.toString());
                } catch (IOException e) {
                    ErrorReporter.reportFatal(e, StringResolver.resolve(""), false);
                    data = (resp != null) ? resp.body : null;
                } catch (IllegalArgumentException e) {
                    ErrorReporter.report(e, TextResolver.text(""));
                    data = (resp != null) ? resp.body : null;
                } catch (JSONException e) {
                    ErrorReporter.report(e, StringResolver.resolve(""));
                    data = (resp != null) ? resp.body : null;
                }

                if (data == null) {
                    reportFailure(context, body, null);
                    return null;
                }
            }

            if (!apiOnly) {
                ServerRequests.handleResponse(body, resp.code, context);
            }

            try {
                if (data.has(TextResolver.text(""))) {
                    warnings = data.getJSONArray(StringResolver.resolve(""));
                }
                if (warnings != null) {
                    for (int w = 0; w < warnings.length(); w++) {
                        Logger.logDebug(3, warnings.getString(w));
                    }
                }
            } catch (Exception ignored) {
                Logger.logDebug(3, TextResolver.text(""));
            }

            Settings legacy = new Settings();
            legacy.load(data);
            Settings.instance().load(data);
            ServerRequests.finish(apiOnly, data, context);
            LifecycleTracker.instance().onUploadComplete(context);
            result = legacy;
        } catch (Exception outerEx) {
            reportFailure(context, body, outerEx);
        }

        return result;
    }

    private boolean isValidFile(File f) {
        if (!f.exists()) {
            Logger.log(1, StringResolver.resolve(""), f.getName());
            return false;
        }
        String ext = StringUtils.extension(f.getName(), false);
        if (!isSendable(ext)) {
            Logger.log(1, TextResolver.text(""), f.getName());
            FileOps.delete(f);
            return false;
        }
        if (StringUtils.endsWith(f.getName(), "")
                && Settings.instance().isJsonValidation()
                && !isValidJson(f)) {
            Logger.log(1, StringResolver.resolve(""), f.getName());
            FileOps.delete(f);
            return false;
        }
        return true;
    }

    void sendMessage(SdkContext context, String text) throws Exception {
        final JSONObject jsonBody = new JSONObject();
        jsonBody.put("", text);
        synchronized (uploader) {
            uploader.prepare(context);
            uploader.sendEvent(jsonBody, timeoutMillis);
        }
    }

    public Future<?> start(final SdkContext context, final boolean includeArchived, final Session activeSession) {
        cancelled = false;
        Logger.logDebug(2, TextResolver.text(""));
        synchronized (this) {
            if (pendingFuture != null) {
                Logger.logDebug(2, StringResolver.resolve(""));
                return pendingFuture;
            }
            pendingFuture = executor.submit(() -> processQueue(activeSession, context, includeArchived));
            return pendingFuture;
        }
    }

    // Any broadcast to this receiver stops the running upload.
    @Override
    public void onReceive(Context ctx, Intent i) { cancel(); }
}
