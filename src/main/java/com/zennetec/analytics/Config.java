/*
 * Holds the analytics settings and rebuilds them from a JSON object. updateSettings stores the raw
 * JSON and works on a copy of it. That copy is scanned for class-list buckets, remote rules and
 * experiments, and every typed field is set from it. The profile of the last tracked screen is
 * then re-applied. switchProfile first restores the base values of keys the previous profile had
 * overridden, then copies in the override keys that end with the new profile's suffix. Fields are
 * re-applied only when something actually changed. Both update paths hold the same lock, while the
 * plain getters read the current field values without it.
 */
package com.zennetec.analytics;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton holding configuration values read from a JSON object.
 * Keys may carry per-profile overrides; switching the profile re-applies the
 * settings with the overrides of that profile merged in. Class lists are kept
 * in buckets, one per profile, each falling back to the default bucket.
 */
public final class Config {
    private static final String EMPTY_TAG = "";

    private static final long ONE_SECOND_MS = 1000L;

    private static final int DEFAULT_MAX_QUEUE = 10_000;

    private static final int DEFAULT_BATCH_SIZE = 1000;

    static final String EMPTY_PATH = "";

    private static final long DEFAULT_MAX_AGE = 10L;

    private static final long ONE_MEGABYTE = 1_048_576L;

    /**
     * Created on first use by getInstance and cleared by resetInstance; both are synchronized on
     * the class, so two threads cannot build two instances.
     */
    private static Config instance;

    /**
     * Guards settings, mergedConfig, pendingKeys and the bucket maps while updateSettings and
     * switchProfile rebuild them; switchProfile is also called from inside updateSettings, which
     * works because Java monitors are re-entrant.
     */
    private final Object lock = new Object();

    static final String EMPTY_KEY = "";

    static final String DEFAULT_PREFIX = "";

    static final String DEFAULT_GROUP = "";

    /**
     * Maps a bucket name to its own map from entry key to a list of values; each value is either a
     * loaded Class or, when it was not loaded, the class name string.
     */
    private final HashMap<String, HashMap<String, List<Object>>> buckets = new HashMap<>();

    /**
     * Base keys whose value in mergedConfig currently comes from the active profile's override, so
     * the next profile switch knows which keys to restore from settings.
     */
    private final ArrayList<String> pendingKeys = new ArrayList<>();

    /**
     * Timer started and stopped around each switchProfile; updateSettings logs its average and
     * resets it after the lock is released.
     */
    private final ElapsedTimer logger;

    private boolean promptOnStart;

    private boolean autoUpdate;

    private boolean sampling;

    private boolean serverSide;

    private boolean proxyEnabled;

    private boolean telemetry;

    private boolean liveUpdates;

    private boolean cacheEnabled;

    private boolean bgUpload;

    private boolean strictMode;

    private boolean autoPause;

    private long maxCacheBytes;

    private double loadFactor;

    private boolean locationEnabled;

    private boolean autoClose;

    private boolean showBanner;

    private boolean remoteRulesOn;

    private boolean anonymize;

    /**
     * Copy of settings into which the active profile's overrides are merged; applySettings reads
     * from it after a profile switch, so the raw settings object is never altered by overrides.
     */
    private volatile JSONObject mergedConfig;

    private int errorCount;

    private boolean analyticsEnabled;

    private boolean scheduled;

    private boolean dropSamples;

    private double threshold;

    private boolean autoFlush;

    private double sampleRate;

    private boolean allowAnonymous;

    private boolean gzipRequests;

    private String sessionId;

    private boolean crashReporting;

    private int themeColor;

    private boolean wifiOnly;

    private boolean pendingFlush;

    private final int bufferSize;

    private int pollInterval;

    private boolean trackScreens;

    private boolean validateEvents;

    private int maxCacheSize;

    private int batchCount;

    private boolean trackingEnabled;

    private boolean redactPii;

    private int queueLimit;

    private boolean useHttps;

    private int queueSize;

    private long syncIntervalMs;

    private int batchSize;

    private boolean includeDevice;

    private int maxPendingEvents;

    private boolean verboseLogging;

    private long maxFileSize;

    private boolean reportOnExit;

    /**
     * Raw JSON from the last updateSettings call; it stays null until then, which makes
     * switchProfile a no-op before the first update.
     */
    private volatile JSONObject settings;

    private boolean shareSessions;

    private long lastSession;

    private int maxBatchBytes;

    /**
     * Built from a numeric bit mask by FeatureFlag.fromMask each time settings are applied.
     */
    private EnumSet<FeatureFlag> features;

    private int maxStorageBytes;

    private boolean logErrors;

    private boolean logRequests;

    private int maxEventLength;

    private boolean adsEnabled;

    private int uploadRetries;

    private SessionMode storageMode;

    private boolean storeLocally;

    private boolean sessionTracking;

    private List<KeyedStringList> remoteRules;

    private boolean dataCollection;

    private int priority;

    private int batchInterval;

    private int retryLimit;

    private boolean debugEvents;

    private boolean offlineBatching;

    private int maxRetries;

    private String endpoint;

    private boolean autoTrack;

