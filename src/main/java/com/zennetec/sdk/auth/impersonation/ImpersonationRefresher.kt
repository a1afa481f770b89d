/*
 * Ties impersonation upkeep to lifecycle callbacks. It registers with the background lifecycle
 * observer, cancels the inactivity alarm in onStart, and refreshes impersonation in onStop when
 * the user has the impersonate role. Both collaborators come through providers, so get() is called
 * at each callback rather than once at construction.
 */
package com.zennetec.sdk.auth.impersonation

import com.zennetec.sdk.factory.ImpersonationManager
import com.zennetec.sdk.utils.ActionListener
import com.zennetec.sdk.utils.BackgroundLifecycleObserver
import io.reactivex.rxkotlin.subscribeBy

public class ImpersonationRefresher internal constructor(
  private val backgroundLifecycleObserver: BackgroundLifecycleObserver,
  private val impersonationTimeoutAlarmManager: javax.inject.Provider<ImpersonationTimeoutAlarm>,
  private val impersonationRepositoryProvider: javax.inject.Provider<ImpersonationManager>
) : ActionListener {

  init {
    backgroundLifecycleObserver.addListener(this)

    // refresh the impersonation once on creation as well
    onStop()
  }

  override fun onStart() {
    impersonationTimeoutAlarmManager.get()?.cancelTimeout()
  }

  override fun onStop() {
    impersonationRepositoryProvider.get()?.let { repository ->
      if (repository.hasImpersonateRole()) {
        // The refresh result is only logged, so a failure is not retried and does not reach
        // callers.
        repository.refreshImpersonation().subscribeBy({ e ->
          timber.log.Timber.e(e, "Unable to refresh impersonation")
        }, {
          timber.log.Timber.v("Impersonation refreshed on foreground")
        })
      }
    }
  }
}
