/*
 * Runs an offline cache sync as a foreground service, configured through companion-object flags
 * that callers set before starting it. On start it posts an ongoing notification, then either
 * fetches only the incremental payload or loads the full cache, observing the sync manager's state
 * live data under the service's own lifecycle to update the notification text. When work ends it
 * calls requestStop, which marks the stop as intentional so onDestroy skips cancelling the load.
 * onDestroy then resets every companion flag and removes the notification.
 */
package com.zennetec.mobilesky.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity
import com.zennetec.requestor.R
import com.zennetec.sdk.offline.Failure
import com.zennetec.sdk.offline.LoadingAttachments
import com.zennetec.sdk.offline.Success
import com.zennetec.sdk.offline.OfflineSyncManager
import com.zennetec.sdk.offline.Loading
import com.zennetec.sdk.utils.functions.Action
import com.zennetec.sdk.utils.functions.ItemActionListener
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData
import javax.inject.Inject
import timber.log.Timber

class OfflineBackgroundSyncService : BaseLifecycleService() {

    /**
     * These flags are static and shared by every instance in the process, so they must be set
     * before the service starts, and they keep their values until onDestroy clears them.
     */
    companion object {
        private var running = false
        private var syncEnabled = false
        private var syncScope: String? = null
        private var resumeSync = false // resume an in-progress sync
        fun isSyncRunning(): Boolean = running

        fun isIncrementalSync(): Boolean = resumeSync
        val isSyncEnabled: Boolean
            get() = syncEnabled

        fun setIncrementalSync(resumeSync: Boolean) {
            this.resumeSync = resumeSync
        }

        fun setCacheToken(scope: String?) {
            syncScope = scope
        }

        fun setUserInitiated(enabled: Boolean) {
            syncEnabled = enabled
        }
    }

    inner class LocalBinder : Binder() {
        val service: OfflineBackgroundSyncService
            get() = this@OfflineBackgroundSyncService
    }

    private val binder: IBinder = LocalBinder()
    /**
     * Distinguishes a self-stop from a destroy triggered elsewhere, such as an external
     * stopService.
     */
    private var stopRequested: Boolean = false
    /**
     * Set to true only when a full cache load begins.
     */
    val syncState: BooleanLiveData = BooleanLiveData()
    lateinit var notificationManager: NotificationManager
    private var offlineRepository: OfflineSyncManager? = null

    /**
     * Dagger injects this through a method, and the value may be null, so every use goes through a
     * null check.
     */
    @Inject
    fun setOfflineRepository(repository: OfflineSyncManager?) {
        offlineRepository = repository
    }

    private fun buildNotification(status: String): Notification {
        val channelId = application.getString(R.string.default_notification_channel_id)
        val notificationIntent = Intent(this, EnvironmentsActivity::class.java)
        // Tapping the notification opens EnvironmentsActivity.
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this, channelId).apply {
            // With this set, repeated notify calls on the same id change the text without sounding
            // or vibrating again.
            setOnlyAlertOnce(true)
            setContentTitle(status)
            setSmallIcon(R.drawable.ic_notification)
            setContentIntent(pendingIntent)
        }
        return builder.build()
    }

    private fun requestStop() {
        stopRequested = true
        stopSelf()
    }

    private fun showNotification(messageId: Int) {
        val message = getString(messageId)
        val notification = buildNotification(message)
        // This is the same id passed to startForeground, so the foreground notification is
        // replaced rather than a second one added.
        val notificationId = Activity.RESULT_FIRST_USER
        notificationManager.notify(notificationId, notification)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Super only posts the lifecycle event, and its null result is ignored in favour of the
        // local binder.
        super.onBind(intent)
        return binder
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // Without requestStop, the sync is still in flight, so the cache load is cancelled.
        if (!stopRequested) {
            offlineRepository?.cancelCacheLoad(null)
        }
        resumeSync = false
        syncEnabled = false
        running = false
        syncScope = null
        // notificationManager is assigned only in onStartCommand, so a service that was bound but
        // never started would throw here without this check.
        if (::notificationManager.isInitialized) {
            notificationManager.cancel(Activity.RESULT_FIRST_USER)
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Super posts the lifecycle start event, so the observers registered below become active
        // straight away.
        super.onStartCommand(intent, flags, startId)

        if (running) {
            Timber.d("Already running")
            // Ignore new background sync requests while one is already running.
            return START_STICKY
        }

        Timber.d("Starting offline background sync")

        running = true

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val messageId = R.string.offline_background_sync_in_progress
        val message = getString(messageId)
        val notification = buildNotification(message)
        // Foreground status is taken before any sync work begins, using the id that
        // showNotification updates and onDestroy cancels.
        startForeground(Activity.RESULT_FIRST_USER, notification)

        // Resume path: fetch only the incremental payload. The service stops itself when the state
        // becomes Success or Failure.
        if (resumeSync) {
            offlineRepository?.fetchIncrementalPayload()
            // The observer is tied to this service's lifecycle and is removed on destroy, and only
            // Success or Failure end the service.
            offlineRepository?.syncStateLiveData?.observe(this, Observer { state ->
                when (state) {
                    is Success -> requestStop()
                    is Failure -> requestStop()
                    is LoadingAttachments -> showNotification(R.string.downloading_attachments)
                    is Loading -> showNotification(R.string.downloading_application)
                }
            })
        } else {
            syncState.value = true
            val repo = offlineRepository
            if (repo != null) {
                // Completion is driven by these callbacks, and the user-initiated flag and scope
                // are read from the companion state.
                repo.loadCache(Action {
                    Timber.d("Successfully synced offline cache in background")
                    requestStop()
                }, ItemActionListener {
                    Timber.e("Attempted to sync offline cache in background but it failed: ${it.message}")
                    requestStop()
                }, syncEnabled, syncScope)
            } else {
                Timber.e("Attempted to sync offline cache in background but offline repository was null")
                requestStop()
            }
            // On this path the observer only changes the notification text; a Success message is
            // removed once requestStop leads to onDestroy.
            offlineRepository?.syncStateLiveData?.observe(this, Observer {
                when (it) {
                    is Success -> showNotification(R.string.downloading_complete)
                    is Failure -> showNotification(R.string.error_downloading_cache)
                    is LoadingAttachments -> showNotification(R.string.downloading_attachments)
                    is Loading -> showNotification(R.string.downloading_application)
                }
            })
        }

        // The service is sticky, so the system may recreate it after killing it, and this method
        // then runs again with the companion flags at their current values.
        return START_STICKY
    }
}
