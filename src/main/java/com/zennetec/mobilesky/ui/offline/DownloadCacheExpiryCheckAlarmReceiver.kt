/*
 * Runs when the expiry-check alarm fires. If server properties enable scheduled download and the
 * offline cache is missing or past its expiry, it posts a notification that opens the offline
 * settings screen. It then schedules the next alarm. Dagger fills the injected fields in
 * super.onReceive, so every read of them comes after that call.
 */
package com.zennetec.mobilesky.ui.offline

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.requestor.R
import com.zennetec.sdk.offline.OfflineSyncManager
import com.zennetec.sdk.properties.AppProperties

import dagger.android.DaggerBroadcastReceiver

import javax.inject.Inject

class DownloadCacheExpiryCheckAlarmReceiver : DaggerBroadcastReceiver() {

  @Inject
  lateinit var downloadCacheExpiryAlarmManager: ExpiryAlarmScheduler

  /**
   * Not injected. It is assigned only on the path that posts a notification, so reading it before
   * any notification has been posted throws UninitializedPropertyAccessException.
   */
  lateinit var notificationManager: NotificationManager

  @JvmField
  @Inject
  var serverProperties: AppProperties? = null

  @JvmField
  @Inject
  var cacheStore: OfflineSyncManager? = null

  override fun onReceive(context: Context?, intent: Intent?) {
    // Must run first: it performs the Dagger injection that the checks below read.
    super.onReceive(context, intent)

    val isEnabled = serverProperties?.isScheduledDownloadEnabled == true
    timber.log.Timber.v(
      "isScheduledDownloadEnabled : %s, isCachePresent: %s, cache expired: %s",
      isEnabled, isCachePresent(), isCacheExpired()
    )

    // A missing cache counts like an expired one. With no cache, isCacheExpired is false, but
    // !isCachePresent() already makes the condition true.
    if (isEnabled && (!isCachePresent() || isCacheExpired())) {
      notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

      // Throws if the receiver was handed a null context.
      val notification = buildNotification(context!!)
      notificationManager.notify(NOTIFICATION_ID, notification)
    }

    // Runs whether or not a notification was posted, so the check keeps repeating.
    downloadCacheExpiryAlarmManager.scheduleNextSchedule()
  }

  private fun buildNotification(context: Context): Notification {
    val channelID = context.getString(R.string.default_notification_channel_id)
    val intent = SingleTabActivity.createStaticDestinationIntent(context, OfflineSettingsFragment.destinationScreen)
    intent.putExtra("key_screen_source", "FLAG_CACHE_EXPIRY_NOTIFICATION")
    val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)

    val builder = NotificationCompat.Builder(context, channelID)
    builder.setAutoCancel(true)
    builder.setContentTitle(context.getString(R.string.offline_cache_has_expired_title))
    builder.setContentText(context.getString(R.string.offline_cache_has_expired_desc))
    builder.setSmallIcon(R.drawable.ic_notification)
    builder.setContentIntent(pendingIntent)

    return builder.build()
  }

  private fun isCachePresent() = cacheStore?.isOfflineAvailable == true

  private fun isCacheExpired(): Boolean {
    return if(isCachePresent()) {
      // When serverTime is null the bound falls back to 0, and any current time is past it. For
      // example, a present cache with no serverTime reports expired.
      System.currentTimeMillis() > (cacheStore?.serverTime?.time ?: 0L)
    } else false
  }

  companion object {
    private const val NOTIFICATION_ID = 2087
  }
}
