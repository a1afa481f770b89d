package com.zennetec.snowchat.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zennetec.snowchat.network.AMBConnectionState
import com.zennetec.snowchat.network.NetworkConnectionState
import com.zennetec.snowchat.network.SessionContext
import com.zennetec.snowchat.repo.SessionContextDao

/**
 * Tracks the Chat UI's initial loading state.
 *
 * Initial loading stays true until both AMB and the network are reported as connected.
 * Once that happens the initial loading state ends and does not come back, even if
 * the connections are lost again later.
 */
class InitialLoadingTracker(
    sessionContextDao: SessionContextDao
) {
    /**
     * One-way latch: once cleared it is never set back, so every later emission maps to false
     * whatever the connection states. A new tracker starts loading again.
     */
    private var isInitialLoading = true
    val isInitialLoadingLiveData: LiveData<Boolean> = sessionContextDao.getLiveData().map {
        // A null session context fails both checks below and keeps loading true.
        if (!isInitialLoading) {
            false
        } else if (it?.ambState == AMBConnectionState.CONNECTED
            && it?.networkConnectionState == NetworkConnectionState.CONNECTED) {
            // AMB and the network are both connected, exit initial loading state
            isInitialLoading = false
            false
        } else {
            // Still waiting for AMB and the network to be connected
            true
        }
    }
}
