/*
 * Turns JavaScript callbacks from a WebView player into PlayerEventListener calls. Each exposed
 * method logs the event, tagged with the bridge's hash code in hex, and converts its string
 * argument where needed. It then launches the listener call on one shared coroutine scope, so
 * every listener callback runs on the main thread.
 */
package com.zennetec.sdk.ui.videoplayer

import android.webkit.JavascriptInterface
import com.zennetec.sdk.ui.videoplayer.youtube.PlayerError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString
import timber.log.Timber

/**
 * Receives playback events from the JavaScript of a WebView-based video player through
 * [JavascriptInterface] methods and forwards them to the [PlayerEventListener].
 *
 * Listener calls are dispatched on the main thread via the bridge's coroutine scope.
 */
class PlayerBridge(private val bridgeListener: PlayerEventListener) {
    /**
     * SupervisorJob keeps one failing listener call from cancelling the scope and the calls after
     * it; Main.immediate runs a launch at once when already on the main thread and posts it
     * otherwise.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Without this annotation, page scripts cannot call the method on API 17 and above.
     */
    @JavascriptInterface
    @Suppress("unused")
    fun onVideoStateUnstarted() {
        Timber.d("PlayerBridge(${hashCode().toHexString()}) --> onVideoStateChanged: ${PlayerState.UNSTARTED.name}")
        // JavaScript interface methods run on a WebView background thread, so the listener call is
        // moved to the main thread.
        scope.launch {
            bridgeListener.onStateChanged(PlayerState.UNSTARTED)
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun onVideoStateEnded() {
        Timber.d("PlayerBridge(${hashCode().toHexString()}) --> onVideoStateChanged: ${PlayerState.ENDED.name}")
        scope.launch {
            bridgeListener.onStateChanged(PlayerState.ENDED)
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun onVideoStatePlaying() {
        Timber.d("PlayerBridge(${hashCode().toHexString()}) --> onVideoStateChanged: ${PlayerState.PLAYING.name}")
        scope.launch {
            bridgeListener.onStateChanged(PlayerState.PLAYING)
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun onVideoStatePaused() {
        Timber.d("PlayerBridge(${hashCode().toHexString()}) --> onVideoStateChanged: ${PlayerState.PAUSED.name}")
        scope.launch {
            bridgeListener.onStateChanged(PlayerState.PAUSED)
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun sendYouTubeIFrameAPIReady() {
        // Only logs; the listener is not notified of this event.
        Timber.d("PlayerBridge(${hashCode().toHexString()}) --> Youtube IFrame API ready")
    }

    @JavascriptInterface
    @Suppress("unused")
    fun onYoutubeReady() {
        Timber.d("PlayerBridge(${hashCode().toHexString()}) --> onYoutubeReady()")
        scope.launch {
            bridgeListener.onPlay()
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun onVimeoReady() {
        Timber.d("PlayerBridge(${hashCode().toHexString()}) --> onVimeoReady()")
        scope.launch {
            bridgeListener.onPause()
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun onError(value: String) {
        Timber.e("PlayerBridge(${hashCode().toHexString()}) --> onError: $value")
        // The raw value is mapped before switching threads, and only the resulting name reaches
        // the listener.
        val playerError = PlayerError.fromValue(value)
        scope.launch {
            bridgeListener.onError(playerError.name)
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun onVideoDuration(value: String?) {
        Timber.d("PlayerBridge(${hashCode().toHexString()}) --> onVideoDuration: $value")
        // Parses a float string and truncates it toward zero: "42.7" gives 42, while null or
        // non-numeric text such as "abc" gives 0.
        val duration = value?.toFloatOrNull()?.toInt() ?: 0
        scope.launch {
            bridgeListener.onVolumeChanged(duration)
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun onVideoFraction(fraction: String) {
        Timber.d("PlayerBridge(${hashCode().toHexString()}) --> onVideoFraction: $fraction")
        scope.launch {
            // The fraction is forwarded as the raw string, unparsed.
            bridgeListener.onSourceChanged(fraction)
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun onVideoTime(value: String?) {
        Timber.d("PlayerBridge(${hashCode().toHexString()}) --> onVideoTime: $value")
        // Same conversion as the duration: "3.99" becomes 3 and unparsable input becomes 0.
        val time = value?.toFloatOrNull()?.toInt() ?: 0
        scope.launch {
            bridgeListener.onSeek(time)
        }
    }
}
