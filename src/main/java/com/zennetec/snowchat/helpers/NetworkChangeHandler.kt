/*
 * Keeps the stored session connection state in step with the device's network status. When
 * connectivity returns, it also reconnects the chat service. A single callback is hooked into
 * NetworkChangeNotifier, which invokes it whenever the status flips. The callback saves the new
 * state on an IO thread. When connected, it then chains the AMB connect, user session setup and
 * message sync. Registration should be paired with unregisterFromNetworkChangeEvents.
 */
package com.zennetec.snowchat.helpers

import android.util.Log

import com.zennetec.snowchat.SnowChatScope
import com.zennetec.snowchat.network.ChatService
import com.zennetec.snowchat.network.NetworkConnectionState
import com.zennetec.snowchat.repo.SessionContextDao
import com.zennetec.snowchat.utilities.RxUtils

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

@SnowChatScope
class NetworkChangeHandler(
    private val networkChangeNotifier: NetworkChangeNotifier,
    private val sessionContextDao: SessionContextDao,
    private val chatService: ChatService
) {

    /**
     * The write runs off the calling thread, and any error is passed to RxUtils.handleError.
     */
    private fun updateConnectionState(connected: Boolean) {
        Completable.fromAction {
            sessionContextDao.applyUpdate {
                networkConnectionState = if (connected) NetworkConnectionState.CONNECTED
                else NetworkConnectionState.NOT_CONNECTED
            }
        }.subscribeOn(Schedulers.io())
            .subscribe({}) { t -> RxUtils.handleError(t) }
    }

    /**
     * This is kept as one field so that register and unregister receive the same lambda instance,
     * which the notifier's set can then match.
     */
    private val networkChangeCallback: (Boolean) -> Unit = { connected ->
        Log.v(TAG, "Network status changed. Connected: $connected")

        // When the device regains network access, reconnect to AMB, re-establish the user session
        // and sync the messages.
        updateConnectionState(connected)
        if (connected) {
            // Each andThen step starts only after the previous one completes, so a failure skips
            // the remaining steps and goes to the error handler below.
            chatService.connectToAmb()
                .andThen(chatService.establishUserSession())
                .andThen(chatService.syncMessages())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Log.v(TAG, "Successfully refreshed session after network change")
                }, { t ->
                    Log.e(TAG, "Error refreshing session after network change", t)
                })
        }
    }

    fun registerForNetworkChangeEvents() {
        Log.v(TAG, "Registering for network change events")
        // Removing the callback before adding it means repeated calls leave exactly one copy
        // registered.
        networkChangeNotifier.unregister(networkChangeCallback)
        networkChangeNotifier.register(networkChangeCallback)
        // The current status is stored straight away, because the notifier only reports later
        // changes.
        updateConnectionState(networkChangeNotifier.isConnected())
    }

    fun unregisterFromNetworkChangeEvents() {
        Log.v(TAG, "Unregistering from network change events")
        networkChangeNotifier.unregister(networkChangeCallback)
    }

    companion object {
        private const val TAG = "NetworkChangeHandler"
    }
}