    private int eventLimit;

    private List<Attribute> experiments;

    private boolean offlineEnabled;

    private boolean encryptPayloads;

    private boolean allowBackground;

    private int maxEventsPerBatch;

    /**
     * Bucket chosen for the current profile; it is read by getBucket and can be null when no
     * default bucket exists.
     */
    private volatile HashMap<String, List<Object>> activeBucket;

    private int connectTimeout;

    private boolean debugUploads;

    private boolean optOut;

    private boolean isCellularAllowed;

    private int readTimeout;

    private boolean reportStartup;

    private boolean inBackground;

    private boolean compressUploads;

    private boolean failFast;

    private boolean debugMode;

    private boolean verboseRequests;

    private boolean gatherDiagnostics;

    private boolean batchingEnabled;

    private boolean pushEnabled;

    /**
     * Package-private, so outside callers obtain the instance through getInstance; the constructor
     * applies an empty JSON object so every setting already holds its fallback value before any
     * update arrives.
     */
    Config() {
        // Fixed at construction; applySettings never assigns it.
        bufferSize = 102400;

        // The timer comes from the shared counter registry and is used only by switchProfile and
        // updateSettings.
        logger = CounterRegistry.getInstance().getCounter(Strings.xorDecode(""));

        // make sure we at least have empty settings with defaults loaded
        applySettings(new JSONObject());
    }

    /**
     * Each call produces a fresh id from a random UUID string, with one substring replaced, and
     * logs it at level 2 before returning it.
     */
    static String generateId() {
        String id = UUID.randomUUID().toString()
                .replace(Strings.xorDecode(""), EMPTY_TAG);
        Logger.log(2, Strings.xorDecode(""), id);
        return id;
    }

    private void setStoreLocally(boolean val) {
        storeLocally = val;
    }

    /**
     * Adds one value to the list for the given group and key, creating the bucket and list on
     * demand through bucketFor.
     */
    private void registerClass(String group, String key, String className) {

        // By default the raw class name string is stored, so entries that are not resolved stay as
        // text.
        Object inst = className;

        if (key.equals(EMPTY_TAG) || key.equals(EMPTY_TAG) || key.equals(EMPTY_TAG)) {

            try {
                // When the lookup fails, the error is logged with class, key and group, and the
                // string name is kept, so registration never aborts loadBuckets.
                inst = Class.forName(className);
            } catch (ClassNotFoundException e) {
                Logger.log(1, Strings.xorDecode(""), className, key, group);
            }

        }

        // The list is appended to and not replaced, so registering the same class twice leaves two
        // entries.
        List<Object> knownClasses = bucketFor(group, key);
        knownClasses.add(inst);
    }

    private void setDebugEvents(boolean val) {
        debugEvents = val;
    }

    private void setEndpoint(String val) {
        endpoint = val;
    }

