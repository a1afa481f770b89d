/*
 * Handles a tap on the full-screen control by calling the view's full-screen callback first, and
 * opening FullScreenVideoActivity when no callback is set or the callback returns null.
 */
package com.zennetec.sdk.ui.videoplayer;

import android.view.View;

import kotlin.Unit;

final class FullScreenClickListener implements View.OnClickListener {
  final SuperVideoView videoView;

  @Override
  public final void onClick(View it) {
    kotlin.jvm.functions.Function1<SuperVideoView, Unit> fullScreenListener = this.videoView.getFullScreenListener();
    // Without a custom listener, fall back to the built-in full screen activity
    if (fullScreenListener == null || fullScreenListener.invoke(this.videoView) == null) {
      FullScreenVideoActivity.Companion.start(this.videoView);
    }
  }

  FullScreenClickListener(SuperVideoView view) {
    this.videoView = view;
  }
}
