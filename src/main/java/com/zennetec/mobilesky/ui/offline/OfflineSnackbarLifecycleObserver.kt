/*
 * Shows and dismisses snackbars in the activity's snackbar container to reflect offline sync
 * progress and network changes. The presenter does the drawing. The init block hooks onCreate and
 * onResume into the activity lifecycle through the base class. onCreate subscribes to the
 * sync-state stream and two connectivity LiveData streams with the activity as owner, so delivery
 * follows its lifecycle. onResume re-shows the current sync state and the connectivity snackbars
 * from current values. Every connectivity snackbar depends on offline mode being enabled in the
 * server properties: an offline one when the network is lost outside offline mode, and a connected
 * one when it returns while offline mode is on and allowed.
 */
package com.zennetec.mobilesky.ui.offline

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.ui.LifecycleCallbackAdapter
import com.zennetec.mobilesky.ui.utils.SGLifecycleObserver
import com.zennetec.sdk.offline.OfflineSyncManager
import com.zennetec.sdk.offline.Loading
import com.zennetec.sdk.offline.OfflineSyncState
import com.zennetec.sdk.properties.AppProperties
import com.zennetec.sdk.utils.NetworkMonitor
import com.zennetec.snowchat.R

class OfflineSnackbarLifecycleObserver(
  appCompatActivity: AppCompatActivity,
  private val offlineStore: OfflineSyncManager?,
  private val offlineModeTracker: OfflineModeController,
  private val connectivityHelper: NetworkMonitor,
  private val providerServerPropertiesRepo: javax.inject.Provider<AppProperties>,
  val builder: OfflineSnackbarPresenter
) : SGLifecycleObserver<AppCompatActivity>(appCompatActivity) {

  /**
   * Last sync state passed to the presenter by the sync-state observer. It is used only to drop
   * repeat events of the same class, and onResume does not update it.
   */
  var currentState: OfflineSyncState? = null

  /**
   * Does nothing when the state is null or the activity has no snackbar container.
   */
  private fun attachStateSnackbar(lifecycleOwner: AppCompatActivity, syncState: OfflineSyncState?) {
    val root = lifecycleOwner.findViewById<View>(R.id.snackbar_container)
    if (syncState != null && root != null) {
      builder.showDownloadProgress(syncState, root)
    }
  }

  private fun attachConnectedSnackbar(lifecycleOwner: AppCompatActivity) {
    val root = lifecycleOwner.findViewById<View>(R.id.snackbar_container)
    root?.let {
      builder.showInternetDetectedSnackbar(it, lifecycleOwner)
    }
  }

  fun attachOfflineSnackbar(activity: AppCompatActivity) {
    val root = activity.findViewById<View>(R.id.snackbar_container)
    root?.let {
      builder.showInternetNotDetectedSnackbar(it, activity)
    }
  }

  private fun observeNetworkPresence(lifecycleOwner: AppCompatActivity) {
    connectivityHelper.onlineState.observe(lifecycleOwner, object : Observer<Boolean> {
      override fun onChanged(networkIsPresent: Boolean) {
        // The connected snackbar needs all four conditions. Losing the network only dismisses the
        // internet snackbar when offline mode is enabled, and it does not depend on the user's
        // offline status.
        if (providerServerPropertiesRepo.get() != null && providerServerPropertiesRepo.get().isOfflineModeEnabled()
          && networkIsPresent
          && offlineModeTracker.isOffline
          && offlineModeTracker.isOfflineAllowed) {
          attachConnectedSnackbar(lifecycleOwner)
        } else if (providerServerPropertiesRepo.get() != null && providerServerPropertiesRepo.get().isOfflineModeEnabled()
          && !networkIsPresent) {
          builder.dismissInternetSnackbar()
        }
      }
    })
  }

  private fun observeNetworkLost(lifecycleOwner: AppCompatActivity) {
    connectivityHelper.offlineState.observe(lifecycleOwner, object : Observer<Boolean> {
      override fun onChanged(networkIsLost: Boolean) {
        // The offline snackbar is offered only while the user is not already in offline mode. When
        // the network comes back, the outbox snackbar is dismissed.
        if (providerServerPropertiesRepo.get() != null && providerServerPropertiesRepo.get().isOfflineModeEnabled()
          && networkIsLost
          && !offlineModeTracker.isOffline) {
          attachOfflineSnackbar(lifecycleOwner)
        } else if (providerServerPropertiesRepo.get() != null && providerServerPropertiesRepo.get().isOfflineModeEnabled()
          && !networkIsLost) {
          builder.dismissOutboxSnackbar()
        }
      }
    })
  }

  /**
   * Each callback receives the activity and runs on the matching lifecycle event.
   */
  init {
    addCallback(Lifecycle.Event.ON_CREATE, LifecycleCallbackAdapter(::onCreate))

    addCallback(Lifecycle.Event.ON_RESUME, LifecycleCallbackAdapter(::onResume))
  }

  fun onCreate(activity: AppCompatActivity) {
    // A missing offline store means no sync-state snackbars at all, while the network observers
    // below are still registered.
    offlineStore?.syncStateLiveData?.observe(activity, object : Observer<OfflineSyncState?> {
      override fun onChanged(syncState: OfflineSyncState?) {
        // An event of the same class as the last shown state is dropped, so a repeated kind of
        // state neither dismisses nor re-shows the snackbar. A null state is never dropped and
        // resets the tracking. A new kind of state (other than Loading) dismisses the old
        // download snackbar before the new one is shown.
        val last = currentState
        if (syncState != null && last != null && syncState::class == last::class) {
          //Avoid redundant sync state events
          return
        }
        if (syncState !is Loading) {
          builder.dismissDownloadSnackbar()
        }

        currentState = syncState
        attachStateSnackbar(activity, syncState)
      }
    })

    // Registered after the sync-state observer, both bound to the same activity.
    observeNetworkLost(activity)
    observeNetworkPresence(activity)
  }

  fun onResume(activity: AppCompatActivity) {
    // Goes to the presenter directly, bypassing the class check in the observer, so the current
    // state is shown again on every resume.
    attachStateSnackbar(activity, offlineStore?.syncState)

    // Mirrors the two observers using the current connectivity values, so a snackbar still shows
    // if the change happened before this resume.
    if (providerServerPropertiesRepo.get() != null && providerServerPropertiesRepo.get().isOfflineModeEnabled()
      && !offlineModeTracker.isOffline && connectivityHelper.offlineState.isTrue()) {
      attachOfflineSnackbar(activity)
    }

    if (providerServerPropertiesRepo.get() != null && providerServerPropertiesRepo.get().isOfflineModeEnabled()
      && offlineModeTracker.isOffline && offlineModeTracker.isOfflineAllowed
      && connectivityHelper.onlineState.isTrue()) {
      attachConnectedSnackbar(activity)
    }
  }
}
