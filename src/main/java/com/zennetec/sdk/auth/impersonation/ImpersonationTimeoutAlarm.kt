/*
 * Keeps at most one pending impersonation inactivity alarm. scheduleTimeout cancels and re-arms
 * it, cancelTimeout removes it, and when it fires the shared listener asks the impersonation
 * manager to refresh.
 */
package com.zennetec.sdk.auth.impersonation

import android.app.AlarmManager
import com.zennetec.sdk.factory.ImpersonationManager
import com.zennetec.sdk.utils.Clock
import io.reactivex.rxkotlin.subscribeBy
import java.text.DateFormat

/**
 * Schedules and cancels the impersonation timeout alarm
 */
public class ImpersonationTimeoutAlarm(
  private val alarmManager: AlarmManager,
  public val impersonationRepository: javax.inject.Provider<ImpersonationManager>,
  private val currentTimeProvider: Clock
) {

  /**
   * The same listener instance is used for every schedule, so cancel(alarmListener) finds
   * whichever alarm is pending.
   */
  private val alarmListener = AlarmManager.OnAlarmListener {
    timber.log.Timber.d("Impersonation inactivity alarm triggered. Attempting to refresh impersonation")

    impersonationRepository.get().refreshImpersonation().subscribeBy({ e ->
      timber.log.Timber.e(e)
    }, {
      timber.log.Timber.d("Impersonation session refreshed")
    })
  }

  public fun scheduleTimeout(impersonationTimeout: Int?) {
    cancelTimeout()

    // The timeout is in minutes and defaults to 30 when null: 30 * 60 * 1000 = 1,800,000 ms after
    // now.
    val triggerTime = currentTimeProvider.now() + (impersonationTimeout ?: 30) * 60 * 1000

    timber.log.Timber.d(
      "Setting impersonation inactivity alarm for %s",
      DateFormat.getDateTimeInstance().format(triggerTime)
    )

    // RTC uses wall-clock time without waking the device, and a null handler delivers the callback
    // on the main thread.
    alarmManager.setExact(
      AlarmManager.RTC,
      triggerTime,
      "tag",
      alarmListener,
      null
    )
  }

  public fun cancelTimeout() {
    timber.log.Timber.d("Cancelling impersonation inactivity alarm")

    alarmManager.cancel(alarmListener)
  }
}
