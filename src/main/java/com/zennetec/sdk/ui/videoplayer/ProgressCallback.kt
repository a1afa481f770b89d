package com.zennetec.sdk.ui.videoplayer

import timber.log.Timber

/**
 * Progress callback of [SuperVideoView]: reports the playback position to the player manager
 * and updates the seek bar and the current second of the view.
 */
internal class ProgressCallback(private val videoView: SuperVideoView) : (Int, Int, Int) -> Unit {
    /**
     * progress drives the seek bar, while currentSecond goes to the manager and the time label.
     * The manager update is skipped when the view has no URL, but the controls still update.
     */
    override fun invoke(progress: Int, currentSecond: Int, total: Int) {
        Timber.d("Progress: progress:$progress, currentSecond:$currentSecond")

        // Report the playback position to the player manager
        videoView.loadedVideoUrl?.let { url ->
            videoView.videoPlayerManager.put(
                videoId = url,
                parentId = videoView.videoName,
                currentTime = currentSecond,
                isPlaying = videoView.videoState == PlayerState.PLAYING
            )
        }

        // Update controls UI
        videoView.controlsBinding.seekBar.progress = progress
        videoView.updateTimeLabel(currentSecond)
    }
}
