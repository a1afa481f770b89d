/*
 * On click, starts playback through the player that getVideoViewOf returns, then shows the view's
 * controls.
 */
package com.zennetec.sdk.ui.videoplayer;

import android.view.View;

final class PlayClickListener implements View.OnClickListener {
  final SuperVideoView videoView;

  @Override
  public final void onClick(View it) {
    SuperVideoView.getVideoViewOf(this.videoView).play();
    SuperVideoView.showControlsOf(this.videoView);
  }

  PlayClickListener(SuperVideoView view) {
    this.videoView = view;
  }
}
