/*
 * Turns connectivity-change broadcasts into boolean callbacks for a set of listeners. One receiver
 * is registered with the app context when the first callback arrives. It is unregistered once the
 * last callback is removed. Each broadcast re-reads connectivity and notifies listeners only when
 * the status differs from the last one seen.
 */
package com.zennetec.snowchat.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log

class NetworkChangeNotifier(private val appContext: Context) {

    var callbacks: MutableSet<(isConnected: Boolean) -> Unit> = mutableSetOf()
    /**
     * This is set at construction, so the first broadcast is compared with the status at that
     * moment.
     */
    var lastIsConnected: Boolean = isConnected()

    fun isConnected(): Boolean {
        val connMgr = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network counts as disconnected.
        return connMgr.activeNetworkInfo?.isConnected ?: false
    }

    fun register(callback: (isConnected: Boolean) -> Unit) {
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // The set is checked before adding, so the receiver is registered only for the first
        // callback.
        if (callbacks.size == 0) {
            appContext.registerReceiver(networkChangeReceiver, filter)
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun unregister(callback: (isConnected: Boolean) -> Unit) {
        // remove returns false for an unknown callback, so the receiver is unregistered only when
        // a real removal empties the set. For example, removing one of two callbacks keeps it
        // registered.
        if (callbacks.remove(callback) && callbacks.size == 0) {
            appContext.unregisterReceiver(networkChangeReceiver)
        }
    }

    private val networkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val nowIsConnected = isConnected()
            Log.v("NetworkChangeNotifier", "Network change broadcast received! Connected: $nowIsConnected")

            // Ensure that we don't see duplicate events for the same status
            if (nowIsConnected == lastIsConnected) return
            // For example, if the last status was false and the broadcast finds true, the status
            // is stored and every callback gets true. A repeat true broadcast then returns early.
            lastIsConnected = nowIsConnected

            callbacks.forEach { it(nowIsConnected) }
        }
    }
}
