/*
 * Static providers for location tracking. They expose GeolocationTrackingService as the
 * TrackingHost that GeolocationTrackingManager uses, and they build a fused location client, a
 * task stack builder and a notification builder from a Context.
 */
package com.zennetec.mobilesky.di.providers;

import android.app.TaskStackBuilder;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.zennetec.mobilesky.location.GeolocationTrackingManager;
import com.zennetec.mobilesky.location.GeolocationTrackingService;
import com.zennetec.requestor.R;

abstract class GeolocationTrackingModule {

  static GeolocationTrackingManager.TrackingHost provideTrackingService(
      GeolocationTrackingService service) {
    return service;
  }

  static FusedLocationProviderClient provideFusedLocationClient(Context context) {
    // Built from the application context, so the client keeps no reference to a shorter-lived
    // context passed in.
    return com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context.getApplicationContext());
  }

  static TaskStackBuilder provideTaskStackBuilder(Context context) {
    return TaskStackBuilder.create(context);
  }

  static NotificationCompat.Builder provideNotificationBuilder(Context context) {
    // Each call returns a fresh builder on the channel named by default_notification_channel_id,
    // so one caller's settings never carry over to another.
    return new NotificationCompat.Builder(
        context, context.getString(R.string.default_notification_channel_id));
  }
}
