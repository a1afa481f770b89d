/*
 * Starts and stops GeolocationTrackingService with explicit intents for that one class, built from
 * the application context, so stop() always targets the service that the constructor started.
 */
package com.zennetec.mobilesky.location;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

/**
 * One user-enabled tracking session: creating it starts GeolocationTrackingService in the
 * foreground, stop() ends the service.
 */
public class TrackingSession {
    private final Context context;

    TrackingSession(Context context) {
        // Keeps the application context instead of the one passed in, so a session held after an
        // activity ends does not keep that activity alive.
        this.context = context.getApplicationContext();
        Timber.d("Starting geolocation tracking service");
        // ContextCompat calls startForegroundService on releases that have it, and the service
        // must then call startForeground soon; on older releases it falls back to a plain
        // startService.
        ContextCompat.startForegroundService(this.context, new Intent(this.context, GeolocationTrackingService.class));
    }

    public void stop() {
        Timber.d("Stopping geolocation tracking service");
        context.stopService(new Intent(context, GeolocationTrackingService.class));
    }
}
