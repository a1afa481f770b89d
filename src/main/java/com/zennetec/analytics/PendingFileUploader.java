/*
 * Gathers the files held by the current file store, orders them, and uploads them one at a time
 * through a shared transport; it also sends a device report and applies the configuration that
 * comes back. startUpload claims the running flag, then collectFiles lists the store, filters,
 * dedupes and sorts the files into pendingFiles, and processQueue drains that list. For each file
 * it validates it, uploads it chunk by chunk with retries through processFile and uploadFile, and
 * stores the send modes from the response through handleResult. cancel empties the queue, sets the
 * cancelled flag and cancels the transport. Every request is made while holding the transport
 * lock, and uploadReport does nothing while an upload is running.
 */
package com.zennetec.analytics;

import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.zennetec.analytics.internal.detectors.Detector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the pending files (logs or screenshots) of the file store and uploads them
 * in order of their type priority.
 */
final class PendingFileUploader {
    private static final String KEY_TYPE = "";
    private static final String KEY_DATA = "";
    private static final String KEY_ERROR = "";
    private static final String KEY_LOG_ID = "";

    /**
     * Default request timeout of 60000 ms, which is 60 s, used by sendMessage and as the starting
     * timeout in uploadReport, where a resolved configuration can replace it.
     */
    private static final int TIMEOUT_MS = 60000;
    /**
     * Created lazily by getInstance and cleared by reset; both are synchronized on the class, so a
     * getInstance call after reset builds a fresh uploader with an empty queue.
     */
    private static PendingFileUploader instance;
    /**
     * Read and written only through the synchronized isRunning and setRunning. It is true from the
     * moment startUpload claims it until the queue ends, and while it is true cancel acts and
     * uploadReport refuses to start.
     */
    private boolean running = false;
    /**
     * Set back to false at each startUpload and set to true by cancel. It ends the retry loop in
     * processFile and keeps uploadFile from reporting the exception of a chunk that was cut off.
     */
    private boolean cancelled = false;
    /**
     * Shared by the upload thread and cancel; every read or change happens inside synchronized
     * (pendingFiles), and collectFiles swaps in a whole new list under that lock.
     */
    private final List<File> pendingFiles = new ArrayList<>();
    /**
     * Also serves as the lock for uploadChunk, send and sendReport, so chunks, messages and
     * reports never go out at the same time; cancel calls transport.cancel() outside the lock, so
     * it does not wait for a chunk in progress.
     */
    private final Transport transport = new DefaultTransport();

    /**
     * Private so that getInstance is the only way to obtain an uploader.
     */
    private PendingFileUploader() {
    }

    // Extensions of log files that may be split before upload
    private boolean isLogName(String name) {
        // processFile uses this check on the file extension to decide whether a file is split
        // before upload when gzip requests are enabled.
        return name.equals("log") || name.equals("") || name.equals("");
    }

    // This method deletes duplicate uploadable files and renames the kept ones to cumulative files
    private void dedupeFiles(final List<File> aFiles) {
        // If the batch count or the queue limit is zero or negative, the list and the files on
        // disk are left untouched.
        if (Config.getInstance().getBatchCount() <= 0 || Config.getInstance().getQueueLimit() <= 0) {
            return;
        }

        // get log IDs for any cumulative files
        List<String> cumulativeIds = new ArrayList<>();
        // First pass: it records the base name of each existing file that has the checked
        // extension, before the second pass removes or renames any of them.
        for (File file : aFiles) {
            if (file.exists()) {
                if (!FileUtils.extensionEquals(file.getName(), "")) {
                    // not a valid data file
                    continue;
                }

                cumulativeIds.add(getBaseName(file.getName()));
            }
        }

        // rename partial files to have the cumulative tag
        for (int i = aFiles.size() - 1; i >= 0; --i) {
            // The list is walked from the end because remove(i) and add(i, ...) only shift entries
            // at index i or later, which have already been visited. For example, removing index 2
            // of three entries leaves entries 0 and 1 where the loop still expects them.
            final File file = aFiles.get(i);
            if (file.exists()) {
                if (!FileUtils.extensionEquals(file.getName(), "")) {
                    // not a valid data file
                    continue;
                }

                final String logId = getBaseName(file.getName());
                // A file for which getBaseName yields null stays in the list under its own name.
                if (logId != null) {
                    if (cumulativeIds.contains(logId)) {
                        aFiles.remove(i);
                        FileStore.delete(file);
                    } else { // logId is valid and not being added to cumulative yet
                        final File cumulativeFile = getFileStore().getFile(String.format(BuildConfig.xorDecode(""), logId, ""));
                        // renameTo only reports failure through its return value; on failure the
                        // old file stays in the list and only a log line is written.
                        final boolean renameSuccess = file.renameTo(cumulativeFile);
                        if (!renameSuccess) {
                            Logger.logFormat(2, Detector.unscramble(""), file.getName());
                        } else {
                            aFiles.remove(i);
                            // The renamed file goes back into the same slot, so the list keeps its
                            // size and order for the later sort.
                            aFiles.add(i, cumulativeFile);

                            // With auto close on, the related files for the same id are deleted
                            // from disk, though they may still sit in the list; processQueue later
                            // skips entries whose files no longer exist.
                            if (Config.getInstance().isAutoClose()) {
                                // delete the related non-cumulative files from storage
                                String logFileName = String.format(BuildConfig.xorDecode(""), logId, "");
                                FileStore.delete(getFileStore().getFile(logFileName));
                                String logPartFileName = String.format(Detector.unscramble(""), logId, "");
                                FileStore.delete(getFileStore().getFile(logPartFileName));
                            }

                            Logger.logFormat(2, BuildConfig.xorDecode(""), logId);
                        }
                    }
                }
            }
        }
    }

