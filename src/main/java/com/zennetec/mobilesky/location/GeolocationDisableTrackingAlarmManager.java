package com.zennetec.mobilesky.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.SharedPreferences;

import timber.log.Timber;

/**
 * Keeps the stop-tracking alarm (StopTrackingAlarmReceiver) at the stop time the user chose: set
 * while tracking is enabled with a stop time, cancelled otherwise. Built once at app start
 * (AppInitializer) and follows the settings from then on.
 */
public class GeolocationDisableTrackingAlarmManager {
    private final LocationHelper settings;
    private final AlarmManager alarmManager;
    private final PendingIntent stopTrackingIntent;

    /**
     * Held in a field: SharedPreferences keeps listeners only weakly.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            (preferences, key) -> {
                if ("TRACKING_STOP_TIME_KEY".equals(key) || "TRACKING_ENABLED_BY_USER_KEY".equals(key)) {
                    updateAlarm();
                }
            };

    GeolocationDisableTrackingAlarmManager(LocationHelper settings, AlarmManager alarmManager, PendingIntent stopTrackingIntent) {
        this.settings = settings;
        this.alarmManager = alarmManager;
        this.stopTrackingIntent = stopTrackingIntent;
        settings.registerPreferenceListener(preferenceListener);
        updateAlarm();
    }

    private void updateAlarm() {
        long stopTime = settings.getTrackingStopTime();
        if (settings.isTrackingEnabledByUser() && stopTime > 0) {
            Timber.d("Geolocation stop tracking alarm set");
            alarmManager.set(AlarmManager.RTC_WAKEUP, stopTime, stopTrackingIntent);
        } else {
            alarmManager.cancel(stopTrackingIntent);
        }
    }
}
