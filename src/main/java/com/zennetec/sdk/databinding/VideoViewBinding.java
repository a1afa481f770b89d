/*
 * Holds the video view of a layout so callers can reach it after binding; no inflate helper is
 * declared here.
 */
package com.zennetec.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

public abstract class VideoViewBinding extends ViewDataBinding {
  public final com.zennetec.sdk.ui.videoplayer.SuperVideoView videoView;

  protected VideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }
}