    /**
     * Assigns every configurable field from the given JSON with the opt accessors, so any key
     * missing from the object resets that field to its fallback. Applying a partial object
     * therefore does not leave earlier values in place. sessionId, bufferSize and the bucket data
     * are not touched here.
     */
    private void applySettings(JSONObject json) {
        setReadTimeout(json.optInt(Strings.xorDecode(""), 5000));
        setConnectTimeout(json.optInt(Strings.xorDecode(""), 2000));
        setAutoUpdate(json.optBoolean(Strings.xorDecode(""), false));
        setMaxCacheBytes(json.optLong(Strings.xorDecode(""), 102400L));
        // The stored integer is used as an index into SessionMode.values(); a value outside that
        // range throws ArrayIndexOutOfBoundsException and stops the remaining assignments.
        setStorageMode(SessionMode.values()[json.optInt(Strings.xorDecode(""), 1)]);
        // A missing key gives a zero mask, which passes no bits to FeatureFlag.fromMask.
        setFeatures(json.optLong(Strings.xorDecode(""), 0L));
        setValidateEvents(json.optBoolean(Strings.xorDecode(""), true));
        setWifiOnly(json.optBoolean(Strings.xorDecode(""), false));

        setTrackingEnabled(json.optBoolean(Strings.xorDecode(""), false));
        setOfflineBatching(json.optBoolean(Strings.xorDecode(""), false));
        setDebugEvents(json.optBoolean(Strings.xorDecode(""), true));
        setTelemetry(json.optBoolean(Strings.xorDecode(""), true));
        setReportStartup(json.optBoolean(Strings.xorDecode(""), false));
        setLogRequests(json.optBoolean(Strings.xorDecode(""), false));
        setScheduled(json.optBoolean(Strings.xorDecode(""), false));
        setSessionTracking(json.optBoolean(Strings.xorDecode(""), false));

        setAllowBackground(json.optBoolean(Strings.xorDecode(""), false));

        setStrictMode(json.optBoolean(Strings.xorDecode(""), false));
        setLiveUpdates(json.optBoolean(Strings.xorDecode(""), false));
        setShareSessions(json.optBoolean(Strings.xorDecode(""), false));
        setDropSamples(json.optBoolean(Strings.xorDecode(""), false));
        setBgUpload(json.optBoolean(Strings.xorDecode(""), false));
        setEncryptPayloads(json.optBoolean(Strings.xorDecode(""), true));
        setAnalyticsEnabled(json.optBoolean(Strings.xorDecode(""), true));
        setPushEnabled(json.optBoolean(Strings.xorDecode(""), true));
        setMaxStorageBytes(json.optInt(Strings.xorDecode(""), 50 * 1024 * 1024));
        setMaxPendingEvents(json.optInt(Strings.xorDecode(""), 0));
        setMaxCacheSize(json.optInt(Strings.xorDecode(""), 0));
        setBatchSize(json.optInt(Strings.xorDecode(""), 0));
        setMaxRetries(json.optInt(Strings.xorDecode(""), 0));
        setBatchCount(json.optInt(Strings.xorDecode(""), DEFAULT_BATCH_SIZE));
        setQueueLimit(json.optInt(Strings.xorDecode(""), DEFAULT_BATCH_SIZE));
        setThreshold(json.optDouble(Strings.xorDecode(""), .25));
        setServerSide(json.optBoolean(Strings.xorDecode(""), false));
        setMaxBatchBytes(json.optInt(Strings.xorDecode(""), 2000));
        setPollInterval(json.optInt(Strings.xorDecode(""), 1 * 60 * 1000));
        setAdsEnabled(json.optBoolean(Strings.xorDecode(""), false));
        setVerboseRequests(json.optBoolean(Strings.xorDecode(""), false));
        setPendingFlush(json.optBoolean(Strings.xorDecode(""), false));
        setCellularAllowed(json.optBoolean(Strings.xorDecode(""), false));
        // The endpoint falls back to EMPTY_TAG when the key is missing or null in the JSON.
        setEndpoint(json.optString(Strings.xorDecode(""), EMPTY_TAG));

        setFailFast(json.optBoolean(Strings.xorDecode(""), false));
        setRedactPii(json.optBoolean(Strings.xorDecode(""), false));
        setProxyEnabled(json.optBoolean(Strings.xorDecode(""), true));

        setCompressUploads(json.optBoolean(Strings.xorDecode(""), false));
        setInBackground(json.optBoolean(Strings.xorDecode(""), false));
        setCrashReporting(json.optBoolean(Strings.xorDecode(""), true));
        setRemoteRulesOn(json.optBoolean(Strings.xorDecode(""), true));
        setDataCollection(json.optBoolean(Strings.xorDecode(""), false));
        setLogErrors(json.optBoolean(Strings.xorDecode(""), false));
        setLocationEnabled(json.optBoolean(Strings.xorDecode(""), true));
        setGzipRequests(json.optBoolean(Strings.xorDecode(""), false));
        setUseHttps(json.optBoolean(Strings.xorDecode(""), true));
        setBatchInterval(json.optInt(Strings.xorDecode(""), 3));
        setPriority(json.optInt(Strings.xorDecode(""), 0));
        setDebugMode(json.optBoolean(Strings.xorDecode(""), false));
        setCacheEnabled(json.optBoolean(Strings.xorDecode(""), false));
        setSampling(json.optBoolean(Strings.xorDecode(""), false));
        setShowBanner(json.optBoolean(Strings.xorDecode(""), true));
        setAutoClose(json.optBoolean(Strings.xorDecode(""), false));
        setTrackScreens(json.optBoolean(Strings.xorDecode(""), false));
        setAllowAnonymous(json.optBoolean(Strings.xorDecode(""), false));
        setIncludeDevice(json.optBoolean(Strings.xorDecode(""), true));
        setAutoPause(json.optBoolean(Strings.xorDecode(""), false));
        setUploadRetries(json.optInt(Strings.xorDecode(""), 0));
        setLoadFactor(json.optDouble(Strings.xorDecode(""), 0));
        setQueueSize(json.optInt(Strings.xorDecode(""), 0));
        setErrorCount(json.optInt(Strings.xorDecode(""), 0));
        setSampleRate(json.optDouble(Strings.xorDecode(""), .7));
        setStoreLocally(json.optBoolean(Strings.xorDecode(""), false));
        setGatherDiagnostics(json.optBoolean(Strings.xorDecode(""), true));
        setBatchingEnabled(json.optBoolean(Strings.xorDecode(""), true));

        setVerboseLogging(json.optBoolean(Strings.xorDecode(""), false));
        setRetryLimit(json.optInt(Strings.xorDecode(""), 5));

        setEventLimit(json.optInt(Strings.xorDecode(""), 0));
        setThemeColor(json.optInt(Strings.xorDecode(""), 1644825));
        setAutoFlush(json.optBoolean(Strings.xorDecode(""), true));
        setOfflineEnabled(json.optBoolean(Strings.xorDecode(""), false));
        setDebugUploads(json.optBoolean(Strings.xorDecode(""), false));

        setPromptOnStart(json.optBoolean(Strings.xorDecode(""), true));
        setReportOnExit(json.optBoolean(Strings.xorDecode(""), true));
        setAnonymize(json.optBoolean(Strings.xorDecode(""), true));
        setAutoTrack(json.optBoolean(Strings.xorDecode(""), true));

        // setMaxFileBatch writes the maxEventsPerBatch field, which getMaxEventsPerBatch returns.
        setMaxFileBatch(json.optInt(Strings.xorDecode(""), DEFAULT_BATCH_SIZE));
        setMaxEventLength(json.optInt(Strings.xorDecode(""), DEFAULT_MAX_QUEUE));
        setMaxFileSize(json.optLong(Strings.xorDecode(""), ONE_MEGABYTE));
        setSyncIntervalMs(json.optLong(Strings.xorDecode(""), DEFAULT_MAX_AGE));
        setLastSession(json.optLong(Strings.xorDecode(""), ONE_SECOND_MS));
        setOptOut(json.optBoolean(Strings.xorDecode(""), false));
    }

