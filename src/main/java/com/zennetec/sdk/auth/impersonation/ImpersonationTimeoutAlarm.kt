package com.zennetec.sdk.auth.impersonation

import android.app.AlarmManager
import com.zennetec.sdk.factory.ImpersonationManager
import com.zennetec.sdk.utils.Clock
import e.b.g0.d
import java.text.DateFormat

/**
 * Schedules and cancels the impersonation timeout alarm
 */
public class ImpersonationTimeoutAlarm(
  private val alarmManager: AlarmManager,
  public val impersonationRepository: f.a.a<ImpersonationManager>,
  private val currentTimeProvider: Clock
) {

  private val alarmListener = AlarmManager.OnAlarmListener {
    l.a.a.a("Impersonation inactivity alarm triggered. Attempting to refresh impersonation")

    impersonationRepository.get().refreshImpersonation().d({ e ->
      l.a.a.d(e)
    }, {
      l.a.a.a("Impersonation session refreshed")
    })
  }

  public fun scheduleTimeout(impersonationTimeout: Int?) {
    // Drops any earlier alarm first, so at most one is pending per instance.
    cancelTimeout()

    // Minutes to milliseconds; null means 30, giving now + 1,800,000 ms.
    val triggerTime = currentTimeProvider.now() + (impersonationTimeout ?: 30) * 60 * 1000

    l.a.a.a(
      "Setting impersonation inactivity alarm for %s",
      DateFormat.getDateTimeInstance().format(triggerTime)
    )

    // RTC uses wall-clock time and does not wake the device; a null handler runs the listener on
    // the main thread.
    alarmManager.setExact(
      AlarmManager.RTC,
      triggerTime,
      "tag",
      alarmListener,
      null
    )
  }

  /**
   * Cancels only alarms set with this instance's single listener.
   */
  public fun cancelTimeout() {
    l.a.a.a("Cancelling impersonation inactivity alarm")

    alarmManager.cancel(alarmListener)
  }
}