    // Compare files by type priority, then by size or time
    private int compareFiles(File file1, File file2) {
        // A lower priority number sorts first. For example, an "md" file with priority 2 comes
        // before a "png" file with priority 7, and a "log" file has priority 1 with verbose
        // logging on, otherwise 3. Equal priorities fall through to compareByTime.
        final int priority1 = getTypePriority(FileUtils.getExtension(file1.getName(), false));
        final int priority2 = getTypePriority(FileUtils.getExtension(file2.getName(), false));

        if (priority1 < priority2) {
            return -1;
        }
        if (priority1 > priority2) {
            return 1;
        }
        return compareByTime(file1, file2);
    }

    // Files that may be skipped depending on the session's upload mode
    private boolean isSpecialFile(String name) {
        // Because && binds tighter than ||, this is true either for a non-picture file of the
        // first checked type or for any file of the second checked type.
        return !ActionTracker.isPictureFile(name) && FileUtils.isSameType(name, "") || FileUtils.isSameType(name, "");
    }

    // Get base name for uploading files
    private String getBaseName(String name) {
        // Each later check that matches overwrites the earlier result, so the last matching rule
        // decides the base name. The split pattern is a regular expression, and element 0 is the
        // text before its first match.
        String baseName = FileUtils.getPrefix(name);
        // Log files map to the configured endpoint, which is what removeCurrentLog compares
        // against to hold back the current session's files.
        if (FileUtils.extensionEquals(name, "log")) {
            baseName = Config.getInstance().getEndpoint();
        }

        // picture files carry the session ID in their name
        if (ActionTracker.isPictureFile(name)) {
            baseName = name.replace("", "").replace(String.format(BuildConfig.xorDecode(""), ""), "");
        }

        if (FileUtils.extensionEquals(name, "png") || FileUtils.extensionEquals(name, "")) {
            baseName = name.split(Detector.unscramble(""))[0];
        }

        return baseName;
    }

    // Checks that the file holds a non-empty JSON object
    private boolean isValidJson(File file) {
        // The JSONObject constructor throws JSONException for text that is not a JSON object, and
        // an empty object is made to throw too, so both cases reach the same catch. processQueue
        // deletes the file when this returns false.
        try {
            final String data = FileStore.readText(file);
            final JSONObject json = new JSONObject(data);

            if (json.length() == 0) {
                throw new JSONException(BuildConfig.xorDecode(""));
            }
        } catch (JSONException e) {
            ErrorReporter.logErrorFormat(e, Detector.unscramble(""), file.getAbsoluteFile().toString(), Config.getInstance().getEndpoint());
            return false;
        }
        return true;
    }

