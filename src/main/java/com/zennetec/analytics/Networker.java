/*
 * Uploads the data files kept in the store to the server and syncs settings from it, and doubles
 * as a broadcast receiver whose only job is to stop the running upload. start submits processQueue
 * to a single-thread executor. processQueue calls refreshQueue, which filters, prunes, renames and
 * sorts the store's files into pendingFiles, then drainQueue, which hands them one by one to
 * processFile, uploadFile and uploadChunks to send each file in buffer-sized chunks. sendBlocking
 * broadcasts the cancel intent and then runs performSync on that same executor, so the sync waits
 * behind any upload job still running. pendingFuture is guarded by this, pendingFiles by its own
 * monitor, and every network call by the uploader's monitor.
 */
package com.zennetec.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.zennetec.analytics.internal.detectors.Detector;
import com.zennetec.analytics.internal.utils.CollectionUtils;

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
    /**
     * Sixty seconds in milliseconds. It is the request timeout for verifyKey and sendMessage, and
     * the default for performSync when the resolved configuration gives no timeout of its own.
     */
    private static final int timeoutMillis = 60_000;

    private static final String keyOne = "";
    private static final String keyTwo = "";
    private static final String keyThree = "";
    private static final String keyFour = "";

    /**
     * Shared transport. uploadChunk, sendReport and send are each called inside synchronized
     * (uploader), so only one request runs at a time. cancel() calls uploader.cancel without
     * taking that lock.
     */
    private Transport uploader;
    private ExecutorService executor;
    /**
     * Non-null while a queue job submitted by start is pending or running, and always read and
     * written under synchronized (this). start reuses it, processQueue clears it as its last step,
     * and cancel cancels and clears it.
     */
    private Future<?> pendingFuture;
    private boolean paused = false;
    /**
     * Set by cancel and reset only by start. drainQueue and the retry loop in uploadFile check it
     * between steps, and uploadChunks checks it to avoid reporting a chunk failure caused by a
     * cancel.
     */
    private boolean cancelled = false;
    /**
     * Sorted work list. refreshQueue replaces its contents, drainQueue removes from the front, and
     * cancel empties it, each under this list's own lock.
     */
    private List<File> pendingFiles;

    /**
     * Registers the receiver on the application context as soon as the object is built, so every
     * instance listens for the action named after this class. On newer platforms,
     * RECEIVER_NOT_EXPORTED keeps other apps from reaching it. If registration throws, the error
     * is logged and the fields set before it stay in place, but no cancel broadcast will reach
     * this instance.
     */
    public Networker() {
        try {
            pendingFiles = new ArrayList<>();
            uploader = new DefaultTransport();
            executor = Executors.newSingleThreadExecutor();
            IntentFilter cancelFilter = new IntentFilter(Networker.class.getName());
            if (Build.VERSION.SDK_INT >= 26) AppContextHolder.getApplication().registerReceiver(this, cancelFilter, Context.RECEIVER_NOT_EXPORTED);
            else AppContextHolder.getApplication().registerReceiver(this, cancelFilter);
        } catch (Throwable t) {
            ErrorReporter.logError(t, BuildConfig.xorDecode(""));
        }
    }

    /**
     * Returns true only when the file text parses as a JSON object with at least one entry. An
     * empty object is turned into a JSONException on purpose, so it shares the logging and false
     * result of a parse error.
     */
    private boolean isValidJson(File file) {
        try {
            String jsonContent = FileStore.readText(file);
            JSONObject jsonObj = new JSONObject(jsonContent);
            if (jsonObj.length() == 0) {
                throw new JSONException(BuildConfig.xorDecode(""));
            }
            return true;
        } catch (JSONException e) {
            ErrorReporter.logErrorFormat(e, Detector.unscramble(""), file.getAbsoluteFile().toString(), Config.getInstance().getEndpoint());
            return false;
        }
    }

    /**
     * Reports the cause, when there is one, without rethrowing it. It then keeps a copy of the
     * payload holding only the listed names, which the JSONObject copy constructor picks out and
     * skips when absent, as an offline session in the cache. If building that copy fails, it is
     * only logged at debug level.
     */
    private static void reportFailure(AnalyticsState context, JSONObject body, Exception cause) {
        if (cause != null) {
            ErrorReporter.reportError(cause, String.format(BuildConfig.xorDecode(""), cause.getMessage()), false);
        }
        try {
            JSONObject filtered = new JSONObject(body, new String[] { "", "", "", "" });
            context.currentCache().addOfflineSession(filtered);
        } catch (JSONException e) {
            Logger.logDebug(2, Detector.unscramble(""));
        }
    }

    /**
     * Fills body with app, device, screen, memory, storage, consent and session values. Entries
     * that may be missing (custom params, user id, metadata errors, encoder list, screen name,
     * configuration hash) are added only when present. screenDims must hold at least two entries:
     * index 0 feeds the screen fields and index 1 the display fields.
     */
    private void fillPayload(JSONObject body, String appId, AnalyticsState context) throws JSONException, PackageManager.NameNotFoundException {
        Dimension[] screenDims = Clock.getInstance().getScreenSizes(true);
        DisplayInfo connection = Clock.getInstance().getRotation();
        Dimension screen = screenDims[0];
        Dimension display = screenDims[1];
        PreferenceStore store = context.currentCache();
        // Sent as an ordinal, so reordering UploadMode's constants changes the number the server
        // receives.
        body.put("", Clock.getUploadMode().ordinal());
        body.put("", FileUtils.formatUtc(new Date()));
        body.put("", appId);
        body.put(Detector.unscramble(""), Clock.getAppVersion());
        body.put(BuildConfig.xorDecode(""), Clock.getOsVersion());
        body.put(Detector.unscramble(""), Clock.getDeviceModel());
        body.put(BuildConfig.xorDecode(""), Clock.getLocale());
        body.put(Detector.unscramble(""), Clock.getCarrierName());
        body.put(BuildConfig.xorDecode(""), Clock.getTimeZone());
        body.put(Detector.unscramble(""), Clock.getDeviceManufacturer());
        body.put(BuildConfig.xorDecode(""), display.getWidth());
        body.put(Detector.unscramble(""), display.getHeight());
        // Re-reads a value from body. getString throws JSONException if it is absent or null,
        // which ends fillPayload and passes the error to its caller.
        body.put(BuildConfig.xorDecode(""), body.getString(""));
        Map<String, Object> customParams = context.customParams();
        if (customParams != null && !customParams.isEmpty()) {
            // A failure converting the custom params is logged and skipped, so the rest of the
            // payload is still filled.
            try {
                body.put(Detector.unscramble(""), new JSONObject(customParams));
            } catch (Throwable t) {
                ErrorReporter.logError(t, BuildConfig.xorDecode(""));
            }
        }
        Object uid = store.getUserId();
        if (uid != null) {
            body.put(Detector.unscramble(""), uid);
        }
        body.put(BuildConfig.xorDecode(""), Clock.getTotalMemory());
        body.put(Detector.unscramble(""), Clock.getFreeMemory());
        body.put(BuildConfig.xorDecode(""), screen.getHeight());
        body.put(Detector.unscramble(""), screen.getWidth());
        body.put(BuildConfig.xorDecode(""), Clock.getTotalStorage());
        body.put(Detector.unscramble(""), Clock.getFreeStorage());
        body.put(BuildConfig.xorDecode(""), Clock.getKernelVersion());
        // Sent as an ordinal of the rotation value, so it depends on that type's constant order.
        body.put(Detector.unscramble(""), connection.ordinal());
        body.put(BuildConfig.xorDecode(""), store.isRecordingConsent());
        JSONArray tags = store.getMetadataErrorsArray();
        if (tags != null) {
            body.put(Detector.unscramble(""), tags);
        }
        List<String> names = MediaEncoderManager.listEncoders();
        if (names != null) {
            body.put(BuildConfig.xorDecode(""), new JSONArray(names));
        }
        body.put(Detector.unscramble(""), Clock.isRooted());
        if (!FileUtils.isBlank(AnalyticsSession.getInstance().getScreenName())) {
            body.put("", AnalyticsSession.getInstance().getScreenName());
        }
        String sessionToken = OfflineConfigManager.getConfigurationHash();
        if (sessionToken != null) {
            body.put("", sessionToken);
        }
        Logger.log(1, BuildConfig.xorDecode(""), body.toString());
    }

    /**
     * Positive priority means sendable. For example "alg" maps to 6 and is sent, while an unlisted
     * extension maps to 0 and is not.
     */
    private boolean isSendable(String ext) {
        return priorityOf(ext) > 0;
    }

    /**
     * Reads a SendMode by index from the server response. If the response is null, lacks the key,
     * or getInt fails (the failure is logged), it falls back to resultFor(ext).
     */
    private SendMode parseResult(JSONObject obj, String ext) {
        String key = "".equals(ext) ? "" : "";
        if (obj != null && obj.has(key)) {
            try {
                return SendMode.values()[obj.getInt(key)];
            } catch (JSONException e) {
                ErrorReporter.logErrorFormat(e, BuildConfig.xorDecode(""), key, obj.toString());
            }
        }
        return resultFor(ext);
    }

    private boolean isEventFile(String name) {
        // && binds tighter than ||, so this means (not a picture and the first type) or the second
        // type. A name of the second type matches even when it is a picture.
        return !ActionTracker.isPictureFile(name) && FileUtils.isSameType(name, "") || FileUtils.isSameType(name, "");
    }

    /**
     * Returns early unless both the batch count and the queue limit are positive. The first pass
     * collects the session ids of existing files that pass the extension check. The second pass
     * walks from the end, so removing an entry does not shift the ones not yet visited. A matching
     * file whose id was collected is dropped from the list and deleted; any other is renamed from
     * its id.
     */
    private void renameDuplicates(List<File> logFiles, FileStore storage) {
        if (Config.getInstance().getBatchCount() <= 0 || Config.getInstance().getQueueLimit() <= 0) return;
        List<String> zippedIds = new ArrayList<>();
        for (File f : logFiles) {
            if (f.exists() && FileUtils.extensionEquals(f.getName(), "")) {
                zippedIds.add(extractSessionId(f.getName()));
            }
        }
        for (int i = logFiles.size() - 1; i >= 0; i--) {
            File f = logFiles.get(i);
            if (!f.exists() || !FileUtils.extensionEquals(f.getName(), "")) continue;
            String id = extractSessionId(f.getName());
            if (id != null && zippedIds.contains(id)) {
                logFiles.remove(i);
                FileStore.delete(f);
                continue;
            }
            if (id == null) continue;
            File renamed = storage.getFile(String.format(BuildConfig.xorDecode(""), id, ""));
            // If the rename fails, the file stays in the list under its old name and only a log
            // line records it. On success, the renamed file takes the same index, and with
            // auto-close on, two related files for that id are deleted.
            if (!f.renameTo(renamed)) {
                Logger.log(2, Detector.unscramble(""), f.getName());
            } else {
                logFiles.remove(i);
                logFiles.add(i, renamed);
                if (Config.getInstance().isAutoClose()) {
                    FileStore.delete(storage.getFile(String.format(BuildConfig.xorDecode(""), id, "")));
                    FileStore.delete(storage.getFile(String.format(Detector.unscramble(""), id, "")));
                }
                Logger.log(2, BuildConfig.xorDecode(""), id);
            }
        }
    }

    /**
     * Stand-alone check that makes its own transport, so it does not touch the shared uploader or
     * its lock. It posts an empty JSON object to a URL built from SNAnalytics.BaseURL and returns
     * one boolean from the reply. A missing field makes getBoolean throw, and that error goes to
     * the caller.
     */
    public static boolean verifyKey(String projectId, String apiKey) throws Exception {
        DefaultTransport client = new DefaultTransport();
        client.setCredentials(Detector.unscramble(""), projectId, apiKey);
        String url = String.format(BuildConfig.xorDecode(""), SNAnalytics.BaseURL);
        JSONObject response = client.postJson(url, new JSONObject(), timeoutMillis);
        return response.getBoolean(Detector.unscramble(""));
    }

    /**
     * Sets cancelled before taking the lock, so drainQueue and the retry loop stop at their next
     * check. With no pending job, it returns without clearing pendingFiles or cancelling the
     * transport. Otherwise it interrupts the job, drops the future, empties the list and then
     * cancels the transport. cancelled stays true until the next start.
     */
    private void cancel() {
        Logger.logDebug(1, Detector.unscramble(""));
        cancelled = true;
        synchronized (this) {
            if (pendingFuture == null) {
                Logger.logDebug(1, BuildConfig.xorDecode(""));
                return;
            }
            Logger.logDebug(1, Detector.unscramble(""));
            pendingFuture.cancel(true);
            pendingFuture = null;
        }
        synchronized (pendingFiles) {
            pendingFiles.clear();
        }
        uploader.cancel();
    }

    // Lower values are uploaded first; 0 means the file is not sent at all.
    private int priorityOf(String ext) {
        switch (ext) {
            case "md": return 2;
            case "mdj": return 2;
            // With verbose logging on, "log" files get priority 1 and go ahead of "md" and "mdj"
            // (2). With it off they get 3 and follow them.
            case "log": return Config.getInstance().isVerboseLogging() ? 1 : 3;
            case "alg": return 6;
            case "png": return 7;
            case "ico": return 8;
            // Any other extension gets 0. Two excluded extensions are exempt from the log line.
            default: {
                if (!ext.equals("") && !ext.equals(""))
                    Logger.log(1, BuildConfig.xorDecode(""), ext);
            }
        }
        return 0;
    }

    /**
     * Runs on the executor thread. The order matters: isValidFile deletes unsendable or invalid
     * files, then the running session's files and stale files are dropped from the list, then
     * renameDuplicates may change names. Only after that does the sort run, so each file is ranked
     * by its final extension.
     */
    private void refreshQueue(AnalyticsSession activeSession, FileStore storage) {
        List<File> allFiles = storage.listFiles(null);
        List<File> files = CollectionUtils.filter(allFiles, file -> this.isValidFile(file));
        removeSessionFiles(files, activeSession);
        removeStaleFiles(files);
        renameDuplicates(files, storage);
        Collections.sort(files, (a, b) -> this.compareByPriority(a, b));
        // Initial capacity assumes about 50 characters per file name. It only sizes the builder
        // for the log line.
        StringBuilder sb = new StringBuilder(files.size() * 50);
        for (File f : files) {
            sb.append(f.getName()).append(Detector.unscramble(""));
        }
        Logger.log(1, BuildConfig.xorDecode(""), sb.toString());
        // Replaces the list wholesale under its lock, so drainQueue never sees a half-built list.
        synchronized (this.pendingFiles) {
            this.pendingFiles.clear();
            this.pendingFiles.addAll(files);
        }
    }

    /**
     * Drops sendable files whose names start with the given prefix from this run's list only. It
     * does not delete them, so they stay on disk. Blank names are skipped.
     */
    private void removeStaleFiles(List<File> files) {
        for (int i = files.size() - 1; i >= 0; i--) {
            File f = files.get(i);
            if (FileUtils.isBlank(f.getName()) || !f.getName().startsWith("")) continue;
            String ext = FileUtils.getExtension(f.getName(), false);
            if (isSendable(ext)) {
                files.remove(i);
            }
        }
    }

    /**
     * A null action does nothing, and DEFAULT clears any stored policy for that app id and
     * extension. Any other value is saved only when it differs from resultFor(ext) and the store
     * still has files for that pair. For example, STANDARD for an extension whose default is
     * STANDARD saves nothing.
     */
    private void applyServerAction(String appId, SendMode rc, String ext, AnalyticsState context) {
        if (rc == null) return;
        if (rc == SendMode.DEFAULT) {
            Logger.log(1, BuildConfig.xorDecode(""), ext, appId);
            context.currentStore().clearUploadPolicy(appId, ext);
        } else if (rc != resultFor(ext)) {
            if (context.currentStore().hasFilesFor(appId, ext)) {
                try {
                    context.currentCache().saveUploadPolicy(appId, rc, ext);
                } catch (JSONException e) {
                    ErrorReporter.logErrorFormat(e, Detector.unscramble(""), ext, appId);
                }
            }
        }
    }

    /**
     * Default action per extension: DEFAULT for one extension and STANDARD for every other.
     */
    public static SendMode resultFor(String ext) {
        return "".equals(ext) ? SendMode.DEFAULT : SendMode.STANDARD;
    }

    /**
     * A null app id always refuses. Only when isEvent is set do the two config gates apply: data
     * collection for the first file type and session sharing for the second. Otherwise any file
     * with an app id passes.
     */
    private boolean shouldUpload(File f, String appId, boolean isEvent) {
        if (appId == null) {
            Logger.logDebug(1, Detector.unscramble(""));
            return false;
        }
        if (isEvent) {
            if (!ActionTracker.isPictureFile(f.getName()) && FileUtils.isSameType(f.getName(), "")
                    && !Config.getInstance().isDataCollection()) {
                Logger.logDebug(2, BuildConfig.xorDecode(""));
                return false;
            }
            if (FileUtils.isSameType(f.getName(), "") && !Config.getInstance().isShareSessions()) {
                Logger.logDebug(2, Detector.unscramble(""));
                return false;
            }
        }
        return true;
    }

    /**
     * Clearing pendingFuture at the end lets the next start submit a fresh job instead of
     * returning this one.
     */
    private void processQueue(AnalyticsSession activeSession, AnalyticsState context, boolean includeArchived) {
        refreshQueue(activeSession, context.currentStore());
        drainQueue(includeArchived, context);
        synchronized (this) {
            pendingFuture = null;
        }
    }

    /**
     * With gzip on and a log-type extension, it sends a split or compressed copy from the store. A
     * zip copy of 8 bytes or less is treated as empty, deleted, and replaced by the original. A
     * RETRY result is retried up to getBatchInterval times. For example, an interval of 3 with
     * priority 2 allows four attempts, with a 2-second sleep before each retry.
     */
    private UploadPolicies uploadFile(File f, String appId, AnalyticsState context) throws IOException {
        String ext = FileUtils.getExtension(f.getName(), false);
        Logger.log(2, BuildConfig.xorDecode(""), f.getName());
        File compressed = f;
        if (Config.getInstance().isGzipRequests() && isLogType(ext)) {
            Logger.logDebug(1, Detector.unscramble(""));
            compressed = context.currentStore().splitFile(f);
            if (compressed != null && compressed.exists() && compressed.getName().endsWith("zip") && compressed.length() <= 8) {
                try { FileStore.delete(compressed); } catch (Exception ignored) {}
                compressed = f;
            }
        }
        UploadPolicies result = uploadChunks(compressed, appId, context);
        for (int retry = 1; result.basePolicy == UploadStatus.RETRY && retry <= Config.getInstance().getBatchInterval()
                && !cancelled; retry++) {
            Logger.logDebug(1, BuildConfig.xorDecode(""));
            if (Config.getInstance().getPriority() > 0) {
                Logger.log(1, Detector.unscramble(""), Config.getInstance().getPriority());
                try {
                    Thread.sleep(Config.getInstance().getPriority() * 1000);
                } catch (InterruptedException ex) {
                    ErrorReporter.logError(ex, BuildConfig.xorDecode(""));
                }
            }
            result = uploadChunks(compressed, appId, context);
        }
        // Only SUCCESS or FAILED deletes the source file. RETRY leaves it on disk for a later run.
        if (result.basePolicy == UploadStatus.SUCCESS || result.basePolicy == UploadStatus.FAILED) {
            FileStore.delete(f);
            try {
                if (FileUtils.extensionEquals(f.getName(), "")
                        || (FileUtils.extensionEquals(f.getName(), "") && !context.currentStore().hasFilesFor(appId, ext))) {
                    Logger.log(1, Detector.unscramble(""), ext, appId);
                    context.currentCache().removeUploadPolicy(appId, ext);
                }
            } catch (JSONException je) {
                ErrorReporter.logErrorFormat(je, BuildConfig.xorDecode(""), ext, appId);
            }
        }
        // Any separate compressed copy is deleted whatever the outcome, so only the original can
        // remain.
        if (compressed != null && !f.getName().equals(compressed.getName())) {
            FileStore.delete(compressed);
        }
        Logger.log(2, Detector.unscramble(""), f.getName(), result.basePolicy.name());
        return result;
    }

    /**
     * Reads the file through the store's shared buffer and sends each chunk with its offset and
     * the total length. If reads return 1024, 1024 and 452 bytes for a 2500-byte file, the offsets
     * sent are 0, 1024 and 2048, and the loop ends once a read returns zero or less. An empty file
     * skips the loop and gets default policies from parseResult(null).
     */
    private UploadPolicies uploadChunks(File f, String appId, AnalyticsState context) throws IOException {
        long totalLen = f.length();
        JSONObject response = null;
        // Every early return hands back this RETRY result. Only a failure after some chunk was
        // acknowledged turns it into SUCCESS.
        UploadPolicies result = new UploadPolicies(UploadStatus.RETRY, null, null);
        int bytesRead = FileStore.readChunk(f, 0, context.currentStore().getBuffer());
        long offset = 0;
        boolean anySuccess = false;
        while (bytesRead > 0) {
            String path = f.getName();
            if (isEventFile(path) && Clock.getUploadMode() != UploadMode.NORMAL && context.currentCache().isUploadPolicyEnabled(appId, FileUtils.extensionOf(path))) {
                Logger.logDebug(2, Detector.unscramble(""));
                return result;
            }
            if (offset >= totalLen) {
                Logger.logDebug(1, BuildConfig.xorDecode(""));
                return result;
            }
            Logger.log(1, Detector.unscramble(""), f.getName(), offset, totalLen, Config.getInstance().getMaxCacheBytes());
            // Holding the uploader lock per chunk keeps each chunk from overlapping performSync or
            // sendMessage. The lock is released between chunks.
            synchronized (uploader) {
                try {
                    response = uploader.uploadChunk(context.currentStore().getBuffer(), bytesRead, appId, f.getName(), offset, totalLen);
                    if (response != null) {
                        anySuccess |= response.optBoolean(BuildConfig.xorDecode(""), false);
                    }
                } catch (Exception e) {
                    if (!cancelled) {
                        ErrorReporter.reportError(e, Detector.unscramble(""), false);
                    }
                    if (anySuccess) {
                        result.basePolicy = UploadStatus.SUCCESS;
                    }
                    // For archive files with diagnostics on, the failure, sizes, offset and uptime
                    // in seconds are stored as a metadata error. fillPayload later sends it, and a
                    // successful performSync clears it.
                    if (Config.getInstance().isGatherDiagnostics() && isArchive(f)) {
                        HashMap<String, Object> metric = new HashMap<>();
                        metric.put(BuildConfig.xorDecode(""), appId);
                        metric.put(Detector.unscramble(""), e.getMessage());
                        metric.put(BuildConfig.xorDecode(""), totalLen);
                        metric.put(Detector.unscramble(""), offset);
                        metric.put(BuildConfig.xorDecode(""), Config.getInstance().getMaxCacheBytes());
                        metric.put(Detector.unscramble(""), SystemClock.uptimeMillis() / 1000);
                        try {
                            context.currentCache().addMetadataError(metric);
                            Logger.logDebug(1, BuildConfig.xorDecode(""));
                        } catch (JSONException je) {
                            ErrorReporter.logError(je, Detector.unscramble(""));
                        }
                    }
                    return result;
                }
            }
            offset += bytesRead;
            bytesRead = FileStore.readChunk(f, offset, context.currentStore().getBuffer());
        }
        // Reached only after every chunk was sent. The two policies come from the last chunk's
        // response.
        return new UploadPolicies(UploadStatus.FAILED, parseResult(response, ""), parseResult(response, ""));
    }

    /**
     * Matches either by extension or by a lower-cased name ending in a suffix formatted with
     * "zip".
     */
    private boolean isArchive(File f) {
        String suffix = String.format(Detector.unscramble(""), "", "zip");
        return FileUtils.extensionEquals(f.getName(), "") || f.getName().toLowerCase().endsWith(suffix);
    }

    /**
     * Sorts ascending by priorityOf, so lower numbers are uploaded first. Ties fall to
     * compareFiles.
     */
    private int compareByPriority(File a, File b) {
        String extA = FileUtils.getExtension(a.getName(), false);
        String extB = FileUtils.getExtension(b.getName(), false);
        int pa = priorityOf(extA), pb = priorityOf(extB);
        if (pa < pb) return -1;
        if (pa > pb) return 1;
        return compareFiles(a, b);
    }

    /**
     * Unless both files pass the extension check, older files go first. When both pass and
     * sampling is on, files are ordered by size, smallest first, or largest first when dropSamples
     * is set. Without sampling, files are ordered by age, oldest first, or newest first when
     * dropSamples is set.
     */
    private int compareFiles(File a, File b) {
        if (!FileUtils.extensionEquals(a.getName(), "") || !FileUtils.extensionEquals(b.getName(), "")) {
            return Long.compare(a.lastModified(), b.lastModified());
        }
        if (Config.getInstance().isSampling()) {
            if (Config.getInstance().isDropSamples()) {
                return Long.compare(b.length(), a.length());
            }
            return Long.compare(a.length(), b.length());
        }
        if (Config.getInstance().isDropSamples()) {
            return Long.compare(b.lastModified(), a.lastModified());
        }
        return Long.compare(a.lastModified(), b.lastModified());
    }

    /**
     * Acts only while a session is running. Files whose session id matches the running session's
     * identifier, ignoring case, are dropped from this run's list but left on disk.
     */
    private void removeSessionFiles(List<File> files, AnalyticsSession activeSession) {
        if (activeSession == null || !activeSession.isRunning()) return;
        for (int i = files.size() - 1; i >= 0; i--) {
            File f = files.get(i);
            String ext = FileUtils.getExtension(f.getName(), false);
            if (!f.exists() || (!isSendable(ext) && !ext.equals("") && !ext.equals(""))) continue;
            String id = extractSessionId(f.getName());
            if (id != null && id.equalsIgnoreCase(activeSession.getIdentifier())) {
                files.remove(i);
            }
        }
    }

    /**
     * Decides which extensions uploadFile may compress before sending.
     */
    private boolean isLogType(String ext) {
        return ext.equals("log") || ext.equals("") || ext.equals("");
    }

    /**
     * Later checks override earlier ones. It starts from the file-name prefix, but a "log" file
     * yields the configured endpoint instead. A picture file yields its name with two substrings
     * removed, and "png" or the other listed extension yields the part before a separator.
     */
    private String extractSessionId(String fileName) {
        String base = FileUtils.getPrefix(fileName);
        String parsed = FileUtils.extensionEquals(fileName, "log") ? Config.getInstance().getEndpoint() : base;
        if (ActionTracker.isPictureFile(fileName)) {
            parsed = fileName.replace("", "").replace(String.format(Detector.unscramble(""), ""), "");
        }
        if (FileUtils.extensionEquals(fileName, "png") || FileUtils.extensionEquals(fileName, "")) {
            parsed = fileName.split(BuildConfig.xorDecode(""))[0];
        }
        return parsed;
    }

    /**
     * Takes the head under the lock but uploads outside it, so cancel can empty the list during an
     * upload. It stops when cancelled, when the list is empty, or at the first file processFile
     * reports false, which leaves the rest for a later refresh.
     */
    private void drainQueue(boolean includeArchived, AnalyticsState context) {
        while (!cancelled) {
            File f;
            synchronized (pendingFiles) {
                if (pendingFiles.isEmpty()) break;
                f = pendingFiles.remove(0);
            }
            if (!processFile(includeArchived, f, context)) break;
        }
        Logger.logDebug(2, BuildConfig.xorDecode(""));
    }

    /**
     * includeArchived is passed to shouldUpload as its isEvent flag. A false return stops
     * drainQueue, so a refused file, an exception, or a fail-fast archive still at RETRY ends this
     * run.
     */
    private boolean processFile(boolean includeArchived, File f, AnalyticsState context) {
        try {
            String appId = extractSessionId(f.getName());
            if (shouldUpload(f, appId, includeArchived)) {
                UploadPolicies result = uploadFile(f, appId, context);
                if (isArchive(f)) {
                    if (Config.getInstance().isFailFast() && result.basePolicy == UploadStatus.RETRY) {
                        Logger.logDebug(2, BuildConfig.xorDecode(""));
                        return false;
                    }
                    applyServerAction(appId, result.firstPolicy, "", context);
                    applyServerAction(appId, result.secondPolicy, "", context);
                }
                return true;
            }
        } catch (Exception e) {
            ErrorReporter.logErrorFormat(e, Detector.unscramble(""), f.getName());
        }
        return false;
    }

    /**
     * Builds a payload under a freshly generated id and resolves it through OfflineConfigManager
     * only, without calling uploader. It returns a new Config built from the result, or null when
     * nothing resolves or any exception is thrown, which is swallowed.
     */
    public Config fetchConfig(AnalyticsState context) {
        try {
            JSONObject body = new JSONObject();
            String version = Config.generateId();
            fillPayload(body, version, context);
            ResolvedConfiguration resp = OfflineConfigManager.resolveConfiguration(version, body);
            if (resp != null) {
                Config legacy = new Config();
                legacy.updateSettings(resp.json);
                return legacy;
            }
        } catch (Exception e) {
            // suppressed
        }
        return null;
    }

    /**
     * Blocks the caller until performSync finishes on the single executor thread. Calling it from
     * a task on that executor would wait on a job queued behind itself. Any failure or
     * interruption while waiting is logged and gives null.
     */
    public Config sendBlocking(AnalyticsState context) {
        Intent broadcast = new Intent(Networker.class.getName());
        AppContextHolder.getApplication().sendBroadcast(broadcast);
        final Future<Config> future = executor.submit(() -> this.performSync(context));
        try {
            return future.get();
        } catch (Exception e) {
            ErrorReporter.logError(e, Detector.unscramble(""));
            return null;
        }
    }

    /**
     * Holds the uploader lock while it builds the payload, resolves an offline configuration, and
     * sends the report. The resolved timeout is used if present. A send failure clears apiOnly and
     * falls back to the resolved JSON. With no data at all, the payload is kept through
     * reportFailure and null is returned.
     */
    private Config performSync(AnalyticsState context) throws Exception {
        Config result = null;
        JSONObject body = new JSONObject();

        try {
            JSONArray warnings = null;
            String appId = Config.generateId();
            ResolvedConfiguration resp;
            JSONObject data;
            boolean apiOnly = true;
            synchronized (uploader) {
                fillPayload(body, appId, context);
                try {
                    resp = OfflineConfigManager.resolveConfiguration(appId, body);
                } catch (Exception e) {
                    ErrorReporter.logError(e, BuildConfig.xorDecode(""));
                    resp = null;
                }

                int timeout = timeoutMillis;
                if (resp != null && resp.json.has(Detector.unscramble(""))) {
                    timeout = resp.json.getInt(BuildConfig.xorDecode(""));
                }

                try {
                    try {
                        data = uploader.sendReport(body, timeout);
                    } catch (IOException | IllegalArgumentException | JSONException e) {
                        // only a failed send counts as the API not answering
                        apiOnly = false;
                        throw e;
                    }
                    // Metadata errors are cleared only after sendReport returns, so they are
                    // resent if the report fails.
                    context.currentCache().clearMetadataErrors();
                    Logger.log(1, Detector.unscramble(""), data.toString());
                } catch (IOException e) {
                    ErrorReporter.reportError(e, BuildConfig.xorDecode(""), false);
                    data = (resp != null) ? resp.json : null;
                } catch (IllegalArgumentException e) {
                    ErrorReporter.logError(e, Detector.unscramble(""));
                    data = (resp != null) ? resp.json : null;
                } catch (JSONException e) {
                    ErrorReporter.logError(e, BuildConfig.xorDecode(""));
                    data = (resp != null) ? resp.json : null;
                }

                if (data == null) {
                    reportFailure(context, body, null);
                    return null;
                }
            }

            // resp is non-null here: apiOnly is false only after a failed send, and data then came
            // from resp.json, which the null check above has ruled out.
            if (!apiOnly) {
                OfflineConfigManager.saveConfiguration(body, resp.source);
            }

            try {
                if (data.has(Detector.unscramble(""))) {
                    warnings = data.getJSONArray(BuildConfig.xorDecode(""));
                }
                if (warnings != null) {
                    for (int w = 0; w < warnings.length(); w++) {
                        Logger.logDebug(3, warnings.getString(w));
                    }
                }
            } catch (Exception ignored) {
                Logger.logDebug(3, Detector.unscramble(""));
            }

            // A fresh Config is returned to the caller, while the shared singleton is updated from
            // the same data. The session starts only after the settings are applied.
            Config legacy = new Config();
            legacy.updateSettings(data);
            Config.getInstance().updateSettings(data);
            OfflineConfigManager.applyServerConfiguration(apiOnly, data);
            AnalyticsSessionManager.getInstance().startSessionInternal();
            result = legacy;
        } catch (Exception outerEx) {
            reportFailure(context, body, outerEx);
        }

        return result;
    }

    /**
     * Has side effects: an unsendable file, or a file failing JSON validation when event
     * validation is on, is deleted from disk. A missing file is only logged.
     */
    private boolean isValidFile(File f) {
        if (!f.exists()) {
            Logger.log(1, BuildConfig.xorDecode(""), f.getName());
            return false;
        }
        String ext = FileUtils.getExtension(f.getName(), false);
        if (!isSendable(ext)) {
            Logger.log(1, Detector.unscramble(""), f.getName());
            FileStore.delete(f);
            return false;
        }
        if (FileUtils.extensionEquals(f.getName(), "")
                && Config.getInstance().isValidateEvents()
                && !isValidJson(f)) {
            Logger.log(1, BuildConfig.xorDecode(""), f.getName());
            FileStore.delete(f);
            return false;
        }
        return true;
    }

    /**
     * Wraps the text in a one-field object and sends it under the uploader lock with the default
     * timeout. Any error goes to the caller.
     */
    void sendMessage(AnalyticsState context, String text) throws Exception {
        final JSONObject jsonBody = new JSONObject();
        jsonBody.put("", text);
        synchronized (uploader) {
            uploader.send(jsonBody, timeoutMillis);
        }
    }

    /**
     * Resets cancelled first, so an earlier cancel does not stop this run. If a job is still
     * pending, that future is returned unchanged and the new arguments are ignored.
     */
    public Future<?> start(final AnalyticsState context, final boolean includeArchived, final AnalyticsSession activeSession) {
        cancelled = false;
        Logger.logDebug(2, Detector.unscramble(""));
        synchronized (this) {
            if (pendingFuture != null) {
                Logger.logDebug(2, BuildConfig.xorDecode(""));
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
