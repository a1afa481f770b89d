/*
 * Checks that the stop-tracking alarm follows the user's tracking switch. A stop time is stored in
 * the geolocation preferences. Building the manager schedules nothing, switching tracking on
 * schedules an alarm at that time, and switching it off cancels it.
 */
package com.zennetec.mobilesky.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** Tracking stops at the time the user chose: the alarm follows the geolocation settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeolocationDisableTrackingAlarmManagerTest {

    @Test
    public void stopAlarmIsSetWhileTrackingIsOnAndCancelledWhenItIsTurnedOff() {
        Application app = ApplicationProvider.getApplicationContext();
        LocationHelper settings = new LocationHelper(app);
        // commit writes the stop time synchronously, before the settings are read. The value
        // 5,000,000 is the expected trigger time in milliseconds.
        app.getSharedPreferences("geo_preferences", Context.MODE_PRIVATE).edit()
                .putLong("TRACKING_STOP_TIME_KEY", 5_000_000L).commit();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        PendingIntent stopIntent = PendingIntent.getBroadcast(app, 4, new Intent("stop"), PendingIntent.FLAG_IMMUTABLE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);

        GeolocationDisableTrackingAlarmManager manager =
                new GeolocationDisableTrackingAlarmManager(settings, alarmManager, stopIntent);
        // Building the manager alone schedules no alarm.
        assertNull(alarms.getNextScheduledAlarm());

        // From here on only the settings are changed; the alarm reacts through the manager that
        // was built with them.
        settings.setTrackingEnabledByUser(true);
        assertEquals(5_000_000L, alarms.getNextScheduledAlarm().getTriggerAtMs());

        settings.setTrackingEnabledByUser(false);
        assertNull(alarms.getNextScheduledAlarm());
    }
}