    // Uploads the file in chunks and returns the upload status with the policies from the response
    private UploadPolicies uploadFile(File pendingFile, String fileType) throws IOException {
        // The length is read once, before the loop, and every chunk is checked against it. If each
        // read returns at most 100 bytes of a 250-byte file, chunks are sent at offsets 0, 100 and
        // 200 with 100, 100 and 50 bytes, and the loop ends when readChunk returns zero or less.
        final long total = pendingFile.length();
        final File file = pendingFile;

        long offset = 0;
        int sent = 0;
        boolean corruptedLogFiles = false;
        JSONObject response = null;
        // Starting at FAILED means every early return inside the loop reports a failed upload.
        UploadPolicies uploadPolicies = new UploadPolicies(UploadStatus.FAILED, null, null);

        // All chunks share the store's single buffer. A file whose first read returns nothing
        // skips the loop and is reported COMPLETED, with both send modes taken from the type
        // defaults, because parseResult falls back when the response is null.
        sent = FileStore.readChunk(file, offset, getFileStore().getBuffer());

        while (sent > 0) {
            // Skip the file if the upload policy of this session excludes it
            if (isSpecialFile(file.getName()) && Clock.getUploadMode() != UploadMode.NORMAL
                    && getApiClient().isUploadPolicyEnabled(fileType, FileUtils.extensionOf(file.getName()))) {
                // This return keeps the FAILED status, so processFile retries and afterwards
                // leaves the file in the store for a later run.
                Logger.log(2, BuildConfig.xorDecode(""));
                return uploadPolicies;
            }

            // If reads run past the length taken at the start, the upload stops as FAILED instead
            // of sending bytes beyond it.
            if (offset >= total) {
                Logger.log(1, Detector.unscramble(""));
                return uploadPolicies;
            }

            Logger.logFormat(1, BuildConfig.xorDecode(""), file.getName(), offset, total, Config.getInstance().getMaxCacheBytes());

            // The lock is held for one chunk only, so a report or a message can go out between two
            // chunks of the same file.
            synchronized (transport) {
                try {
                    response = transport.uploadChunk(getFileStore().getBuffer(), sent, fileType, file.getName(), offset, total);

                    if (null != response) {
                        // The flag is combined with |= across chunks, so if any earlier response
                        // set it, a later exception ends as CORRUPTED rather than FAILED.
                        // processFile then deletes the file just as it does for COMPLETED.
                        corruptedLogFiles |= response.optBoolean(Detector.unscramble(""), false);
                    }
                } catch (Exception e) {
                    // After cancel, the exception from the cut-off request is expected, so it is
                    // not reported.
                    if (!cancelled) {
                        // Don't report errors of an upload that has been cancelled
                        ErrorReporter.reportError(e, BuildConfig.xorDecode(""), false);
                    }

                    if (corruptedLogFiles) {
                        // The server reported the file as corrupted
                        uploadPolicies.basePolicy = UploadStatus.CORRUPTED;
                    }

                    // Diagnostics are only gathered for uploadable files and are stored so that
                    // the next device report can send them.
                    if (Config.getInstance().isGatherDiagnostics() && isUploadableFile(file)) {
                        final HashMap<String, Object> metadata = new HashMap<>();
                        metadata.put(Detector.unscramble(""), fileType);
                        metadata.put(BuildConfig.xorDecode(""), e.getMessage());
                        metadata.put(Detector.unscramble(""), total);
                        metadata.put(BuildConfig.xorDecode(""), offset);
                        metadata.put(Detector.unscramble(""), Config.getInstance().getMaxCacheBytes());
                        // uptimeMillis counts milliseconds since boot, and dividing by 1000 gives
                        // whole seconds; for example, 93500 ms is stored as 93.
                        metadata.put(BuildConfig.xorDecode(""), SystemClock.uptimeMillis() / 1000L);
                        try {
                            getApiClient().addMetadataError(metadata);
                            Logger.log(1, Detector.unscramble(""));
                        } catch (JSONException ee) {
                            ErrorReporter.logError(ee, BuildConfig.xorDecode(""));
                        }
                    }
                    // Any chunk error ends this attempt. A retry in processFile calls this method
                    // again, which starts once more from offset 0.
                    return uploadPolicies;
                }
            }

            offset += sent;
            sent = FileStore.readChunk(file, offset, getFileStore().getBuffer());
        }

        // Only the response to the last chunk supplies the two send modes.
        uploadPolicies = new UploadPolicies(UploadStatus.COMPLETED, parseResult(response, ""), parseResult(response, ""));
        return uploadPolicies;
    }

    /**
     * Drops the shared instance, so the next getInstance builds a new uploader that is not running
     * and has an empty queue.
     */
    public static synchronized void reset() {
        instance = null;
    }

    /**
     * Called by uploadReport when no response is available or an exception escapes. It reports the
     * exception message when there is one, ends the session cleanup, and queues the payload as an
     * offline session.
     */
    private static void reportFailure(final JSONObject payload, Exception exception) {
        if (null != exception) {
            ErrorReporter.reportError(exception, String.format(Detector.unscramble(""), exception.getMessage()), false);
        }

        AnalyticsSessionManager.getInstance().endSessionCleanup();

        // Add to offline sessions to be sent later
        try {
            final String[] keys = {"", "", "", ""};
            // This JSONObject constructor copies only the listed names from the payload and skips
            // any name that is missing.
            JSONObject offlinePayload = new JSONObject(payload, keys);
            getApiClient().addOfflineSession(offlinePayload);
        } catch (final JSONException e1) {
            Logger.log(2, BuildConfig.xorDecode(""));
        }
    }

