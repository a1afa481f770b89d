/*
 * Turns off user-enabled location tracking through the injected LocationHelper when the
 * stop-tracking alarm is delivered.
 */
package com.zennetec.mobilesky.location;

import android.content.Context;
import android.content.Intent;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

import timber.log.Timber;

public class StopTrackingAlarmReceiver extends DaggerBroadcastReceiver {

    @Inject
    LocationHelper trackingManager;

    @Override
    public void onReceive(Context context, Intent workIntent) {
        // The superclass call performs the injection, so it must run before the helper is used.
        super.onReceive(context, workIntent);
        Timber.d("geolocation handling receive of stop tracking alarm");

        trackingManager.setTrackingEnabledByUser(false);
    }
}
