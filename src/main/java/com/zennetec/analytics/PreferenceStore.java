/*
 * Persists analytics settings and queued data in SharedPreferences under fixed key names. These
 * cover offline config and its policy, queued offline sessions, recording and tracking consent,
 * per-type upload policies, client and user ids, a fallback hash and a list of metadata errors.
 * Structured values are stored as JSON text and parsed again on every read. Most methods hold one
 * private lock so that read-modify-write steps on the same entry do not interleave within an
 * instance. Every write goes through commit rather than apply.
 */
package com.zennetec.analytics;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.zennetec.analytics.internal.utils.CollectionUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PreferenceStore{

    private final static String offlineConfigPolicyKey = "SNAnalytics_OfflineConfigPolicy";
    private final static String offlineSessionsKey = "SNAnalytics_OfflineSessions";
    private final static String offlineConfigKey = "SNAnalytics_OfflineConfig";
    static final String prefsName = "SNAnalytics";
    private final static String recordingConsentKey = "SNAnalytics_RecordingConsent";
    private final static String trackingConsentKey = "SNAnalytics_TrackingConsent";
    private final static String uploadPoliciesKey = "SNAnalytics_UploadPolicies";
    private final static String logsUploadPoliciesKey = "SNAnalytics_LogsUploadPolicies";
    private final static String clientIdKey = "SNAnalytics_ClientId";
    private final static String userIdKey = "SNAnalytics_UserId";
    private final static String validFallbackHashKey = "SNAnalytics_ValidFallbackHash";
    private final static String metadataErrorsKey = "SNAnalytics_MetadataErrors";

    /**
     * Guards access through this instance only; it does not coordinate with other instances.
     */
    private final Object lock = new Object();

    private JsonSharedPreferences prefs = new JsonSharedPreferences();

    private SharedPreferences getPrefs() {
        return this.prefs;
    }
    /**
     * Returns null both when nothing is stored and when the stored text does not parse. A parse
     * failure is reported, but the unreadable entry stays in place.
     */
    JSONObject getOfflineConfig() {
        synchronized (lock) {
            String json = getPrefs().getString(offlineConfigKey, null);
            if (json == null) {
                return null;
            }

            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                ErrorReporter.logError(e, ErrorReporter.decodeString(""));
            }
            return null;
        }
    }

    void clearOfflineSessions() {
        synchronized (lock) {
            final SharedPreferences prefs = getPrefs();
            if (prefs.contains(offlineSessionsKey)) {
                prefs.edit().remove(offlineSessionsKey).commit();
                Logger.log(1, CollectionUtils.unscramble(""));
            }
        }
    }
    /**
     * Reads the JSON object for the policy map, sets key to the SendMode ordinal and writes the
     * whole object back. Holding the lock throughout keeps two concurrent saves from dropping each
     * other's entries. Stored text that does not parse throws JSONException before anything is
     * written. Because ordinals are stored, reordering SendMode changes the meaning of saved
     * policies.
     */
    void saveUploadPolicy(String key, SendMode uploadPolicy, String type) throws JSONException {
        synchronized (lock) {
            final SharedPreferences prefs = getPrefs();
           String policyKey = getUploadPolicyKey(type);
            final String policiesString = prefs.getString(policyKey, null);
            JSONObject policies = policiesString == null ? new JSONObject() : new JSONObject(policiesString);
            policies.put(key, uploadPolicy.ordinal());

            prefs.edit().putString(policyKey, policies.toString()).commit();
            Logger.logFormat(1, ErrorReporter.decodeString(""), policies.toString());
        }
    }

    String getValidFallbackHash() {
        synchronized (lock) {
            return getPrefs().getString(validFallbackHashKey, null);
        }
    }

    /**
     * Returns the result of commit, which is true when the write was stored.
     */
    boolean setTrackingConsent(boolean isAccepted) {
        synchronized (lock) {
            return getPrefs().edit().putBoolean(trackingConsentKey, isAccepted).commit();
        }
    }

    /**
     * Loads the stored list, starting empty if none exists, and appends this entry. The whole list
     * is then rewritten as a single JSON array string, so each call costs time in proportion to
     * the list length.
     */
    void addMetadataError(HashMap<String, Object> metadata) throws JSONException {
        ArrayList<Map<String, Object>> errors = getMetadataErrors();
        if (errors == null) {
            errors = new ArrayList<>();
        }

        errors.add(metadata);
        synchronized (lock) {
           final SharedPreferences preferences = getPrefs();
           Logger.log(1, ErrorReporter.decodeString(""));
           preferences.edit()
                   .remove(metadataErrorsKey)
                   .putString(metadataErrorsKey, new JSONArray(errors).toString())
                   .commit();
        }
    }

    boolean isRecordingConsent() {
        synchronized (lock) {
            return getPrefs().getBoolean(recordingConsentKey, false);
        }
    }

    /**
     * Stores the session id currently held in Config as the client id; loadClientId reads it back
     * into Config.
     */
    void saveClientId() {
        synchronized (lock) {
            SharedPreferences.Editor ed = getPrefs().edit();
            ed.putString(clientIdKey, Config.getInstance().getSessionId()).commit();
        }
    }

    boolean isTrackingConsent() {
        synchronized (lock) {
            return getPrefs().getBoolean(trackingConsentKey, false);
        }
    }

    /**
     * Returns the stored offline sessions.
     * @return the sessions as a JSON array, or null if none are stored
     */
    Object getOfflineSessions() throws JSONException {
        // Stored text that does not parse throws JSONException to the caller.
        synchronized (lock) {
            String json = getPrefs().getString(offlineSessionsKey, null);
            if (json != null) {
                return new JSONArray(json);
            }
            return null;
        }
    }

    /**
     * Does nothing when no map exists for this type. When the map exists but lacks key, it is
     * still rewritten, unchanged.
     */
    void removeUploadPolicy(String key, String type) throws JSONException {
        synchronized (lock) {
            final SharedPreferences prefs = getPrefs();
            String policyKey = getUploadPolicyKey(type);
            final String policiesString = prefs.getString(policyKey, null);
            if (policiesString != null) {
                final JSONObject policies = new JSONObject(policiesString);
                policies.remove(key);
                prefs.edit().putString(policyKey, policies.toString()).commit();
                Logger.logFormat(1, CollectionUtils.unscramble(""), key);
            }
        }
    }

    JSONArray getMetadataErrorsArray() throws JSONException {
        synchronized (lock) {
            final SharedPreferences prefs = getPrefs();
            // Checked first, so an absent entry returns null instead of parsing the decoded
            // fallback default.
            if (!prefs.contains(metadataErrorsKey))
                return null;
            String errorsString = prefs.getString(metadataErrorsKey, ErrorReporter.decodeString(""));
            return new JSONArray(errorsString);
        }
    }

    String getUserId() {
        synchronized (lock) {
            String userId = getPrefs().getString(userIdKey, null);
            return userId;
        }
    }

    /**
     * Saves the current session's screen name under the user id key.
     */
    void saveUserId() {
        synchronized (lock) {
            getPrefs().edit().putString(userIdKey, AnalyticsSession.getInstance().getScreenName()).commit();
        }
    }

    /**
     * Appends to the stored JSON array, creating it on first use. The whole array is parsed and
     * rewritten on each call, so cost grows with the number of queued sessions.
     */
    void addOfflineSession(JSONObject metadata) throws JSONException {
        synchronized (lock) {
            final SharedPreferences prefs = getPrefs();
            final String offlineSessionsString = prefs.getString(offlineSessionsKey, null);
            final JSONArray offlineSessions = offlineSessionsString == null ? new JSONArray() : new JSONArray(offlineSessionsString);
            offlineSessions.put(metadata);
            prefs.edit().putString(offlineSessionsKey, offlineSessions.toString()).commit();
            Logger.logFormat(1, CollectionUtils.unscramble(""), offlineSessions.toString());
        }
    }

    OfflineConfigPolicy getOfflineConfigPolicy() {
        synchronized (lock) {
            final SharedPreferences prefs = getPrefs();
            // Returns null when nothing is stored. The -1 default cannot be returned because
            // contains was checked. A stored ordinal outside OfflineConfigPolicy's range throws
            // ArrayIndexOutOfBoundsException.
            if (prefs.contains(offlineConfigPolicyKey)) {
                int policy = prefs.getInt(offlineConfigPolicyKey, -1);
                return OfflineConfigPolicy.values()[policy];
            }
        }
        return null;
    }

    void setValidFallbackHash(String fallbackHash) {
        synchronized (lock) {
            getPrefs().edit().putString(validFallbackHashKey, fallbackHash).commit();
        }
    }

    /**
     * Scans every stored entry for keys beginning with typePrefix. Each match is parsed by
     * AnonymousIdStore.parseEntry and given the stored value's string form as its action. Results
     * are keyed by the full preference key.
     */
    HashMap<String, ActionRecord> getPoliciesWithPrefix(String typePrefix) {
        synchronized (lock) {
            final Map<String, ?> prefs = getPrefs().getAll();
            HashMap<String, ActionRecord> policies = new HashMap<>();

            for (String key : prefs.keySet()) {
                if (key.startsWith(typePrefix)) {
                    ActionRecord policy = AnonymousIdStore.parseEntry(key);
                    policy.setAction(prefs.get(key).toString());
                    policies.put(key, policy);
                }
            }

            return policies;
        }
    }

    void putOrRemove(String key, String value) {
        synchronized (lock) {
            final SharedPreferences.Editor prefsEditor = getPrefs().edit();
            // A blank value removes the key instead of storing it, so readers see an absent entry
            // rather than an empty one.
            if (StringUtils.isBlank(value)) {
                prefsEditor.remove(key);
            } else {
                prefsEditor.putString(key, value);
            }
            prefsEditor.commit();
        }
    }
    /**
     * Stash offline config.
     * @param json - offline config, ignored when null
     */
    void setOfflineConfig(JSONObject json) {
        // A null config is ignored, so this cannot clear the stored one; clearOfflineConfig does
        // that.
        if (json == null) {
            return;
        }

        synchronized (lock) {
            getPrefs().edit().putString(offlineConfigKey, json.toString()).commit();
        }
    }

    boolean isUploadPolicyEnabled(String key, String type) {
        synchronized (lock) {
            final SharedPreferences prefs = getPrefs();
            String policyKey = getUploadPolicyKey(type);
            String policiesString = prefs.getString(policyKey, null);
            // The starting value is the default result type PendingFileUploader reports for this
            // type. A per-key stored ordinal overrides it when present. Stored text that does not
            // parse is reported, and the default is kept.
            int ordinal = PendingFileUploader.getInstance().getResultType(type).ordinal();
            if (policiesString != null) {
                try {
                    final JSONObject policies = new JSONObject(policiesString);
                    ordinal = policies.optInt(key, ordinal);
                } catch (JSONException e) {
                    ErrorReporter.logErrorFormat(e, CollectionUtils.unscramble(""), type, key);
                }
            }

            // Only STANDARD counts as enabled; every other SendMode disables the upload.
            return ordinal == SendMode.STANDARD.ordinal();
        }
    }

    void setOfflineConfigPolicy(OfflineConfigPolicy state) {
        synchronized (lock) {
            // Stored as an ordinal, the same form getOfflineConfigPolicy turns back into an enum
            // constant.
            getPrefs().edit().putInt(offlineConfigPolicyKey, state.ordinal()).commit();
        }
    }

    void setRecordingConsent(boolean isAccepted) {
        synchronized (lock) {
            getPrefs().edit().putBoolean(recordingConsentKey, isAccepted).commit();
        }
    }

    void loadClientId() {
        // Unlocked fast path once an id is set. The check under the lock stops two threads that
        // both saw null from both loading.
        if(Config.getInstance().getSessionId() != null) {
            return;
        }
        synchronized (lock) {
            // check again under the lock
            if(Config.getInstance().getSessionId() != null) {
                return;
            }

            // When no client id is stored, a decoded default becomes the session id.
            final String clientId = getPrefs().getString(clientIdKey, ErrorReporter.decodeString(""));
            Config.getInstance().setSessionId(clientId);

        }
    }

    /**
     * Drops the whole metadata error list in one commit.
     */
    void clearMetadataErrors() {
        final SharedPreferences prefs = getPrefs();
        Logger.log(1, CollectionUtils.unscramble(""));
        prefs.edit().remove(metadataErrorsKey).commit();
    }

    private ArrayList<Map<String, Object>> getMetadataErrors() throws JSONException {
        JSONArray errors = getMetadataErrorsArray();

        if (errors == null) {
            return null;
        }

        ArrayList<Map<String, Object>> errorList = new ArrayList<>();
        for (int i = 0; i < errors.length(); i++) {
            Object errorObj = errors.get(i);
            // Each element must be a JSONObject; any other element throws ClassCastException here.
            errorList.add(JsonUtils.toMap((JSONObject) errorObj));
        }
        return errorList;
    }

    void clearOfflineConfig() {
        synchronized (lock) {
            getPrefs().edit().remove(offlineConfigKey).commit();
        }
    }

    private String getUploadPolicyKey(String type) {
        // Selects between the two policy maps: one specific type value maps to the logs policy
        // key, and every other type maps to the general one.
        if ("".equals(type)) {
            return logsUploadPoliciesKey;
        }
        return uploadPoliciesKey;
    }
}
