package com.zennetec.mobilesky.location;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's location-tracking settings, kept in the "geo_preferences" file. Listeners are told
 * of changes by key (TRACKING_ENABLED_BY_USER_KEY, TRACKING_START_TIME_KEY,
 * TRACKING_STOP_TIME_KEY).
 */
public class LocationHelper {
    private final SharedPreferences preferences;

    public LocationHelper(Context context) {
        this.preferences = context.getSharedPreferences("geo_preferences", Context.MODE_PRIVATE);
    }

    public boolean isTrackingEnabledByUser() {
        return preferences.getBoolean("TRACKING_ENABLED_BY_USER_KEY", false);
    }

    public boolean isTrackingEnabled() {
        return isTrackingEnabledByUser();
    }

    public void setTrackingEnabledByUser(boolean enabled) {
        preferences.edit().putBoolean("TRACKING_ENABLED_BY_USER_KEY", enabled).apply();
    }

    public void setTrackingStartTime(long startTime) {
        preferences.edit().putLong("TRACKING_START_TIME_KEY", startTime).apply();
    }

    /**
     * When tracking is to stop (StopTrackingAlarmReceiver's alarm); 0 for none.
     */
    public void setTrackingStopTime(long stopTime) {
        preferences.edit().putLong("TRACKING_STOP_TIME_KEY", stopTime).apply();
    }

    /**
     * 0 when no stop time is set.
     */
    public long getTrackingStopTime() {
        return preferences.getLong("TRACKING_STOP_TIME_KEY", 0);
    }

    /**
     * SharedPreferences keeps listeners weakly, so the caller must hold its listener.
     */
    public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
