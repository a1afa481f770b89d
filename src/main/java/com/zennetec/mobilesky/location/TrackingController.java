package com.zennetec.mobilesky.location;

import android.annotation.SuppressLint;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;
import com.zennetec.sdk.properties.AppProperties;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Keeps fresh device locations coming while the tracking service runs, at the server's location
 * interval (at least 10 seconds), so the periodic upload finds a current last known location.
 * Location permission is checked before a session starts (GeolocationTracker).
 */
public class TrackingController {
    private final FusedLocationProviderClient locationClient;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Timber.d("Geolocation update received");
        }
    };

    @SuppressLint("MissingPermission")
    TrackingController(FusedLocationProviderClient locationClient, AppProperties properties) {
        this.locationClient = locationClient;
        long interval = Math.max(TimeUnit.SECONDS.toMillis(properties.getLocationIntervalSeconds()), 10000L);
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval).build();
        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
    }

    public void stop() {
        locationClient.removeLocationUpdates(locationCallback);
    }
}
