/*
 * Works out when to fire an exact wake-up alarm that delivers a broadcast to
 * DownloadCacheExpiryCheckAlarmReceiver: a schedule start time minus the offline reminder offset.
 * Each public schedule method picks a timestamp, from the current or the next schedule, and passes
 * it to setAlarm, which drops zero or past times. cancelAlarm builds the same receiver intent and
 * request code, so it matches the alarm set earlier.
 */
package com.zennetec.mobilesky.ui.offline

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import com.zennetec.sdk.agentschedule.ScheduleLookup
import com.zennetec.sdk.offline.OfflineSyncManager
import javax.inject.Provider

/**
 * Makes the decision to schedule or not schedule the expiry alarms
 */
class ExpiryAlarmScheduler constructor(
    private val application: Application,
    private val alarmManager: AlarmManager,
    private val agentScheduleRepositoryProvider: Provider<ScheduleLookup?>,
    private val offlineRepositoryProvider: Provider<OfflineSyncManager?>) {

    /**
     * Example: next start 10,000,000 ms and offset 600,000 ms gives 9,400,000. With no schedule
     * the start counts as 0, the difference is zero or negative, and 0 is returned so setAlarm
     * skips it.
     */
    private fun computeNextScheduleTime(): Long {
        val agentDailySchedule = agentScheduleRepositoryProvider.get()?.getNextSchedule()
        val nextTs = (agentDailySchedule?.start?.time ?: 0L) - (offlineRepositoryProvider.get()?.getReminderOffsetMillis() ?: 0L)
        timber.log.Timber.v("agentNextScheduleWithOffsetTS calc: %s", nextTs)
      return if (nextTs > 0) nextTs else 0
    }

    /**
     * Returns 0 when there is no active schedule (start 0). Otherwise it returns the active start
     * minus the offset if that is still ahead of now, and falls back to the next schedule's time
     * if not.
     */
    private fun computeAlarmTimestamp(): Long {
        val offlineStorageManager = offlineRepositoryProvider.get()
        val agentScheduleEntity = agentScheduleRepositoryProvider.get()?.getActiveSchedule()
        val startTimestamp = agentScheduleEntity?.start?.time ?: 0L
        val reminderOffsetMillis = offlineStorageManager?.getReminderOffsetMillis() ?: 0L

        val timestampForAlarm = startTimestamp - reminderOffsetMillis
        timber.log.Timber.v("getTimestampForAlarm calc: %s", timestampForAlarm)
        if (startTimestamp != (0).toLong()) {
            if (timestampForAlarm > System.currentTimeMillis()) {
                return timestampForAlarm
            } else {
                return computeNextScheduleTime()
            }
        }
        return 0
    }

    companion object {
        /**
         * Shared by setAlarm and cancelAlarm so both resolve to the same PendingIntent.
         */
        private const val REQUEST_CODE = 2277
    }

    private fun setAlarm(timestamp: Long) {
        if (timestamp > 0 && timestamp > System.currentTimeMillis()) {
            timber.log.Timber.v("scheduling alarm for timestamp: %s", timestamp)
            val intent = Intent(application, DownloadCacheExpiryCheckAlarmReceiver::class.java)
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            val pendingIntent = PendingIntent.getBroadcast(application, REQUEST_CODE, intent, 0)
            // Setting an alarm with a matching PendingIntent replaces any earlier one, so
            // rescheduling needs no cancel first.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent)
        } else {
            timber.log.Timber.v("not scheduling expiry alarm for passed time: %s currentTime: %s", timestamp, System.currentTimeMillis())
        }
    }

    fun cancelAlarm() {
        val intent = Intent(application, DownloadCacheExpiryCheckAlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(application, REQUEST_CODE, intent, 0)
        alarmManager.cancel(pendingIntent)
    }

    // Schedule the expiry alarm for agent's nextSchedule
     fun scheduleNextSchedule() {
         setAlarm(computeNextScheduleTime())
     }


    // schedules the expiry alarm for agent's current schedule, or the next one if that time has passed
    fun scheduleExpiryAlarm() {
        setAlarm(computeAlarmTimestamp())
    }
}
