package com.zennetec.sdk.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;

public class AlarmScheduler {

  private AlarmManager alarmManager;

  public AlarmScheduler(AlarmManager alarmManager) {
    this.alarmManager = alarmManager;
  }

  /**
   * Schedule an inexact repeating alarm starting at startTime
   *
   * @param startTime  The time in milliseconds to start
   * @param intervalMS The repeat interval in milliseconds
   * @param pendingIntent
   */
  public void scheduleRepeating(long startTime, long intervalMS, PendingIntent pendingIntent) {
    timber.log.Timber.d("Scheduling repeating event");

    try {
      // A null AlarmManager makes scheduling and cancelling silent no-ops.
      if (alarmManager != null) {
        // With RTC_WAKEUP, startTime is wall-clock epoch milliseconds and the alarm wakes the
        // device. Inexact repeats may be shifted or batched by the system.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, startTime, intervalMS, pendingIntent);
      }
    } catch (IllegalStateException | SecurityException e) {
      // Scheduling can fail on some devices; log instead of crashing.
      LoggerRegistry.logThrowable(e, "Max concurrent alarms reached. Crash seen on Samsung devices, but never seen on Pixels");
    }
  }

  public void cancelRepeating(PendingIntent pendingIntent) {
    timber.log.Timber.d("Stopping repeating event");
    if (alarmManager != null) {
      // This cancels every alarm whose PendingIntent matches this one by Intent.filterEquals.
      alarmManager.cancel(pendingIntent);
    }
  }
}