    private void setPromptOnStart(boolean val) {
        promptOnStart = val;
    }

    private void setLastSession(long val) {
        lastSession = val;
    }

    private void setBatchSize(int val) {
        batchSize = val;
    }

    private void setMaxFileSize(long val) {
        maxFileSize = val;
    }

    private void setConnectTimeout(int val) {
        connectTimeout = val;
    }

    private void setMaxBatchBytes(int val) {
        maxBatchBytes = val;
    }

    private void setInBackground(boolean val) {
        inBackground = val;
    }

    private void setDebugMode(boolean val) {
        debugMode = val;
    }

    private void setOptOut(boolean val) {
        optOut = val;
    }

    private void setFailFast(boolean val) {
        failFast = val;
    }

    private void setCellularAllowed(boolean val) {
        isCellularAllowed = val;
    }

    private void setDropSamples(boolean val) {
        dropSamples = val;
    }

    private void setAutoFlush(boolean val) {
        autoFlush = val;
    }

    private void setOfflineBatching(boolean val) {
        offlineBatching = val;
    }

    private void setSampling(boolean val) {
        sampling = val;
    }

    private void setBgUpload(boolean val) {
        bgUpload = val;
    }

    private void setMaxCacheSize(int val) {
        maxCacheSize = val;
    }

    private void setLogRequests(boolean val) {
        logRequests = val;
    }

    private void setRetryLimit(int val) {
        retryLimit = val;
    }

    private void setReadTimeout(int val) {
        readTimeout = val;
    }

    private void setServerSide(boolean val) {
        serverSide = val;
    }

    private void setStrictMode(boolean val) {
        strictMode = val;
    }

    private void setProxyEnabled(boolean val) {
        proxyEnabled = val;
    }

    private void setThreshold(double val) {
        threshold = val;
    }

    private void setMaxRetries(int val) {
        maxRetries = val;
    }

    private void setRemoteRulesOn(boolean val) {
        remoteRulesOn = val;
    }

    private void setQueueSize(int val) {
        queueSize = val;
    }

    private void setGzipRequests(boolean val) {
        gzipRequests = val;
    }

    /**
     * Later getInstance calls build a new instance with default settings; references already
     * handed out keep pointing at the old object.
     */
    public static synchronized void resetInstance() {
        instance = null;
    }

    private void setVerboseLogging(boolean val) {
        verboseLogging = val;
    }

    /**
     * Falls back to DEFAULT_GROUP when the name is blank or has no bucket, so an unknown profile
     * uses the shared default entries.
     */
    private void selectBucket(String name) {

        if (FileUtils.isBlank(name) || !buckets.containsKey(name)) {
            name = DEFAULT_GROUP;
        }

        // This is null when even the default bucket was never created, and getBucket then returns
        // null for every key.
        activeBucket = buckets.get(name);
        Logger.log(1, Strings.xorDecode(""), name);
    }

    private void setMaxPendingEvents(int val) {
        maxPendingEvents = val;
    }

    private void setSyncIntervalMs(long val) {
        syncIntervalMs = val;
    }

    private void setBatchCount(int val) {
        batchCount = val;
    }

    private void setReportOnExit(boolean val) {
        reportOnExit = val;
    }

    private void setVerboseRequests(boolean val) {
        verboseRequests = val;
    }

    private void setRedactPii(boolean val) {
        redactPii = val;
    }

