/*
 * On click, stops the player that getVideoViewOf returns, then shows the view's controls again.
 */
package com.zennetec.sdk.ui.videoplayer;

import android.view.View;

final class StopClickListener implements View.OnClickListener {
  final SuperVideoView videoView;

  @Override
  public final void onClick(View it) {
    SuperVideoView.getVideoViewOf(this.videoView).stop();
    SuperVideoView.showControlsOf(this.videoView);
  }

  StopClickListener(SuperVideoView view) {
    this.videoView = view;
  }
}
