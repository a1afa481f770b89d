/*
 * Turns session-context and initial-loading updates into view state for a connection banner, a
 * blocking view and a progress bar. Each exposed LiveData is a map over one source: the two
 * session-based ones run again on every SessionContext emission, and the progress bar runs again
 * on every change of the loading flag. The session-based mappers read the loading flag's current
 * value instead of observing it, so their results change only when the session context emits.
 */
package com.zennetec.snowchat.ui

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.AMBConnectionState
import com.zennetec.snowchat.network.NetworkConnectionState
import com.zennetec.snowchat.network.SessionContext
import com.zennetec.snowchat.repo.SessionContextDao

/**
 * Handles various aspects of the UI based on [com.zennetec.snowchat.network.SessionContext].
 */
class SessionStateUIHandler(sessionContextDao: SessionContextDao, private val initialLoadingTracker: InitialLoadingTracker, private val resources: Resources, private val isDebug: Boolean) {

    val bannerMessageLiveData: LiveData<ViewState> =
        sessionContextDao.liveData.map { sessionContext -> updateNetworkConnectionBanner(sessionContext) }

    val blockingViewVisibilityLiveData: LiveData<Int> =
        sessionContextDao.liveData.map { sessionContext -> updateBlockingView(sessionContext) }

    val progressBarVisibilityLiveData: LiveData<Int> =
        initialLoadingTracker.isInitialLoadingLiveData.map { isLoading -> updateProgressBar(isLoading) }

    /**
     * A null context counts as not connected, so the blocking screen shows; a loading flag that is
     * null or false does not suppress it.
     */
    private fun shouldShowBlockingScreen(sessionContext: SessionContext?): Boolean {
        if (initialLoadingTracker.isInitialLoadingLiveData.value == true) {
            // We never show blocking screen during initial loading
            return false
        }
        return sessionContext?.networkConnectionState != NetworkConnectionState.CONNECTED
    }

    private fun updateBlockingView(sessionContext: SessionContext?): Int {
        return if (shouldShowBlockingScreen(sessionContext)) View.VISIBLE else View.GONE
    }

    private fun updateNetworkConnectionBanner(sessionContext: SessionContext?): ViewState {
        // Elvis binds tighter than ==, so a null context or state is taken as connected and gives
        // no error text here.
        val networkError =
            if (sessionContext?.networkConnectionState ?: NetworkConnectionState.CONNECTED == NetworkConnectionState.NOT_CONNECTED) "No Network" else null
        val ambError = if (sessionContext?.ambState ?: AMBConnectionState.CONNECTED == AMBConnectionState.NOT_CONNECTED) "No AMB" else null

        // For example, both down gives "(No Network, No AMB)", only the network down gives "(No
        // Network)", and neither down gives an empty string.
        val error =
            if (networkError != null && ambError != null) "($networkError, $ambError)"
            else if (networkError != null) "($networkError)"
            else if (ambError != null) "($ambError)"
            else ""
        // In debug builds the banner also shows for any AMB state other than CONNECTED, including
        // a null context, but only once loading is known to be false.
        val visibility =
            if (shouldShowBlockingScreen(sessionContext)
                || isDebug && sessionContext?.ambState != AMBConnectionState.CONNECTED && initialLoadingTracker.isInitialLoadingLiveData.value == false
            ) View.VISIBLE
            else View.GONE

        return ViewState(visibility, resources.getString(R.string.no_network_connection, error))
    }

    private fun updateProgressBar(isLoading: Boolean): Int {
        return if (isLoading) View.VISIBLE else View.GONE
    }
}