    /**
     * A null mode changes nothing. DEFAULT clears the stored policy. Any other mode is saved only
     * if it differs from the type's default and the session still has files of that type; for a
     * type whose default is STANDARD, a STANDARD result is ignored.
     */
    private void handleResult(final String sessionId, final SendMode result, final String type) {
        if (null == result) {
            return;
        }

        // Remove the stored upload policy if the server sends the default
        if (result == SendMode.DEFAULT) {
            Logger.logFormat(1, BuildConfig.xorDecode(""), type, sessionId);
            getFileStore().clearUploadPolicy(sessionId, type);
        } else if (result != getResultType(type)) {
            // Saving is skipped when no files of this type remain for the session.
            if (getFileStore().hasFilesFor(sessionId, type)) {
                try {
                    getApiClient().saveUploadPolicy(sessionId, result, type);
                } catch (JSONException e1) {
                    ErrorReporter.logErrorFormat(e1, Detector.unscramble(""), type, sessionId);
                }
            }
        }
    }

    /**
     * Each file is taken off the head of the list under the lock and then handled outside it, so
     * cancel can clear the list meanwhile; the loop ends when the list is empty or when fail fast
     * breaks out. Checks run in this order: the file exists, its type is known, its JSON is valid,
     * shouldProcess allows it, and only then is it uploaded.
     */
    private void processQueue(final boolean checkUploadMode) {
        File file = null;
        while (true) {
            synchronized (pendingFiles) {
                if (pendingFiles.isEmpty()) {
                    break;
                }
                // The head holds the highest-priority file, because collectFiles sorted the list
                // before handing it over.
                file = pendingFiles.remove(0);
            }

            // Skip files that were deleted after the list was collected
            if (!file.exists()) {
                // The file may have been deleted after the list was collected, for example by
                // dedupeFiles with auto close on.
                Logger.logFormat(1, Detector.unscramble(""), file.getName());
                continue;
            }

            // A priority of 0 marks an unknown type, and such files are deleted from disk, not
            // just skipped.
            if (!isValidType(FileUtils.getExtension(file.getName(), false))) {
                // unknown file type: delete the file
                Logger.logFormat(1, BuildConfig.xorDecode(""), file.getName());
                FileStore.delete(file);
                continue;
            }

            // Only files of the checked type are validated, and only when event validation is
            // enabled.
            if (FileUtils.extensionEquals(file.getName(), "") && Config.getInstance().isValidateEvents()) {
                // Check if json file has valid JSON data
                if (!isValidJson(file)) {
                    Logger.logFormat(1, Detector.unscramble(""), file.getName());
                    FileStore.delete(file);
                    continue;
                }
            }

            try {
                // A null base name makes shouldProcess refuse the file, which then stays on disk.
                String sessionId = getBaseName(file.getName());

                // Skip files that must not be uploaded now
                if (!shouldProcess(file, sessionId, checkUploadMode)) {
                    // A skipped file is not deleted, so the next run collects it again.
                    continue;
                }

                // Upload to server
                UploadPolicies uploadPolicies = processFile(file, sessionId);

                // Only uploadable files carry upload policies
                if (!isUploadableFile(file)) {
                    // processFile has already run at this point and may have deleted the file;
                    // fail fast and the send modes apply only to uploadable files.
                    continue;
                }

                // Stop processing the queue if the upload failed
                if (Config.getInstance().isFailFast()) {
                    // The break leaves the remaining files in pendingFiles and on disk; the next
                    // collectFiles clears the list and builds it again.
                    if (uploadPolicies.basePolicy == UploadStatus.FAILED) {
                        Logger.log(2, BuildConfig.xorDecode(""));
                        break;
                    }
                }

                // Update upload policy settings
                handleResult(sessionId, uploadPolicies.firstPolicy, "");
                // Each of the two send modes in the response is handled for its own type.
                handleResult(sessionId, uploadPolicies.secondPolicy, "");
                continue;
            } catch (Exception e1) {
                ErrorReporter.logErrorFormat(e1, Detector.unscramble(""), file.getName());
                continue;
            }
        }
        // startUpload clears the flag again in its finally block; that second call finds no change
        // and returns false.
        setRunning(false);
        Logger.log(2, BuildConfig.xorDecode(""));
    }

    private boolean isUploadableFile(final File file) {
        // The second check lower-cases the name before matching the suffix, so it ignores case,
        // while the first check uses extensionEquals.
        return FileUtils.extensionEquals(file.getName(), "") ||
                file.getName().toLowerCase().endsWith(String.format(Detector.unscramble(""), "", "zip"));
    }

    /**
     * Synchronized on the class, so concurrent first calls still create a single uploader.
     */
    public static synchronized PendingFileUploader getInstance() {
        if (null == instance) {
            instance = new PendingFileUploader();
        }

        return instance;
    }

    // get the file store of the current analytics instance
    private static FileStore getFileStore() {
        // Resolved on every call, so the uploader always works on whichever store AnalyticsState
        // currently holds.
        return AnalyticsState.INSTANCE.currentStore();
    }

