/*
 * Runs the injected geolocation tracking controller inside an Android service, and the controller
 * can bring the service to the foreground through the TrackingHost callbacks. Each start command
 * starts the controller and returns START_NOT_STICKY, so the system does not recreate the service
 * after killing it. Destruction leaves the foreground and then stops the controller.
 */
package com.zennetec.mobilesky.location;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import dagger.android.DaggerService;

import javax.inject.Inject;

import timber.log.Timber;

public class GeolocationTrackingService extends DaggerService implements GeolocationTrackingManager.TrackingHost {

    @Inject
    GeolocationTrackingManager controller;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showNotification(Notification notification) {
        Timber.d("Foregrounding geolocation tracking service");
        // Notification id 100 is fixed, so a repeated call updates the same foreground
        // notification rather than adding another.
        startForeground(100, notification);
    }

    @Override
    public void stopTracking() {
        Timber.d("Stop foreground of geolocation tracking service (if applicable)");
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service is driven only by start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("Creating geolocation service");
    }

    @Override
    public void onDestroy() {
        Timber.d("Destroying geolocation tracking");
        super.onDestroy();
        stopTracking();
        controller.stop();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("Start intent received by geolocation service");
        super.onStartCommand(intent, flags, startId);
        controller.start();
        return START_NOT_STICKY;
    }
}
