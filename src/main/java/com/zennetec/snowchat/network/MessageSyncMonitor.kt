/*
 * Runs chatService.syncMessages on a background timer between startMonitoring and stopMonitoring.
 * A non-null syncTimer marks monitoring as running. Each tick subscribes to a new sync and adds
 * the subscription to compositeDisposable, so stopMonitoring can cancel any sync still in flight.
 */
package com.zennetec.snowchat.network

import android.util.Log
import com.zennetec.snowchat.utilities.into
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Timer
import java.util.TimerTask

/**
 * The responsibility of this class is to periodically make sync request to retrieve latest messages from conversation
 */
class MessageSyncMonitor(private val chatService: ChatService) {

    companion object {
        /**
         * Used as both delay and period: 30 * 1000L gives 30000 ms, so the first sync happens 30
         * seconds after start, not at once.
         */
        const val MESSAGE_SYNC_PERIODIC_RATE_SECONDS = 30
    }

    private var syncTimer: Timer? = null
    private var compositeDisposable = CompositeDisposable()

    fun startMonitoring() {
        // Makes repeated starts harmless, so at most one timer runs per monitor.
        if (syncTimer != null) {
            // if already on, nothing to do
            return
        }

        val timerTask = object : TimerTask() {
            override fun run() {
                chatService.syncMessages().subscribeBy(
                    onComplete = { Log.d("MessageSyncMonitor", "Successfully synced messages") },
                    onError = { Log.e("MessageSyncMonitor", "Failed to sync messages") }
                ).into(compositeDisposable)
            }
        }

        // A daemon timer thread does not keep the JVM alive on its own.
        syncTimer = Timer(/* isDaemon = */ true).apply {
            scheduleAtFixedRate(
                timerTask,
                MESSAGE_SYNC_PERIODIC_RATE_SECONDS * 1000L,
                MESSAGE_SYNC_PERIODIC_RATE_SECONDS * 1000L)
        }
    }

    fun stopMonitoring() {
        syncTimer?.cancel()
        syncTimer?.purge()
        syncTimer = null

        // clear disposes the current subscriptions but leaves the container usable, so a later
        // startMonitoring can add to it again.
        compositeDisposable.clear()
    }
}
