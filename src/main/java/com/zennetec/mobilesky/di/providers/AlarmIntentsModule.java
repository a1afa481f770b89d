/*
 * Static helpers that build the explicit broadcast Intents for the location post receiver and the
 * stop tracking receiver, and wrap each Intent in a PendingIntent. The Intent factories and
 * PendingIntent factories in this package call these helpers.
 */
package com.zennetec.mobilesky.di.providers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zennetec.mobilesky.location.GeolocationUploadIntentService;
import com.zennetec.mobilesky.location.StopTrackingAlarmReceiver;

public class AlarmIntentsModule {

  static Intent createLocationPostIntent(Context context) {
    return new Intent(context, GeolocationUploadIntentService.LocationPostAlarmReceiver.class);
  }

  static PendingIntent createLocationPostPendingIntent(
      Context context, Intent intent) {

    // FLAG_UPDATE_CURRENT reuses an existing PendingIntent for an equal Intent and request code,
    // replacing its extras. FLAG_IMMUTABLE stops holders from altering the Intent.
    return PendingIntent.getBroadcast(
        context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  static Intent createStopTrackingIntent(Context context) {
    return new Intent(context, StopTrackingAlarmReceiver.class);
  }

  static PendingIntent createStopTrackingPendingIntent(
      Context context, Intent intent) {

    // The request code here differs from the location post one, and the same update and immutable
    // flags apply.
    return PendingIntent.getBroadcast(
        context, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
}
