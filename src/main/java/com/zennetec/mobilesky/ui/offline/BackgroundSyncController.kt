/*
 * Decides whether the offline background sync service may run, sets its sync options through
 * static setters on the service class, and starts it as a foreground service. A user-started sync
 * only checks that no sync is running. Scheduled and incremental syncs must also pass checks on
 * session, offline mode, server and user settings, and network type. To stop a sync, the
 * controller binds to the already running service and stops and unbinds it once the service's
 * syncState is true. A network observer registered at construction stops a running non-incremental
 * sync when a network change makes the scheduled-sync checks fail.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Network
import android.os.IBinder
import androidx.lifecycle.Observer
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.push.OfflineBackgroundSyncService
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.offline.OfflinePreferences
import com.zennetec.sdk.offline.OfflineSyncManager
import com.zennetec.sdk.properties.AppProperties
import com.zennetec.sdk.utils.NetworkMonitor
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

/**
 * Central coordinator for offline background sync.
 *
 * Starts the offline background sync service for scheduled, incremental and user started syncs,
 * and stops it when a running sync is cancelled or may no longer run.
 */
class BackgroundSyncController @Inject constructor(
    context: Context,
    private val offlineUserPreferences: Provider<OfflinePreferences>,
    private val serverPropertiesRepo: Provider<AppProperties>,
    private val connectivityHelper: NetworkMonitor,
    private val serviceNow: ServiceNowSdk,
    private val offlineForegroundServiceFacade: ForegroundServiceStarter,
    private val offlineSnackbarManager: OfflineSnackbarState,
    private val offlineModeTracker: OfflineModeController,
    private val offlineRepository: Provider<OfflineSyncManager>,
    private val appseeAnalyticsProvider: Provider<AppseeAnalyticsTracker>
) : BackgroundSyncCallbacks {
    /**
     * Service start and bind calls go through the application context, so the controller does not
     * hold a shorter-lived context such as an Activity.
     */
    val application: Context = context.applicationContext

    /**
     * One extra-free intent is shared by every start and stop call. The sync options travel
     * through the service's static setters, not through this intent.
     */
    private val serviceIntent: Intent = Intent(
        this.application,
        OfflineBackgroundSyncService::class.java
    )

    init {
        // The network observer is attached as soon as the controller is built, so it does not
        // depend on any later call.
        observeNetwork()
    }

    /**
     * A new connection is made for each stop request. cancelDownload only decides whether a
     * cancel-download analytics event is sent after the service is stopped.
     */
    private inner class BackgroundSyncConnection(private val cancelDownload: Boolean) :
        ServiceConnection {
        /**
         * Holds the bound service's syncState so the observer can be detached on disconnect or
         * after stopping.
         */
        private var stopSignal: BooleanLiveData? = null

        private val stopObserver: Observer<Boolean> = SyncCancelObserver()
        /**
         * The cast expects the service to return its LocalBinder. If syncState is already true,
         * the service is stopped at once. Otherwise stopObserver waits for syncState to turn true.
         */
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val serviceBinder: OfflineBackgroundSyncService.LocalBinder =
                service as OfflineBackgroundSyncService.LocalBinder
            stopSignal = serviceBinder.service.syncState
            if (serviceBinder.service.syncState.isTrue()) {
                // The service is both started and bound, so it only ends after stopService and
                // after this client unbinds. Both calls are needed.
                application.stopService(serviceIntent)
                trackCancelDownload(cancelDownload)
                application.unbindService(this)
            } else {
                serviceBinder.service.syncState.observeForever(stopObserver)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // If the service goes away before syncState turns true, the observer is detached so it
            // stops acting on a state that no longer applies.
            if (stopSignal != null) {
                stopSignal!!.removeObserver(stopObserver)
            }
            stopSignal = null
        }

        private inner class SyncCancelObserver : Observer<Boolean> {
            override fun onChanged(syncDone: Boolean) {
                // Only a true value acts. A false value leaves the observer attached, so it keeps
                // waiting.
                if (syncDone!!) {
                    application.stopService(serviceIntent)
                    trackCancelDownload(cancelDownload)
                    // The observer removes itself before unbinding, so a later true value cannot
                    // stop or unbind the same connection a second time.
                    stopSignal?.removeObserver(this)
                    stopSignal = null
                    application.unbindService(this@BackgroundSyncConnection)
                }
            }
        }
    }

    /**
     * Does nothing but log when no sync is running. Otherwise the actual stop happens later, in
     * the connection's callbacks.
     */
    override fun stopBackgroundSyncService(cancelDownload: Boolean) {
        if (!OfflineBackgroundSyncService.isSyncRunning()) {
            Timber.w("No background sync to cancel")
            return
        }
        val connection =
            BackgroundSyncConnection(cancelDownload)
        val intent = Intent(
            application,
            OfflineBackgroundSyncService::class.java
        )
        // The flags leave out BIND_AUTO_CREATE, so this bind only attaches to a service that is
        // already running and never creates one.
        application.bindService(intent, connection, Context.BIND_IMPORTANT)
    }

    /**
     * Starts a full, non-incremental sync marked as user-initiated and shows the download
     * snackbar. It checks only that no sync is running, not the session, settings or network.
     */
    override fun startBackgroundSync() {
        if (!OfflineBackgroundSyncService.isSyncRunning()) {
            OfflineBackgroundSyncService.setUserInitiated(true)
            OfflineBackgroundSyncService.setIncrementalSync(false)
            offlineSnackbarManager.startDownload()
            offlineForegroundServiceFacade.startForegroundService(application, serviceIntent)
        }
    }

    /**
     * Stops any running sync without an analytics event. The snackbar is finished even when no
     * sync was running.
     */
    fun resetBackgroundSync() {
        stopBackgroundSyncService(false)
        offlineSnackbarManager.finishDownload()
    }

    /**
     * An incremental sync shows no snackbar. It starts only if the given token equals the cache's
     * own token and no sync is running.
     */
    fun startIncrementalSync(cacheToken: String?) {
        if (canRunIncrementalSync(cacheToken) && !OfflineBackgroundSyncService.isSyncRunning()) {
            // The flags and token are set before the start call, so they are in place when the
            // service is launched.
            OfflineBackgroundSyncService.setUserInitiated(false)
            OfflineBackgroundSyncService.setCacheToken(cacheToken)
            OfflineBackgroundSyncService.setIncrementalSync(true)
            offlineForegroundServiceFacade.startForegroundService(application, serviceIntent)
        } else {
            Timber.d("Received a incremental background sync but could not proceed")
        }
    }

    /**
     * A scheduled sync is full and not user-initiated. It stores cacheToken without comparing it
     * to the cache's token.
     */
    fun startScheduledSync(cacheToken: String?) {
        if (canRunScheduledSync() && !OfflineBackgroundSyncService.isSyncRunning()) {
            OfflineBackgroundSyncService.setUserInitiated(false)
            offlineSnackbarManager.startDownload()
            OfflineBackgroundSyncService.setCacheToken(cacheToken)
            OfflineBackgroundSyncService.setIncrementalSync(false)
            offlineForegroundServiceFacade.startForegroundService(application, serviceIntent)
        } else {
            Timber.d("Received a scheduled background sync but could not proceed")
        }
    }

    /**
     * The checks run in order, and the first one that fails logs its reason and returns false.
     * Unlike the scheduled checks, these also need an existing offline cache and the server's
     * incremental-sync flag.
     */
    private fun canRunIncrementalSync(cacheToken: String?): Boolean {
        if (!serviceNow.isSessionValid()) {
            Timber.d("Offline background sync attempt ignored due to not authorized")
            return false
        }

        if (offlineModeTracker.isOffline()) {
            Timber.d("Offline background sync attempt ignored due to offline mode")
            return false
        }

        if (!offlineRepository.get().isOfflineAvailable()) {
            Timber.d("Offline background sync attempt ignored due to no offline cache")
            return false
        }

        if (!serverPropertiesRepo.get().isOfflineIncrementalSyncEnabled()) {
            Timber.d("Offline incremental sync attempt ignored due to not enabled on server")
            return false
        }

        if (!offlineUserPreferences.get().isOfflineBackgroundDownloadingEnabled()) {
            Timber.d("Offline background sync attempt ignored due to not enabled by user")
            return false
        }

        val cacheSyncToken = offlineRepository.get().getCacheToken()
        // Example: with cache token "A", a request for "A" passes and "B" fails. A null request
        // never passes, because either the cache token is also null or the two differ.
        if (cacheSyncToken == null || cacheSyncToken != cacheToken) {
            Timber.d("incremental cache sync - token does not match")
            return false
        }

        return isDataConnectionAllowed()
    }

    /**
     * Unlike the incremental checks, this does not need an existing offline cache and uses the
     * server's background-sync flag. observeNetwork also calls it to re-check a running sync.
     */
    private fun canRunScheduledSync(): Boolean {
        if (!serviceNow.isSessionValid()) {
            Timber.d("Offline background sync attempt ignored due to not authorized")
            return false
        }

        if (offlineModeTracker.isOffline()) {
            Timber.d("Offline background sync attempt ignored due to offline mode")
            return false
        }

        if (!serverPropertiesRepo.get().isOfflineBackgroundSyncEnabled()) {
            Timber.d("Offline background sync attempt ignored due to not enabled on server")
            return false
        }

        if (!offlineUserPreferences.get().isOfflineBackgroundDownloadingEnabled()) {
            Timber.d("Offline background sync attempt ignored due to not enabled by user")
            return false
        }

        return isDataConnectionAllowed()
    }

    private fun isDataConnectionAllowed(): Boolean {
        val wifiOnly = offlineUserPreferences.get().isBackgroundDownloadOverWifiOnly()
        val unmeteredWifi = connectivityHelper.isWifiConnected() && !connectivityHelper.isMetered()
        // Example: with wifiOnly false, any connection is allowed. With wifiOnly true, metered
        // Wi-Fi or mobile data is refused, and only unmetered Wi-Fi passes.
        val allowed = !wifiOnly || unmeteredWifi
        if (!allowed) {
            Timber.d("Offline background sync attempt ignored due to data connection/preference")
        }
        return allowed
    }

    // Stops a running non-incremental sync when the network changes and the sync may no longer run.
    private fun observeNetwork() {
        connectivityHelper.networkLiveData.observeForever(object : Observer<Network?> {
            override fun onChanged(network: Network?) {
                // A null network is ignored, and incremental syncs are never stopped here. Any
                // failed scheduled check counts, so a session or settings change seen at a network
                // change also stops the sync.
                if (network != null && OfflineBackgroundSyncService.isSyncRunning()) {
                    if (!OfflineBackgroundSyncService.isIncrementalSync() && !canRunScheduledSync()) {
                        stopBackgroundSyncService(false)
                    }
                }
            }
        })
    }

    private fun trackCancelDownload(cancelDownload: Boolean) {
        // The provider may return null. The event is sent only for a cancel request when a tracker
        // exists.
        val tracker: AppseeAnalyticsTracker? = appseeAnalyticsProvider.get()
        if (cancelDownload && tracker != null) {
            tracker.trackEvent(AppseeAnalyticsTracker.AppseeEvent.CANCEL_DOWNLOAD.getEventString())
        }
    }
}