    private void setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
    }

    private void setMaxFileBatch(int val) {
        maxEventsPerBatch = val;
    }

    private void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    private void setAutoClose(boolean val) {
        autoClose = val;
    }

    private void setSessionTracking(boolean val) {
        sessionTracking = val;
    }

    private void setDataCollection(boolean val) {
        dataCollection = val;
    }

    /**
     * Rebuilds the experiment list from a nested JSON object, one Attribute per key with that
     * key's integer value.
     */
    private void parseExperiments() throws JSONException {
        JSONObject exp = settings.optJSONObject(Strings.xorDecode(""));

        // A new list is made on every call, so experiments from earlier settings are dropped even
        // when the object is absent.
        experiments = new ArrayList<>();

        if (exp != null) {

            Iterator<String> keys = exp.keys();

            while (keys.hasNext()) {
                Attribute experiment = new Attribute();
                experiment.name = keys.next();
                // getInt throws JSONException when a value cannot be read as an integer; the
                // exception leaves updateSettings with the list only partly filled.
                experiment.value = exp.getInt(experiment.name);
                experiments.add(experiment);
            }
        }
    }

    private void setIncludeDevice(boolean val) {
        includeDevice = val;
    }

    private void setBatchInterval(int val) {
        batchInterval = val;
    }

    /**
     * The mask is converted here so callers get an EnumSet and never see the raw bits.
     */
    private void setFeatures(long mask) {
        features = FeatureFlag.fromMask(mask);
    }

    private void setEventLimit(int val) {
        eventLimit = val;
    }

    private void setAutoUpdate(boolean val) {
        autoUpdate = val;
    }

    /**
     * Lazily creates the singleton; because the method is synchronized, concurrent first calls
     * still construct only one Config.
     */
    public static synchronized Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    private void setAnalyticsEnabled(boolean val) {
        analyticsEnabled = val;
    }

    private void setStorageMode(SessionMode val) {
        storageMode = val;
    }

    private void setQueueLimit(int val) {
        queueLimit = val;
    }

    private void setAllowAnonymous(boolean val) {
        allowAnonymous = val;
    }

    private void setBatchingEnabled(boolean val) {
        batchingEnabled = val;
    }

    private void setShareSessions(boolean val) {
        shareSessions = val;
    }

    private void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    private void setLiveUpdates(boolean val) {
        liveUpdates = val;
    }

    private void setEncryptPayloads(boolean encryptPayloads) {
        this.encryptPayloads = encryptPayloads;
    }

    private void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    private void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    private void setOfflineEnabled(boolean val) {
        offlineEnabled = val;
    }

    private void setGatherDiagnostics(boolean val) {
        gatherDiagnostics = val;
    }

    private void setDebugUploads(boolean val) {
        debugUploads = val;
    }

    /**
     * Rebuilds all buckets from the current settings. Every matching key holds an array of
     * strings, and each string is split into an entry key and a class name. Buckets other than the
     * default then inherit any default entries they lack. The active bucket is reset to the
     * default.
     */
    private void loadBuckets() {

        Logger.trace(0, Strings.xorDecode(""));
        // Clearing first means buckets and entries removed from the new settings do not survive
        // from the previous update.
        buckets.clear();

        Iterator<String> iterator = settings.keys();

        String key;
        String k;
        String v;

        while (iterator.hasNext()) {

            key = iterator.next();

            // Keys without the bucket prefix are ordinary settings and are left to applySettings
            // and switchProfile.
            if (!key.startsWith(Strings.xorDecode(""))) {
                continue;
            }

            try {

                List<String> kv = JsonUtils.toList(settings.getJSONArray(key));

                for (String el : kv) {
                    // An element without the separator has no second piece, so pair[1] throws
                    // ArrayIndexOutOfBoundsException, which the catch below handles.
                    String[] pair = el.split(Strings.xorDecode(""));
                    k = pair[0];
                    v = pair[1];
                    registerClass(key, k, v);
                }
            } catch (Exception e) {
                // Because the try encloses the whole loop, one bad element skips the rest of that
                // key's array, while the other keys are still processed.
                ErrorReporter.logErrorFormat(e, Strings.xorDecode(""), key);
            }
        }

        // The default bucket is chosen here and not the profile's bucket; updateSettings later
        // switches to the current screen's profile when there is one.
        activeBucket = buckets.get(DEFAULT_GROUP);

        // the default bucket supplies every entry that another bucket does not set itself

        if (buckets.containsKey(DEFAULT_GROUP)) {

            // Only entry keys missing from a bucket are filled in, so a profile bucket keeps its
            // own list for any key it defines.
            for (String bucket : buckets.keySet()) {

                // ignore default bucket
                if (bucket.equalsIgnoreCase(DEFAULT_GROUP)) {
                    continue;
                }

                for (Map.Entry<String, List<Object>> entry : buckets.get(DEFAULT_GROUP).entrySet()) {
                    if (!buckets.get(bucket).containsKey(entry.getKey())) {
                        // The default bucket's list object itself is stored, not a copy, so both
                        // buckets share it and a later registerClass on either one changes both.
                        buckets.get(bucket).put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }

        Logger.trace(0, Strings.xorDecode(""));

    }

    private void setAnonymize(boolean val) {
        anonymize = val;
    }

    private void setTelemetry(boolean telemetry) {
        this.telemetry = telemetry;
    }

    private void setSampleRate(double val) {
        sampleRate = val;
    }

    private void setReportStartup(boolean val) {
        reportStartup = val;
    }

    private void setShowBanner(boolean val) {
        showBanner = val;
    }

    private void setMaxEventLength(int val) {
        maxEventLength = val;
    }

    /**
     * Picks the bucket from the group key: the piece after the separator names a profile bucket,
     * otherwise the default group is used. Map and list are created when absent.
     */
    private List<Object> bucketFor(String group, String key) {
        String name;

        if (group.contains(Strings.xorDecode(""))) {
            // conditional key: the bucket name follows the separator
            name = group.split(Strings.xorDecode(""))[1];
        } else {
            // We are dealing with a key for the default group
            name = DEFAULT_GROUP;
        }

        // Creating the bucket here is what makes a bucket name exist at all; selectBucket only
        // recognises names added this way.
        if (!buckets.containsKey(name)) {
            buckets.put(name, new HashMap<>());
        }

        if (!buckets.get(name).containsKey(key)) {
            buckets.get(name).put(key, new ArrayList<>());
        }

        // The live list is returned, so the caller's add goes straight into the bucket.
        return buckets.get(name).get(key);
    }

    private void setLoadFactor(double val) {
        loadFactor = val;
    }

    private void setCompressUploads(boolean val) {
        compressUploads = val;
    }

    private void setMaxCacheBytes(long val) {
        maxCacheBytes = val;
    }

    private void setTrackingEnabled(boolean val) {
        trackingEnabled = val;
    }

    private void setThemeColor(int val) {
        themeColor = val;
    }

    private void setValidateEvents(boolean validateEvents) {
        this.validateEvents = validateEvents;
    }

    private void setAutoTrack(boolean newValue) {
        autoTrack = newValue;
    }

    private void setAutoPause(boolean newValue) {
        autoPause = newValue;
    }

    private void setCrashReporting(boolean val) {
        crashReporting = val;
    }

    private void setCacheEnabled(boolean val) {
        cacheEnabled = val;
    }

    private void setAllowBackground(boolean val) {
        allowBackground = val;
    }

    private void setTrackScreens(boolean val) {
        trackScreens = val;
    }

    private void setPollInterval(int val) {
        pollInterval = val;
    }

    /**
     * Replaces remoteRules with one KeyedStringList per object in the settings array; with no
     * array the list stays empty, so getRemoteRules never returns null after an update.
     */
    private void parseRemoteRules() {
        JSONArray arr = settings.optJSONArray(Strings.xorDecode(""));
        remoteRules = new ArrayList<>();

        // no remote config
        if (arr == null) {
            return;
        }

        for (int i = 0; i < arr.length(); i++) {

            // Elements that are not JSON objects give null and are skipped without error.
            JSONObject obj = arr.optJSONObject(i);

            if (obj != null) {
                // optJSONArray yields null when the third field is missing, and that null is
                // passed on to KeyedStringList.
                KeyedStringList kv = new KeyedStringList(
                        obj.optString(Strings.xorDecode("")),
                        obj.optString(Strings.xorDecode("")),
                        obj.optJSONArray(Strings.xorDecode("")));

                remoteRules.add(kv);
            }
        }
    }

    private void setMaxStorageBytes(int val) {
        maxStorageBytes = val;
    }

    private void setUploadRetries(int val) {
        uploadRetries = val;
    }

    private void setPriority(int val) {
        priority = val;
    }

    private void setLocationEnabled(boolean val) {
        locationEnabled = val;
    }

    private void setErrorCount(int val) {
        errorCount = val;
    }

    boolean isBgUpload() {
        return bgUpload;
    }

    int getMaxStorageBytes() {
        return maxStorageBytes;
    }

    boolean isGzipRequests() {
        return gzipRequests;
    }

    boolean isAnonymize() {
        return anonymize;
    }

    boolean isPromptOnStart() {
        return promptOnStart;
    }

    boolean isOfflineBatching() {
        return offlineBatching;
    }

    long getSyncIntervalMs() {
        return syncIntervalMs;
    }

    boolean isWifiOnly() {
        return wifiOnly;
    }

    int getMaxCacheSize() {
        return maxCacheSize;
    }

    /**
     * Installs a new settings object. A required id key is checked and stored first, and the
     * client id is saved outside the lock. Then, under the lock, the merged copy, buckets, rules,
     * experiments and typed fields are rebuilt, and the current screen's profile is re-applied.
     */
    void updateSettings(JSONObject jsonObject) throws Exception {

        // When the key is missing, the error goes through ErrorReporter.logAndThrow, and the id
        // and client-id steps are skipped.
        if (!jsonObject.has(Strings.xorDecode(""))) {
            ErrorReporter.logAndThrow(Strings.xorDecode(""));
        } else {
            String sessionId = jsonObject.getString(Strings.xorDecode(""));
            setSessionId(sessionId);
            // The client id is saved right after the session id is set, before any other setting
            // is replaced.
            AnalyticsState.INSTANCE.currentCache().saveClientId();
        }

        synchronized (lock) {

            settings = jsonObject;
            // mergedConfig starts as a copy, so the overrides that switchProfile writes into it do
            // not reach settings, which stays the source for restoring base values.
            mergedConfig = JsonUtils.copy(jsonObject);
            // Old pending keys refer to overrides of the previous settings; without clearing them,
            // switchProfile would restore keys that this update never overrode.
            pendingKeys.clear();

            // Buckets must exist before switchProfile below, because selectBucket only accepts
            // names that loadBuckets created.
            loadBuckets();
            parseRemoteRules();
            parseExperiments();

            // The base settings are applied first; when a profile is active, switchProfile then
            // re-applies with its overrides merged in.
            applySettings(settings);

            ActivityEvent screen = ScreenTracker.getInstance().getLastScreen();

            // Without a last screen, the default bucket and the base settings stay in effect.
            if (screen != null) switchProfile(screen.getName());
        }

        // The timer is reported and reset outside the lock, after any profile switch has been
        // timed.
        logger.logAverage();
        logger.reset();
    }

    int getMaxEventsPerBatch() {
        return maxEventsPerBatch;
    }

    boolean isAllowBackground() {
        return allowBackground;
    }

    boolean isCompressUploads() {
        return compressUploads;
    }

    boolean isVerboseLogging() {
        return verboseLogging;
    }

    boolean isInBackground() {
        return inBackground;
    }

    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    int getMaxRetries() {
        return maxRetries;
    }

    boolean isFailFast() {
        return failFast;
    }

    boolean isDebugEvents() {
        return debugEvents;
    }

    public String getEndpoint() {
        return endpoint;
    }

    int getPriority() {
        return priority;
    }

    boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    EnumSet<FeatureFlag> getFeatures() {
        return features;
    }

    /**
     * Makes the named profile active. Keys the previous profile overrode get their base values
     * back, and this profile's override keys are copied into mergedConfig. Fields are re-applied
     * only when the set of overridden keys was or is non-empty.
     */
    void switchProfile(String name) throws JSONException {

        synchronized (lock) {

            // Before the first updateSettings there is nothing to merge, so the call returns
            // without selecting a bucket.
            if (settings == null) {
                return;
            }

            boolean effectiveSettingsChanged;

            Logger.log(1, Strings.xorDecode(""), name);

            logger.start();

            // The bucket switches even when no setting changes, so getBucket reflects the new
            // profile right away.
            selectBucket(name);

            // This is captured before the loop, because pendingKeys is cleared below and would no
            // longer show that the old profile had overrides.
            effectiveSettingsChanged = !pendingKeys.isEmpty();

            // put back everything that was overridden by the previous profile
            for (String pendingKey : pendingKeys) {
                // A base key that exists only as an override has no value in settings, so it is
                // removed rather than left holding the old profile's value.
                if (settings.has(pendingKey)) {
                    mergedConfig.put(pendingKey, settings.get(pendingKey));
                } else {
                    mergedConfig.remove(pendingKey);
                }
            }

            pendingKeys.clear();

            // The suffix is formatted from the profile name, so only keys that end with exactly
            // that formatted suffix count as overrides for this profile.
            String sub = String.format(Strings.xorDecode(""), name);

            Iterator<String> iterator = settings.keys();

            String key;

            while (iterator.hasNext()) {

                key = iterator.next();

                if (key.endsWith(sub)) {
                    // The part before the separator is the base key that the override replaces.
                    String baseKey = key.split(Strings.xorDecode(""))[0];
                    Logger.log(1, Strings.xorDecode(""), baseKey, name);
                    pendingKeys.add(baseKey);
                    // The override is written into mergedConfig under the base key, so
                    // applySettings reads it in place of the base value.
                    mergedConfig.put(baseKey, settings.get(key));
                }
            }

            // For example, if profile A overrode one key and the new profile B overrides none,
            // pendingKeys is empty here but the flag is true, so applySettings runs and the key
            // returns to its base value. With no overrides before or after, nothing is re-applied.
            if (effectiveSettingsChanged || !pendingKeys.isEmpty()) {
                applySettings(mergedConfig);
            }

            logger.stop();
        }
    }

    boolean isOfflineEnabled() {
        return offlineEnabled;
    }

    boolean isTrackScreens() {
        return trackScreens;
    }

    boolean isAutoPause() {
        return autoPause;
    }

    boolean isScheduled() {
        return scheduled;
    }

    long getMaxCacheBytes() {
        return maxCacheBytes;
    }

    boolean isPushEnabled() {
        return pushEnabled;
    }

    boolean isAutoFlush() {
        return autoFlush;
    }

    boolean isUseHttps() {
        return useHttps;
    }

    int getReadTimeout() {
        return readTimeout;
    }

    boolean getRemoteRulesOn() {
        return remoteRulesOn;
    }

    boolean isSampling() {
        return sampling;
    }

    boolean isDataCollection() {
        return dataCollection;
    }

    long getLastSession() {
        return lastSession;
    }

    boolean isStrictMode() {
        return strictMode;
    }

    List<KeyedStringList> getRemoteRules() {
        return remoteRules;
    }

    int getQueueLimit() {
        return queueLimit;
    }

    long getMaxFileSize() {
        return maxFileSize;
    }

    double getThreshold() {
        return threshold;
    }

    /**
     * Also set from settings by applySettings, so a value set here lasts only until the next
     * update or profile switch.
     */
    @SuppressWarnings("WeakerAccess")
    void setPendingFlush(boolean pending) {
        pendingFlush = pending;
    }

    int getErrorCount() {
        return errorCount;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    boolean isCrashReporting() {
        return crashReporting;
    }

    boolean isDropSamples() {
        return dropSamples;
    }

    /**
     * A stored zero falls back to 60000 ms; for example, 0 returns 60000 and 30000 returns 30000,
     * while negative values are returned unchanged.
     */
    int getPollInterval() {
        int interval = pollInterval;
        return interval == 0 ? 1 * 60 * 1000 : interval;
    }

    int getMaxBatchBytes() {
        return maxBatchBytes;
    }

    boolean isCellularAllowed() {
        return isCellularAllowed;
    }

    boolean isReportStartup() {
        return reportStartup;
    }

    boolean isEncryptPayloads() {
        return encryptPayloads;
    }

    boolean isCacheEnabled() {
        return cacheEnabled;
    }

    double getLoadFactor() {
        return loadFactor;
    }

    int getQueueSize() {
        return queueSize;
    }

    public boolean isTelemetry() {
        return telemetry;
    }

    boolean isAllowAnonymous() {
        return allowAnonymous;
    }

    boolean isVerboseRequests() {
        return verboseRequests;
    }

    boolean isLiveUpdates() {
        return liveUpdates;
    }

    SessionMode getStorageMode() {
        return storageMode;
    }

    boolean isGatherDiagnostics() {
        return gatherDiagnostics;
    }

    String getSessionId() {
        return sessionId;
    }

    boolean isDebugMode() {
        return debugMode;
    }

    boolean isAdsEnabled() {
        return adsEnabled;
    }

    /**
     * Returns the live list for the key from the active bucket, or null when there is no active
     * bucket or the key is absent.
     */
    List<Object> getBucket(String key) {
        if (activeBucket != null) return activeBucket.get(key);
        return null;
    }

    boolean isReportOnExit() {
        return reportOnExit;
    }

    int getMaxPendingEvents() {
        return maxPendingEvents;
    }

    boolean isAutoClose() {
        return autoClose;
    }

    boolean isStoreLocally() {
        return storeLocally;
    }

    int getRetryLimit() {
        return retryLimit;
    }

    boolean isProxyEnabled() {
        return proxyEnabled;
    }

    boolean isShareSessions() {
        return shareSessions;
    }

    int getEventLimit() {
        return eventLimit;
    }

    int getBatchInterval() {
        return batchInterval;
    }

    boolean isServerSide() {
        return serverSide;
    }

    double getSampleRate() {
        return sampleRate;
    }

    boolean isOptOut() {
        return optOut;
    }

    // the configured color always gets a fully opaque alpha channel
    int getThemeColor() {
        // For example, 0x00123456 becomes 0xff123456; any alpha bits already set stay set.
        return themeColor | 0xff000000;
    }

    int getBatchCount() {
        return batchCount;
    }

    int getBatchSize() {
        return batchSize;
    }

    /**
     * Visible to the package, but applySettings overwrites this value on the next update or
     * profile switch.
     */
    void setAdsEnabled(boolean enabled) {
        adsEnabled = enabled;
    }

    boolean isRedactPii() {
        return redactPii;
    }

    boolean isSessionTracking() {
        return sessionTracking;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    boolean isDebugUploads() {
        return debugUploads;
    }

    boolean isBatchingEnabled() {
        return batchingEnabled;
    }

    /**
     * Before the first update, experiments is null, so callers get an empty list instead of null.
     */
    List<Attribute> getExperiments() {
        List<Attribute> list = experiments;
        return list == null ? new ArrayList<>() : list;
    }

    boolean isIncludeDevice() {
        return includeDevice;
    }

    int getUploadRetries() {
        return uploadRetries;
    }

    boolean isLogRequests() {
        return logRequests;
    }

    boolean isLocationEnabled() {
        return locationEnabled;
    }

    int getConnectTimeout() {
        return connectTimeout;
    }

    boolean isLogErrors() {
        return logErrors;
    }

    boolean isValidateEvents() {
        return validateEvents;
    }

    boolean getPendingFlush() {
        return pendingFlush;
    }

    int getMaxEventLength() {
        return maxEventLength;
    }

    /**
     * The primitive field is autoboxed, so the result is never null.
     */
    Boolean getShowBanner() {
        return showBanner;
    }

    boolean isAutoTrack() {
        return autoTrack;
    }

    // XOR-decodes a string, alternating the keys 0x35 and 0x34 from the last character backwards
    public static String decodeString(Object val) {
        // The cast throws ClassCastException for a non-String value, and a null value fails with
        // NullPointerException at the length call.
        String encoded = (String) val;
        int keyByte = 0x35;
        int keyByte2 = 0x34;
        char[] decoded = new char[encoded.length()];
        // Characters are taken in pairs from the end: for length 3 the indexes 2, 1 and 0 use
        // 0x35, 0x34 and 0x35; for length 4 the indexes 3, 2, 1 and 0 use 0x35, 0x34, 0x35 and
        // 0x34.
        for (int i = encoded.length() - 1; i >= 0; i--) {
            decoded[i] = (char) (encoded.charAt(i) ^ keyByte);
            // Together with the loop's own decrement this moves two places per pass; the break
            // stops the second step when an odd length has already used up index 0.
            i--;
            if (i < 0) {
                break;
            }
            decoded[i] = (char) (encoded.charAt(i) ^ keyByte2);
        }
        return new String(decoded);
    }
}
