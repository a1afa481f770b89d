/*
 * Abstract holder for a video preview layout; it exposes the thumbnail image and download button
 * and carries one bindable state that subclasses set and getState reads back.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.view_preview_video: the thumbnail and the download button.
 */
public abstract class VideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView thumbnail;

  @NonNull
  public final com.zennetec.mobilesky.ui.core.views.DownloadProgressButton downloadButton;

  @Bindable
  protected com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView.ViewState2 mState;

  protected VideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView thumbnail,
      com.zennetec.mobilesky.ui.core.views.DownloadProgressButton downloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.downloadButton = downloadButton;
  }

  /**
   * Subclasses store the state in mState; getState returns null until the first call.
   */
  public abstract void setState(@Nullable com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView.ViewState2 state);

  @Nullable
  public com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView.ViewState2 getState() {
    return mState;
  }

}
