/*
 * Implements the SharedPreferences editor directly over the map held by a JsonSharedPreferences:
 * each put, remove and clear changes that map at once, and apply or commit serializes the whole
 * map as one JSON object and writes it to a file in the current store. Nothing is staged, so edits
 * reach the shared map before they are saved and stay there if saving fails.
 */
package com.zennetec.analytics;

import android.content.SharedPreferences;

import com.zennetec.analytics.internal.utils.StringUnscrambler;

import java.io.IOException;
import java.util.Set;

import org.json.JSONObject;

final class PrefsEditor implements SharedPreferences.Editor {

    final JsonSharedPreferences store;

    PrefsEditor(JsonSharedPreferences store) {
        this.store = store;
    }

    /**
     * Serializes the whole map while holding a lock on it, then writes the bytes under the fixed
     * file name; it returns true on success and false only after an IOException has been reported.
     */
    private boolean persist() {
        try {
            synchronized (store.data) {
                AnalyticsState.INSTANCE.currentStore().writeBytes(JsonSharedPreferences.FILE_NAME, StringUtils.toBytes(new JSONObject(store.data).toString()));
                return true;
            }
        } catch (IOException e) {
            ErrorReporter.logError(e, StringUnscrambler.unscramble(""));
            return false;
        }
    }

    @Override
    public void apply() {
        // Performs the same synchronous write as commit, just without handing back the outcome.
        persist();
    }

    @Override
    public SharedPreferences.Editor clear() {
        this.store.data.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return persist();
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        this.store.data.put(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        this.store.data.put(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        this.store.data.put(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        this.store.data.put(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        if (value == null) {
            this.remove(key);
        } else {
            this.store.data.put(key, value);
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        if (values == null) {
            this.remove(key);
        } else {
            this.store.data.put(key, values);
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        this.store.data.remove(key);
        return this;
    }

}
