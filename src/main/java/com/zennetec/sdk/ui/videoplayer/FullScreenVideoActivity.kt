package com.zennetec.sdk.ui.videoplayer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zennetec.sdk.R
import com.zennetec.sdk.databinding.VideoViewBinding
import java.util.UUID

/**
 * Plays the video of a [SuperVideoView] on a screen of its own. The calling view is tagged so that
 * the result (extras `fullscreen_view_tag`, `video_timestamp`, `video_is_autoplay`) can be routed
 * back to it, where [SuperVideoView.setFullScreenResult] resumes from the same second.
 */
class FullScreenVideoActivity : AppCompatActivity() {

    private lateinit var binding: VideoViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_video)
        // The full screen button of this player leaves the full screen.
        binding.videoView.fullScreenListener = { finish() }
        binding.videoView.loadVideo(
            intent.getStringExtra(EXTRA_VIDEO_URL),
            intent.getStringExtra(EXTRA_VIDEO_NAME),
            intent.getIntExtra(EXTRA_TIMESTAMP, 0),
            intent.getBooleanExtra(EXTRA_AUTOPLAY, false)
        )
    }

    override fun finish() {
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(EXTRA_VIEW_TAG, intent.getStringExtra(EXTRA_VIEW_TAG))
            .putExtra(EXTRA_TIMESTAMP, binding.videoView.currentSecond)
            .putExtra(EXTRA_AUTOPLAY, binding.videoView.isPlaying))
        super.finish()
    }

    companion object {
        private const val EXTRA_VIEW_TAG = "fullscreen_view_tag"
        private const val EXTRA_TIMESTAMP = "video_timestamp"
        private const val EXTRA_AUTOPLAY = "video_is_autoplay"
        private const val EXTRA_VIDEO_URL = "video_url"
        private const val EXTRA_VIDEO_NAME = "video_name"
        private const val REQUEST_CODE = 1001

        /** Opens the video of [videoView] in full screen, from its current second. */
        fun start(videoView: SuperVideoView) {
            val activity = findActivity(videoView.context) ?: return
            val tag = UUID.randomUUID().toString()
            videoView.tag = tag
            val intent = Intent(activity, FullScreenVideoActivity::class.java)
                .putExtra(EXTRA_VIEW_TAG, tag)
                .putExtra(EXTRA_VIDEO_URL, videoView.videoUrl)
                .putExtra(EXTRA_VIDEO_NAME, videoView.videoName)
                .putExtra(EXTRA_TIMESTAMP, videoView.currentSecond)
                .putExtra(EXTRA_AUTOPLAY, videoView.isPlaying)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        private tailrec fun findActivity(context: Context?): Activity? = when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }
}
