package com.zennetec.sdk.ui.videoplayer

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.databinding.VideoViewControlsBinding
import com.zennetec.sdk.utils.VideoStateCache
import java.text.DateFormat
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.json.JSONException

class SuperVideoView @Throws(JSONException::class) constructor(
    context: Context,
    attrs: AttributeSet?
) : SixteenByNineFrameLayout(context, attrs), PlayerStateListener, SeekBar.OnSeekBarChangeListener {

    @Inject
    internal lateinit var videoPlayerManager: VideoStateCache

    var fullScreenListener: ((SuperVideoView) -> Unit)? = null

    /**
     * Url and name of the video that was last loaded.
     */
    internal var loadedVideoUrl: String? = null
    internal var videoName: String? = null

    internal var videoState = PlayerState.UNKNOWN
    private var hideTimer = Timer()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        // The result is not used.
        DateFormat.getTimeInstance(DateFormat.MEDIUM)
    }

    /**
     * Video view that plays the videos.
     */
    private val videoView = VideoPlayerView(context)
    private val videoContainer = FrameLayout(context)

    internal val controlsBinding: VideoViewControlsBinding

    init {
        // Must run before any use of videoPlayerManager, because reading an unset lateinit
        // property throws.
        ServiceNowSdk.getInstance().sdkComponent.injectVideoView(this)
        // videoView is declared above this block, so it already exists when its listener is added
        // here.
        addStateListener(this)

        addView(videoContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        videoContainer.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The controls are inflated after videoView, so they draw on top of the video inside the
        // container.
        controlsBinding = VideoViewControlsBinding.inflate(LayoutInflater.from(getContext()), videoContainer, true)

        controlsBinding.play.setOnClickListener(PlayClickListener(this))
        controlsBinding.pause.setOnClickListener(PauseClickListener(this))
        controlsBinding.repeat.setOnClickListener(StopClickListener(this))
        controlsBinding.fullScreen.setOnClickListener(FullScreenClickListener(this))
        videoView.setProgressListener(ProgressCallback(this))
        controlsBinding.seekBar.setOnSeekBarChangeListener(this)

        controlsBinding.root.setOnTouchListener(PlayPauseTouchListener(this))
    }

    internal fun hideControls() {
        timber.log.Timber.d("Hide controls");
        controlsBinding.controlsLayout.visibility = View.GONE
    }

    private fun restartHideTimer() {
        // Hide control funcionality
        hideTimer.cancel()
        // A cancelled java.util.Timer cannot schedule again, so every restart needs a new Timer.
        hideTimer = Timer()
        hideTimer.schedule(
            object : TimerTask() {
                override fun run() {
                    // The TimerTask runs on the Timer's background thread. The views may only be
                    // changed on the main thread, so the hide is posted there.
                    mainHandler.post(object : Runnable {
                        override fun run() {
                            hideControls()
                        }
                    })
                }
            },
            CONTROLS_HIDE_TIMEOUT.toLong()
        );
    }

    internal fun areControlsVisible(): Boolean {
        return controlsBinding.controlsLayout.visibility == View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (areControlsVisible() && videoView.getVideoState() == PlayerState.PLAYING) {
            restartHideTimer()
        }
    }

    override fun onDetachedFromWindow() {
        hideTimer.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Opens the given video, restoring its cached position and play state if there are any.
     */
    fun loadVideo(url: String?, name: String? = null, position: Int = 0, autoPlay: Boolean = false) {
        loadedVideoUrl = url
        videoName = name

        val cachedVideoData = videoPlayerManager.get(url, name)

        // A cached entry overrides the position and autoPlay arguments.
        if (cachedVideoData != null) {
            videoView.open(url, cachedVideoData.timestamp, cachedVideoData.isPlaying)
        } else {
            // Seeds the cache as not playing. onStateChanged overwrites the entry with every state
            // change after a URL is loaded.
            videoPlayerManager.put(url, name, position, false)
            videoView.open(url, position, autoPlay)
        }
    }

    internal fun showControls() {
        timber.log.Timber.d("Show controls");
        // Cancels any pending hide so the controls stay up. The hide is re-armed only while the
        // video is playing.
        hideTimer.cancel()
        controlsBinding.controlsLayout.visibility = View.VISIBLE

        // Control hidding behaviour
        if (videoView.getVideoState() == PlayerState.PLAYING) {
            restartHideTimer()
        }
    }

    /**
     * Updates the current second to the UI control.
     *
     * @param currentSecond the current second to set.
     */
    internal fun updateTimeLabel(currentSecond: Int) {
        controlsBinding.time.text = formatTime(currentSecond)
    }

    /**
     * Updates the UI when the state of the player changes.
     *
     * @param state new player's state
     */
    override fun onStateChanged(state: PlayerState) {
        timber.log.Timber.d("Video sate is: $state")
        // isPlaying reads this field, not the player.
        videoState = state;

        // Store the new video state
        loadedVideoUrl?.let { url ->
            videoPlayerManager.put(url, videoName, videoView.getCurrentSecond(), state == PlayerState.PLAYING)
        }

        // Buttons appearance
        when (state) {
            PlayerState.PLAYING -> {
                controlsBinding.play.visibility = View.GONE
                controlsBinding.pause.visibility = View.VISIBLE
                controlsBinding.repeat.visibility = View.GONE
            }
            PlayerState.ENDED -> {
                controlsBinding.play.visibility = View.GONE
                controlsBinding.pause.visibility = View.GONE
                controlsBinding.repeat.visibility = View.VISIBLE
            }
            else -> {
                controlsBinding.play.visibility = View.VISIBLE
                controlsBinding.pause.visibility = View.GONE
                controlsBinding.repeat.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the current playback second.
     */
    val currentSecond: Int
        get() = videoView.getCurrentSecond()

    /**
     * Returns the video URL.
     */
    val videoUrl: String?
        get() = videoView.getVideoUrl()

    /**
     * Registers a listener for the state of the player.
     *
     * @param videoStateListener listener listener for the video state.
     */
    fun addStateListener(videoStateListener: PlayerStateListener) {
        videoView.addStateListener(videoStateListener)
    }

    /**
     * Formats a number of seconds as m:ss, or as h:mm:ss when it reaches an hour.
     *
     * @param seconds number of seconds to format.
     * @return Formatted time.
     */
    fun formatTime(seconds: Int): String {
        // 3725 gives hours 1, minutes 62 and sec 5, formatted as "1:02:05". 125 gives "2:05". The
        // leading hours or minutes value is not padded.
        val hours = (seconds / 3600.0f).toInt()
        val minutes = (seconds / 60.0f).toInt()
        val sec = (seconds % 60.0f).toInt()
        return if (hours > 0) {
            String.format("$hours:%02d:%02d", minutes % 60, sec)
        } else {
            String.format("$minutes:%02d", sec)
        }
    }

    /**
     * Updates the UI if the user changes the value of the seek bar.
     *
     * @param seekBar  Seek bar control that changed.
     * @param progress Progress to which it was changed.
     * @param fromUser true if it was a user action.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Setting seekBar.progress in code, as setFullScreenResult does, arrives here with
        // fromUser false. Returning keeps that from seeking again.
        if (!fromUser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return
        }

        // Seek bar progress is a percentage of the duration. A duration of 200 at progress 30
        // gives second 60.
        val newPosition = (videoView.getVideoDuration() / 100.0f * progress).toInt()
        timber.log.Timber.d("SeekTo -> second:$newPosition");
        videoView.setProgress(progress)
        updateTimeLabel(newPosition)
        showControls()
    }

    /**
     * Called when the user starts moving the seek bar.
     *
     * @param seekBar Seek bar being tracked.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // We're not interested in this event.
    }

    /**
     * Called when the user stops moving the seek bar.
     *
     * @param seekBar Seek bar being tracked.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // We're not interested in this event.
    }

    /**
     * Returns true if the video is playing.
     */
    val isPlaying: Boolean
        get() = videoState == PlayerState.PLAYING

    fun setFullScreenResult(data: Intent) {
        tag = null

        // Get the current video timestamp result
        val timeStamp: Int = data.getIntExtra("video_timestamp", 0)
        val isAutoplay: Boolean = data.getBooleanExtra("video_is_autoplay", false)

        // Update timer time label
        val progress = if (timeStamp == 0) 0 else (timeStamp * 100.0f / videoView.getVideoDuration()).toInt()
        controlsBinding.seekBar.progress = progress
        updateTimeLabel(timeStamp)

        // Resume playback from the timestamp, or only seek to it
        if (isAutoplay) {
            // With autoplay the URL is reopened at the timestamp and starts playing. Otherwise the
            // player only seeks.
            videoView.open(loadedVideoUrl, timeStamp, true)
        } else {
            videoView.seekTo(timeStamp)
        }

        // Store the new video state
        videoPlayerManager.put(loadedVideoUrl, videoName, timeStamp, (videoState == PlayerState.PLAYING))
    }

    companion object {
        /**
         * Delay in milliseconds before the controls are hidden while the video plays.
         */
        const val CONTROLS_HIDE_TIMEOUT = 3000

        /** The player inside [view]; the click listeners drive it. */
        @JvmStatic
        fun getVideoViewOf(view: SuperVideoView): VideoPlayerView = view.videoView

        @JvmStatic
        fun showControlsOf(view: SuperVideoView) = view.showControls()
    }

}
