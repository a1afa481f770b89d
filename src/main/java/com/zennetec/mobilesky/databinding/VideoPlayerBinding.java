/*
 * Base binding for a video player layout that exposes a thumbnail image, the video view, the
 * player container and a nested binding for the play controls, which it registers as a contained
 * binding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.PlayVideoView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  public final ImageView thumbnailView;

  public final PlayVideoView videoView;

  public final FrameLayout playerContainer;

  public final AbstractPlayButtonBinding controls;

  /**
   * The video view is passed as videoPlayerView but stored in the field videoView.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailView, PlayVideoView videoPlayerView, FrameLayout playerContainer,
      AbstractPlayButtonBinding controls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailView = thumbnailView;
    this.videoView = videoPlayerView;
    this.playerContainer = playerContainer;
    this.controls = controls;
    // Registers the nested controls binding as contained, so its rebind requests go through this
    // binding and run together with it.
    setContainedBinding(this.controls);
  }
}
