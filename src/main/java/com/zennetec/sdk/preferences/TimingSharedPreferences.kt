/*
 * Wraps a PreferenceDaoSharedPreferences and forwards each SharedPreferences call to it unchanged,
 * measuring the wall-clock time of the call. Each method records a start time, delegates, then
 * passes the method name, the start time and, for keyed calls, the key to logTiming. logTiming
 * logs the elapsed milliseconds through Timber at error level. Results come straight from the
 * wrapped object, so callers see the same values and editors they would get without the wrapper.
 */
package com.zennetec.sdk.preferences

import android.content.SharedPreferences

/**
 * Provides timing for generic usage of a SharedPreferences.
 */
internal class TimingSharedPreferences(private val securePreferenceFacade: PreferenceDaoSharedPreferences) : SharedPreferences {
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // The start time is taken just before delegating, so the logged figure covers the wrapped
        // call and the logging overhead only.
        val now = System.currentTimeMillis()
        securePreferenceFacade.registerOnSharedPreferenceChangeListener(listener)
        // Listener calls carry no key, so the key slot of the log line is null.
        logTiming("registerOnSharedPreferenceChangeListener", now)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        val now = System.currentTimeMillis()
        securePreferenceFacade.unregisterOnSharedPreferenceChangeListener(listener)
        logTiming("unregisterOnSharedPreferenceChangeListener", now)
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        val now = System.currentTimeMillis()
        val response = securePreferenceFacade.getStringSet(key, defValues)
        logTiming("getStringSet", now, key)
        return response
    }

    override fun getString(key: String, defValue: String?): String? {
        val now = System.currentTimeMillis()
        val response = securePreferenceFacade.getString(key, defValue)
        logTiming("getString", now, key)
        return response
    }

    override fun getLong(key: String, defValue: Long): Long {
        val now = System.currentTimeMillis()
        val response = securePreferenceFacade.getLong(key, defValue)
        logTiming("getLong", now, key)
        return response
    }

    override fun getInt(key: String, defValue: Int): Int {
        val now = System.currentTimeMillis()
        val response = securePreferenceFacade.getInt(key, defValue)
        logTiming("getInt", now, key)
        return response
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val now = System.currentTimeMillis()
        val response = securePreferenceFacade.getFloat(key, defValue)
        logTiming("getFloat", now, key)
        return response
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val now = System.currentTimeMillis()
        val response = securePreferenceFacade.getBoolean(key, defValue)
        logTiming("getBoolean", now, key)
        return response
    }

    override fun getAll(): MutableMap<String, *> {
        val now = System.currentTimeMillis()
        // getAll has no key argument; the map is returned exactly as the wrapped object produced
        // it.
        val response = securePreferenceFacade.all
        logTiming("getAll", now)
        return response
    }

    override fun edit(): SharedPreferences.Editor {
        val now = System.currentTimeMillis()
        // Only creating the editor is timed; commit or apply on the returned editor runs untimed.
        val response = securePreferenceFacade.edit()
        logTiming("edit", now)
        return response
    }

    override fun contains(key: String): Boolean {
        val now = System.currentTimeMillis()
        val response = securePreferenceFacade.contains(key)
        logTiming("contains", now, key)
        return response
    }

    /**
     * Logs with a fixed format for all facade methods with an optional key argument.
     * Format:
     * methodName key timing
     *
     * methodName and timing are always present. key is present whenever the method receives a key argument.
     * timing in milliseconds.
     */
    private fun logTiming(method: String, before: Long, key: String? = null) {
        // Elapsed time is now minus before; a call that started at 1000 ms and logs at 1012 ms
        // logs 12. A null key fills the middle %s as the text null.
        val now = System.currentTimeMillis()
        timber.log.Timber.e("%s %s %s", method, key, (now - before))
    }

}