    private SendMode parseResult(JSONObject response, final String type) {
        // The key to read depends on the type, so each of the two send modes comes from its own
        // field.
        String resultKey="";
        if ("".equals(type)) {
            resultKey="";
        }

        // A null response, a missing key, or a value getInt cannot read all fall back to
        // getResultType(type).
        if (null != response) {
            if (response.has(resultKey)) {
                try {
                    // The number in the response is used as an index into the SendMode constants,
                    // so 0 selects the first constant, and reordering the enum changes what each
                    // number means.
                    return SendMode.values()[response.getInt(resultKey)];
                } catch (final JSONException e1) {
                    ErrorReporter.logErrorFormat(e1,BuildConfig.xorDecode(""),  resultKey, response.toString());
                }
            }
        }
        return getResultType(type);
    }

    /**
     * Fills the report payload with app, device, screen and session details. Optional values such
     * as offline sessions, metadata errors, encoders, screen name and the configuration hash are
     * added only when they are present, and the complete payload is logged at level 1.
     */
    private static void addDeviceInfo(JSONObject payload, String sessionId) throws JSONException, PackageManager.NameNotFoundException {
        // The first entry of the returned sizes is stored as screenLayout and the second as
        // pendingEvents.
        Dimension[] resolutions = Clock.getInstance().getScreenSizes(true);
        DisplayInfo rotation = Clock.getInstance().getRotation();
        Dimension screenLayout = resolutions[0];
        Dimension pendingEvents = resolutions[1];
        // Enum values are sent as ordinals, so reordering the UploadMode or DisplayInfo constants
        // changes the numbers the server receives.
        payload.put("", Clock.getUploadMode().ordinal());
        payload.put("", FileUtils.formatUtc(new Date()));
        payload.put("", sessionId);
        payload.put(BuildConfig.xorDecode(""), Clock.getAppName());
        payload.put(Detector.unscramble(""), Clock.getAppVersion());
        payload.put(BuildConfig.xorDecode(""), Clock.getAppBuild());
        payload.put(Detector.unscramble(""), Clock.getSdkVersion());
        payload.put(BuildConfig.xorDecode(""), Clock.getOsVersion());
        payload.put(Detector.unscramble(""), Clock.getDeviceModel());
        payload.put(BuildConfig.xorDecode(""), Clock.getDeviceManufacturer());
        payload.put(Detector.unscramble(""), pendingEvents.getWidth());
        payload.put(BuildConfig.xorDecode(""), pendingEvents.getHeight());
        payload.put(Detector.unscramble(""), payload.getString(""));

        // Offline sessions stored earlier by reportFailure travel with the next report that
        // succeeds.
        Object offlineSessions = getApiClient().getOfflineSessions();
        if (offlineSessions != null) {
            payload.put(BuildConfig.xorDecode(""), offlineSessions);
        }

        payload.put(Detector.unscramble(""), Clock.getLocale());
        payload.put(BuildConfig.xorDecode(""), Clock.getTimeZone());
        payload.put(Detector.unscramble(""), screenLayout.getHeight());
        payload.put(BuildConfig.xorDecode(""), screenLayout.getWidth());
        payload.put(Detector.unscramble(""), Clock.getCarrierName());
        payload.put(BuildConfig.xorDecode(""), Clock.getNetworkType());
        payload.put(Detector.unscramble(""), Clock.getDeviceType());
        payload.put(BuildConfig.xorDecode(""), rotation.ordinal());
        payload.put(Detector.unscramble(""), getApiClient().isRecordingConsent());

        // Metadata errors gathered by uploadFile are sent here, and uploadReport clears them only
        // after the report has been accepted.
        JSONArray errors = getApiClient().getMetadataErrorsArray();
        if (null != errors) {
            payload.put(BuildConfig.xorDecode(""), errors);
        }

        List<String> encoders = MediaEncoderManager.listEncoders();
        if (null != encoders) {
            payload.put(Detector.unscramble(""), new JSONArray(encoders));
        }

        payload.put(BuildConfig.xorDecode(""), Clock.getBatteryLevel());

        if (!FileUtils.isBlank(AnalyticsSession.getInstance().getScreenName())) {
            payload.put("", AnalyticsSession.getInstance().getScreenName());
        }

        String configHash = OfflineConfigManager.getConfigurationHash();
        if (null != configHash) {
            payload.put("", configHash);
        }

        Logger.logFormat(1, Detector.unscramble(""), payload.toString());
    }

