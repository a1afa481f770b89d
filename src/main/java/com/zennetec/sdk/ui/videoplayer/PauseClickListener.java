/*
 * On click, pauses the player that getVideoViewOf returns for the view, then shows the view's
 * controls again.
 */
package com.zennetec.sdk.ui.videoplayer;

import android.view.View;

final class PauseClickListener implements View.OnClickListener {
  final SuperVideoView videoView;

  @Override
  public final void onClick(View it) {
    SuperVideoView.getVideoViewOf(this.videoView).pause();
    SuperVideoView.showControlsOf(this.videoView);
  }

  PauseClickListener(SuperVideoView view) {
    this.videoView = view;
  }
}
