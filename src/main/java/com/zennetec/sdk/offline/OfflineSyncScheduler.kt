/*
 * Polls for incremental offline payloads on the main thread. An onStop call from the
 * BackgroundLifecycleObserver starts polling and an onStart call stops it, while register and
 * unregister attach and detach this listener. The poll task reposts itself through a main-looper
 * Handler at the sync interval until its keepPolling flag is cleared.
 */
package com.zennetec.sdk.offline

import android.os.Handler
import android.os.Looper
import com.zennetec.sdk.utils.ActionListener
import com.zennetec.sdk.utils.BackgroundLifecycleObserver
import timber.log.Timber

internal class OfflineSyncScheduler(private val backgroundObserver: BackgroundLifecycleObserver,
                                    private val offlineRepositoryProvider: javax.inject.Provider<OfflineSyncManager>
) : ActionListener {

    private var handler = Handler(Looper.getMainLooper())

    private val pollTask = object : Runnable {
        private var keepPolling = true

        fun setKeepPolling(keepPolling: Boolean) {
            this.keepPolling = keepPolling
        }

        override fun run() {
            val offlineRepository = offlineRepositoryProvider.get()
            Timber.v("running offline payload fetch poll task")
            offlineRepository.isCacheAvailable().run {
                if(this) {
                    Timber.v("incremental cache fetch task")
                    offlineRepository.fetchIncrementalPayload()
                }
            }

            if(keepPolling) {
                // The interval is in seconds, so 300 gives a delay of 300000 ms; it is read again
                // on every run.
                handler.postDelayed(this, offlineRepository.getSyncIntervalSeconds()*1000L)
            } else {
                Timber.v("not posting incremental poll task again")
            }
        }
    }

    override fun onStart() {
        Timber.v("onBackgrounded")
        stopPolling()
    }

    override fun onStop() {
        Timber.v("onForegrounded")
        startPolling()
    }

    fun getOfflineRepositoryProvider(): javax.inject.Provider<OfflineSyncManager> = offlineRepositoryProvider

    fun register() {
        backgroundObserver.addListener(this)
    }

    fun startPolling() {
        // Removing any queued run first keeps a single chain of polls, and the first run is posted
        // at once.
        handler.removeCallbacks(pollTask)
        pollTask.setKeepPolling(true)
        handler.post(pollTask)
    }

    fun stopPolling() {
        // Clearing the flag first means a run already in progress does not post itself again.
        pollTask.setKeepPolling(false)
        handler.removeCallbacks(pollTask)
    }

    fun unregister() {
        stopPolling()
        handler.removeCallbacks(pollTask)
        backgroundObserver.removeListener(this)
    }
}
