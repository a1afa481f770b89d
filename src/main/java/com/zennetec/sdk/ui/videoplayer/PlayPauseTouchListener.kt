/*
 * Toggles a SuperVideoView's controls each time a touch ends, showing them if hidden and hiding
 * them if shown.
 */
package com.zennetec.sdk.ui.videoplayer

import android.view.MotionEvent
import android.view.View

internal class PlayPauseTouchListener(private val videoView: SuperVideoView) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if(event.action == MotionEvent.ACTION_UP) {
            if (videoView.areControlsVisible()) {
                videoView.hideControls()
            } else { videoView.showControls() }
        }
        // Consuming ACTION_DOWN is what lets ACTION_UP reach this listener.
        return true
    }
}
