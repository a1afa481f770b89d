/*
 * Tracks internet-capable networks through a ConnectivityManager callback that is registered on
 * construction, and exposes the result as LiveData. networks holds the networks currently reported
 * as available. The current network, or null, is posted at once. The online and offline flags are
 * posted by a Timer task 3000 ms later, and each new change cancels the pending task. The query
 * methods ask the active network directly and use older APIs below API 23.
 */
package com.zennetec.sdk.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData
import java.util.Timer
import java.util.TimerTask

class NetworkMonitor(
  private val connectivityManager: ConnectivityManager
) {
  val networkLiveData = MutableLiveData<Network>()

  /**
   * Replaced on every change, because a cancelled Timer cannot schedule further tasks.
   */
  private var timer = Timer()
  /**
   * Changed only by the callback below. As a LinkedHashSet it keeps insertion order, which decides
   * the network that onLost posts.
   */
  private val networks = mutableSetOf<Network>()

  val offlineState = BooleanLiveData()
  val onlineState = BooleanLiveData()

  // Online/offline changes are posted after a short delay; a newer change cancels a pending one.
  private val callback = object : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
      networks.add(network)

      timer.cancel()
      timer = Timer()
      timer.schedule(object : TimerTask() {
        override fun run() {
          // Each flag is posted only when isTrue() shows it differs, so an unchanged state is not
          // posted again.
          if (offlineState.isTrue()) offlineState.postValue(false)
          if (!onlineState.isTrue()) onlineState.postValue(true)
        }
      },
        3000)

      networkLiveData.postValue(network)
    }

    override fun onLost(network: Network) {
      networks.remove(network)

      // Losing one of several networks keeps the device online; the most recently added remaining
      // network is posted.
      if (networks.isEmpty()) {
        // Only losing the last network starts the offline countdown. An onAvailable call within
        // the 3000 ms cancels it, so a brief drop never reaches the flags.
        timer.cancel()
        timer = Timer()
        timer.schedule(object : TimerTask() {
          override fun run() {
            if (!offlineState.isTrue()) offlineState.postValue(true)
            if (onlineState.isTrue()) onlineState.postValue(false)
          }
        },
          3000)

        networkLiveData.postValue(null)
      } else {
        networkLiveData.postValue(networks.last())
      }
    }
  }

  /**
   * The callback can fire as soon as the monitor is constructed.
   */
  init {
    connectivityManager.registerNetworkCallback(
      NetworkRequest.Builder().addCapability(
        NetworkCapabilities.NET_CAPABILITY_INTERNET
      ).build(), callback)
  }

  /**
   * Asks the system about the active network and ignores the tracked networks set.
   */
  fun isMetered(): Boolean = connectivityManager.isActiveNetworkMetered

  /**
   * Checks only that the active network has internet capability (API 23 and up) or is connected
   * (older versions); whether it is metered is not examined.
   */
  fun isUnmetered(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
  } else {
    connectivityManager.activeNetworkInfo?.isConnected ?: false
  }

  fun isWifiConnected(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
      // Both Wi-Fi transport and internet capability are required. Null capabilities make the
      // result false.
      networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false &&
        networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    } else {
      // Below API 23, only Wi-Fi connectivity is checked, not internet capability.
      @Suppress("DEPRECATION")
      connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected ?: false
    }
  }
}
