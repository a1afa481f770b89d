package com.zennetec.sdk.ui.videoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.zennetec.sdk.R
import com.zennetec.sdk.mam.ui.views.WebView
import com.zennetec.sdk.ui.videoplayer.youtube.YouTubeParameters
import com.zennetec.sdk.utils.VideoUrlUtils
import org.json.JSONObject
import timber.log.Timber

/**
 * Plays a YouTube or Vimeo video in a WebView. The player page (raw `youtube_player` or
 * `vimeo_player`) reports its events through [PlayerBridge], registered as the JavaScript object
 * `PlayerBridge`, and is driven through the page functions `loadVideo(id, startSeconds, autoPlay,
 * params)`, `playVideo()`, `pauseVideo()`, `stopVideo()` and `seekTo(seconds)`.
 *
 * [SuperVideoView] draws its own controls over this view.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class VideoPlayerView(context: Context) : WebView(context) {

    private val stateListeners = mutableListOf<PlayerStateListener>()
    private var progressListener: ((Int, Int, Int) -> Unit)? = null

    private var videoUrl: String? = null
    private var videoState = PlayerState.UNKNOWN
    private var currentSecond = 0
    private var videoDuration = 0

    /** Where the next page load starts and whether it plays at once; used when the page is ready. */
    private var startSecond = 0
    private var autoPlay = false

    fun addStateListener(listener: PlayerStateListener) {
        stateListeners.add(listener)
    }

    /** The listener gets (progress in percent, current second, duration in seconds). */
    fun setProgressListener(listener: (Int, Int, Int) -> Unit) {
        progressListener = listener
    }

    /**
     * Loads the player page for [url] and starts at [position] seconds, playing at once when
     * [autoPlay] is true. A URL that is neither YouTube nor Vimeo is opened as a page.
     */
    fun open(url: String?, position: Int, autoPlay: Boolean) {
        videoUrl = url
        startSecond = position
        this.autoPlay = autoPlay
        currentSecond = position
        videoDuration = 0
        updateState(PlayerState.UNKNOWN)
        if (url == null) return

        when {
            VideoUrlUtils.isYoutubeUrl(url) -> loadPlayerPage(R.raw.youtube_player, YouTubeParameters().getOrigin())
            VideoUrlUtils.isVimeoUrl(url) -> loadPlayerPage(R.raw.vimeo_player, VIMEO_ORIGIN)
            else -> loadUrl(url)
        }
    }

    fun play() = runScript("playVideo()")

    fun pause() = runScript("pauseVideo()")

    fun stop() = runScript("stopVideo()")

    fun seekTo(second: Int) {
        currentSecond = second
        runScript("seekTo($second)")
    }

    /** Seeks to [progress] percent of the duration. */
    fun setProgress(progress: Int) {
        seekTo((videoDuration / 100.0f * progress).toInt())
    }

    fun getVideoState(): PlayerState = videoState

    fun getCurrentSecond(): Int = currentSecond

    fun getVideoUrl(): String? = videoUrl

    fun getVideoDuration(): Int = videoDuration

    private fun loadPlayerPage(pageId: Int, origin: String) {
        val page = resources.openRawResource(pageId).bufferedReader().use { it.readText() }
        loadDataWithBaseURL(origin, page, "text/html", "utf-8", null)
    }

    /** Called once the player page is ready: hands it the video to play. */
    private fun loadVideo() {
        val url = videoUrl ?: return
        // The embed URL ends with the video id for both hosts: /embed/{id} and /video/{id}.
        val videoId = Uri.parse(VideoUrlUtils.toEmbedUrl(url)).lastPathSegment ?: return
        val params = if (VideoUrlUtils.isYoutubeUrl(url)) YouTubeParameters().toString() else "{}"
        runScript("loadVideo(${JSONObject.quote(videoId)}, $startSecond, $autoPlay, $params)")
    }

    private fun runScript(script: String) {
        evaluateJavascript(script, null)
    }

    private fun updateState(state: PlayerState) {
        videoState = state
        stateListeners.forEach { it.onStateChanged(state) }
    }

    private fun reportProgress() {
        val progress = if (videoDuration > 0) currentSecond * 100 / videoDuration else 0
        progressListener?.invoke(progress, currentSecond, videoDuration)
    }

    /** PlayerBridge events, delivered on the main thread. */
    private val bridgeListener = object : PlayerEventListener {
        override fun onStateChanged(playerState: PlayerState) {
            updateState(playerState)
        }

        /** The playback fraction (0..1) as text. */
        override fun onSourceChanged(source: String) {
            Timber.d("Video fraction: $source")
        }

        /** The current playback time in whole seconds. */
        override fun onSeek(seekTO: Int) {
            currentSecond = seekTO
            reportProgress()
        }

        /** The YouTube player is ready. */
        override fun onPlay() {
            loadVideo()
        }

        /** The Vimeo player is ready. */
        override fun onPause() {
            loadVideo()
        }

        /** The duration of the video in whole seconds. */
        override fun onVolumeChanged(volume: Int) {
            videoDuration = volume
            reportProgress()
        }

        override fun onError(error: String) {
            Timber.e("Video player error: $error")
        }
    }

    init {
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        addJavascriptInterface(PlayerBridge(bridgeListener), BRIDGE_NAME)
    }

    companion object {
        private const val BRIDGE_NAME = "PlayerBridge"
        private const val VIMEO_ORIGIN = "https://player.vimeo.com"
    }
}