    private boolean shouldProcess(File file, String sessionId, boolean checkUploadMode) {
        // The null check applies in every case, while the two policy checks below run only when
        // checkUploadMode is true. A refused file is left on disk.
        if (null == sessionId) {
            Logger.log(1, Detector.unscramble(""));
            return false;
        }

        if (checkUploadMode) {
            if (!ActionTracker.isPictureFile(file.getName()) && FileUtils.isSameType(file.getName(), "")
                    && !Config.getInstance().isDataCollection()) {
                Logger.log(2, BuildConfig.xorDecode(""));
                return false;
            }

            if (FileUtils.isSameType(file.getName(), "") && !Config.getInstance().isShareSessions()) {
                Logger.log(2, Detector.unscramble(""));
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when the value actually changes, which makes it a test-and-set: if two
     * threads both call setRunning(true), only one of them gets true.
     */
    private synchronized boolean setRunning(boolean running) {
        if (this.running != running) {
            this.running = running;
            return true;
        } else {
            return false;
        }
    }

    private int compareByTime(File file1, File file2) {
        // Size or time ordering by configuration applies only when both files have the checked
        // extension; a mixed pair falls back to oldest first. For example, with sampling and drop
        // samples on, a 20 KB file sorts before a 10 KB one.
        if (FileUtils.extensionEquals(file1.getName(), "") && FileUtils.extensionEquals(file2.getName(), "")) {
            if (Config.getInstance().isSampling()) {
                if (Config.getInstance().isDropSamples()) {
                    // larger first
                    return Long.compare(file2.length(), file1.length());
                } else {
                    // smaller first
                    return Long.compare(file1.length(), file2.length());
                }
            } else {
                if (Config.getInstance().isDropSamples()) {
                    // newer first
                    return Long.compare(file2.lastModified(), file1.lastModified());
                } else {
                    // older first
                    return Long.compare(file1.lastModified(), file2.lastModified());
                }
            }
        } else {
            // The oldest file by modification time comes first.
            return Long.compare(file1.lastModified(), file2.lastModified());
        }
    }

    // get the cache store of the current analytics instance
    private static PreferenceStore getApiClient() {
        // Despite the method name, it returns the PreferenceStore cache of the current
        // AnalyticsState, resolved again on each call.
        return AnalyticsState.INSTANCE.currentCache();
    }

    private boolean isValidType(String fileType) {
        // Any type that getTypePriority maps to 0 counts as invalid.
        return getTypePriority(fileType) > 0;
    }

    private void removeCurrentLog(List<File> aFiles) {
        // Only while a session runs: files whose base name matches the endpoint, ignoring case,
        // are taken out of the list but stay on disk for a later run.
        if (AnalyticsSession.getInstance().isRunning()) {
            for (int i = aFiles.size() - 1; i >= 0; --i) {
                final File file = aFiles.get(i);

                final String fileType = FileUtils.getExtension(file.getName(), false);
                if (file.exists() && (isValidType(fileType) || fileType.equals("") || fileType.equals(""))) {
                    String baseName = getBaseName(file.getName());
                    if (baseName != null) {
                        // getBaseName maps log files to the endpoint, so this is the check that
                        // holds back the current session's log files.
                        if (baseName.equalsIgnoreCase(Config.getInstance().getEndpoint())) {
                            aFiles.remove(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * A lower number is uploaded earlier; 0 marks an unknown type, and processQueue deletes files
     * of that type.
     */
    private int getTypePriority(final String ext) {
        switch (ext) {
            case "log":
                // With verbose logging on, log files move ahead of every other type; otherwise
                // they come after md and mdj files.
                return Config.getInstance().isVerboseLogging() ? 1 : 3;

            case "md":
            case "mdj":
                return 2;
            case "avo":
                return 5;
            case "alg":
                return 6;
            case "png":
                return 7;
            case "ico":
                return 8;
            default:
                // The two excluded extensions return 0 without writing a log line.
                if (!ext.equals("") && !ext.equals("")) {
                    Logger.logFormat(1, Detector.unscramble(""), ext);
                }
                return 0;
        }
    }

    private synchronized boolean isRunning() {
        return running;
    }

    private void collectFiles() {
        // Returns file list and sort with priority
        List<File> tempPendingFiles = getFileStore().listFiles(null);

        // The exclusions run before dedupeFiles so that dedupe never renames or deletes a file
        // that was held back. The sort runs after dedupe so that renamed files are ordered by
        // their new extension.
        removeCurrentLog(tempPendingFiles);
        removeInvalidFiles(tempPendingFiles);

        // dedupe files with the same session ID and rename the kept ones to cumulative files
        dedupeFiles(tempPendingFiles);

        // Sorting uses compareFiles: type priority first, then size or modification time.
        Collections.sort(tempPendingFiles, (f1, f2) -> compareFiles(f1, f2));

        // Log sorted file list to verify ordering during debugging
        StringBuilder sb = new StringBuilder(tempPendingFiles.size() * 50);
        // The builder's capacity allows about 50 characters per name; the joined names are only
        // logged.
        for (File f : tempPendingFiles) {
            sb.append(f.getName());
            sb.append(BuildConfig.xorDecode(""));
        }

        Logger.logFormat(1, Detector.unscramble(""), sb.toString());

        // The new list replaces the old one in a single locked step, so processQueue and cancel
        // see either the old list or the new one, never a mix.
        synchronized (pendingFiles) {
            pendingFiles.clear();
            pendingFiles.addAll(tempPendingFiles);
        }
    }

    private void removeInvalidFiles(List<File> aFiles) {
        for (int i = aFiles.size() - 1; i >= 0; --i) {
            final File file = aFiles.get(i);

            // Only files with the prefix and a known type are dropped from the list. Prefixed
            // files of unknown type stay in it, and processQueue then deletes them as unknown.
            if (!FileUtils.isBlank(file.getName()) && file.getName().startsWith("")) {
                // files with this prefix are ignored
                final String fileType = FileUtils.getExtension(file.getName(), false);
                if (isValidType(fileType)) {
                    // remove these invalid files from the pending files list
                    aFiles.remove(i);
                }
            }
        }
    }

    // Uploads one file, retrying on failure, and deletes it once it is done
    private UploadPolicies processFile(File file, String sessionId) throws IOException {
        // Uploads the file, retries failed attempts up to getBatchInterval times unless cancelled,
        // and deletes the original once the upload is COMPLETED or CORRUPTED. On FAILED the
        // original stays on disk. A split file is deleted whenever its name differs from the
        // original's, whatever the outcome.
        UploadPolicies uploadPolicies;
        File fileSplitted = file;

        final String extension = FileUtils.getExtension(file.getName(), false);
        Logger.logFormat(2, BuildConfig.xorDecode(""), file.getName());

        // Splitting happens only when gzip requests are enabled and the extension passes
        // isLogName; the result may be null or missing, and in that case the split file is not
        // used.
        if (Config.getInstance().isGzipRequests() && isLogName(extension)) {
            Logger.log(1, Detector.unscramble(""));
            fileSplitted = getFileStore().splitFile(file);
            if (fileSplitted != null && fileSplitted.exists()) {
                // A zip of 8 bytes or less is discarded and the original file is uploaded in its
                // place.
                if (fileSplitted.getName().endsWith("zip") && fileSplitted.length() <= 8) {
                    try {
                        FileStore.delete(fileSplitted);
                    } catch (Exception e) {
                        // ignored; the original file is uploaded instead
                    }
                    fileSplitted = file;
                }
            }
        }

        // Upload file
        uploadPolicies = uploadFile(fileSplitted, extension);

        // Retry while the upload fails
        for (int retry = 1; uploadPolicies.basePolicy == UploadStatus.FAILED && retry <= Config.getInstance().getBatchInterval() && !cancelled; retry++) {
            // With a batch interval of 3, a file gets up to four attempts; the loop also stops as
            // soon as an attempt ends other than FAILED, or when cancel sets the flag.
            Logger.log(1, BuildConfig.xorDecode(""));

            // Delay some time between retries
            if (Config.getInstance().getPriority() > 0) {
                // The configured priority is used as a delay in seconds; for example, a value of 2
                // sleeps 2000 ms before the next attempt.
                Logger.logFormat(1, Detector.unscramble(""), Config.getInstance().getPriority());
                try {
                    // Catching the interrupt clears the thread's interrupt status; the error is
                    // logged and the retry still goes ahead.
                    Thread.sleep(Config.getInstance().getPriority() * 1000);
                } catch (InterruptedException e1) {
                    ErrorReporter.logError(e1, BuildConfig.xorDecode(""));
                }
            }

            // The same split or original file is sent again, starting from offset 0.
            uploadPolicies = uploadFile(fileSplitted, extension);
        }

        // Remove file based on response
        if (uploadPolicies.basePolicy == UploadStatus.CORRUPTED || uploadPolicies.basePolicy == UploadStatus.COMPLETED) {
            // The original file is deleted here, even if the split file was the one uploaded.
            FileStore.delete(file);

            try {
                // && binds tighter than ||, so the policy is removed for the first extension in
                // all cases, and for the second only when the session has no files of that type
                // left.
                if (FileUtils.extensionEquals(file.getName(), "")
                        || FileUtils.extensionEquals(file.getName(), "") && !getFileStore().hasFilesFor(sessionId, extension)) {
                    Logger.logFormat(1, Detector.unscramble(""), extension, sessionId);
                    getApiClient().removeUploadPolicy(sessionId, extension);
                }
            } catch (JSONException e) {
                ErrorReporter.logErrorFormat(e, BuildConfig.xorDecode(""), extension, sessionId);
            }
        }

        // delete split file
        if (fileSplitted != null && !file.getName().equals(fileSplitted.getName())) {
            // Names are compared instead of File objects; only a file that splitFile produced
            // under a different name is removed here.
            FileStore.delete(fileSplitted);
        }

        return uploadPolicies;
    }

    /**
     * Wraps the given string in a single-field JSON object and sends it with the 60 s timeout.
     * Because it holds the transport lock, it waits for any chunk that is in flight.
     */
    void sendMessage(String secret) throws Exception {
        JSONObject obj = new JSONObject();
        obj.put("", secret);
        synchronized (transport) {
            transport.send(obj, TIMEOUT_MS);
        }
    }

    // This method works as a starting point for uploading files to server
    public void startUpload(final boolean checkUploadMode) {
        // A second call while an upload is running returns here and leaves the running upload
        // alone.
        if (!setRunning(true)) {
            Logger.log(1, Detector.unscramble(""));
            return;
        }

        // Cleared only after this call has won the running flag, so a cancel from an earlier run
        // cannot stop this one.
        cancelled = false;

        // The finally block clears the running flag even when collectFiles or processQueue throws.
        try {
            collectFiles();
            processQueue(checkUploadMode);
        } finally {
            setRunning(false);
        }
    }

    // Default send mode for the given type
    public SendMode getResultType(final String type) {
        // This default is what parseResult falls back to and what handleResult compares against
        // before saving a mode.
        if ("".equals(type)) {
            return SendMode.DEFAULT;
        }
        return SendMode.STANDARD;
    }

    void cancel() {
        Logger.log(1, BuildConfig.xorDecode(""));
        // Without a running upload there is no queue or request to stop.
        if (!isRunning()) {
            // Nothing to do
            Logger.log(1, Detector.unscramble(""));
            return;
        }

        synchronized (pendingFiles) {
            // Emptying the list makes processQueue end at its next check, once the current file is
            // done.
            pendingFiles.clear();
        }

        // The flag is set before the transport is cancelled, so the exception from the cut-off
        // chunk is already covered by the cancelled check in uploadFile.
        cancelled = true;
        transport.cancel();
    }

    // Sends the device report and applies the returned configuration
    void uploadReport() {
        // Runs only when no upload is running, so the device report never mixes with the chunks of
        // a file.
        if (isRunning()) {
            ErrorReporter.logWarning(BuildConfig.xorDecode(""));
            return;
        }

        // Each report gets a new id, which goes into the payload and is passed to
        // resolveConfiguration.
        String sessionId = Config.generateId();
        final JSONObject payload = new JSONObject();
        boolean useOffline = false;
        JSONObject response = null;
        ResolvedConfiguration resolved = null;
        // Starts at 60000 ms and is replaced only when the resolved configuration holds a timeout
        // value.
        int requestTimeout = TIMEOUT_MS;
        try {
            synchronized (transport) {
                // Exceptions from building the payload skip the request and reach the outer catch,
                // which passes the payload to reportFailure.
                addDeviceInfo(payload, sessionId);

                try {
                    // A failure here only leaves resolved as null: the report is still sent, and
                    // the offline fallback and timeout override are then not available.
                    resolved = OfflineConfigManager.resolveConfiguration(sessionId, payload);
                } catch (Exception ee) {
                    ErrorReporter.logError(ee, Detector.unscramble(""));
                }

                if (resolved != null && resolved.json.has(BuildConfig.xorDecode(""))) {
                    // set the timeout for the upload
                    requestTimeout = resolved.json.getInt(Detector.unscramble(""));
                }

                try {
                    // only a failed request switches to the offline configuration
                    useOffline = true;
                    // useOffline is set to true before the send and back to false only after it
                    // succeeds, so each caught failure leaves it true.
                    response = transport.sendReport(payload, requestTimeout);
                    useOffline = false;
                    // Metadata errors are cleared only once the server has accepted the report, so
                    // after a failure they go out with the next one.
                    getApiClient().clearMetadataErrors();
                    Logger.logFormat(1, BuildConfig.xorDecode(""), response.toString());
                } catch (IOException ioe) {
                    ErrorReporter.reportError(ioe, Detector.unscramble(""), false);
                    // On a failed request, the resolved offline configuration stands in for the
                    // server response when it is available.
                    response = resolved != null ? resolved.json : null;
                } catch (IllegalArgumentException iae) {
                    ErrorReporter.logError(iae, BuildConfig.xorDecode(""));
                    response = resolved != null ? resolved.json : null;
                } catch (JSONException je) {
                    ErrorReporter.logError(je, Detector.unscramble(""));
                    response = resolved != null ? resolved.json : null;
                }

                // No server response and no offline configuration: the payload is queued offline
                // and the session is not started; returning also releases the transport lock.
                if (response == null) {
                    reportFailure(payload, null);
                    return;
                }
            }

            // If useOffline is still true here, the response came from resolved, so resolved
            // cannot be null on this line.
            if (useOffline) {
                OfflineConfigManager.saveConfiguration(payload, resolved.source);
            }
            // Settings are updated from the response first, then the configuration is applied with
            // a flag that tells whether it came from the server, and only then does the session
            // start.
            Config.getInstance().updateSettings(response);
            OfflineConfigManager.applyServerConfiguration(!useOffline, response);
            AnalyticsSessionManager.getInstance().startSessionInternal();
        } catch (Exception e) {
            reportFailure(payload, e);
        }
    }
}
