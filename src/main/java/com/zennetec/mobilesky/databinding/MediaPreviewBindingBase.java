/*
 * Holds the views of a media preview screen, with the theme and media content type as bindable
 * values. The views are a zoomable image, a video view, a root layout and an included simple
 * toolbar binding. The constructor stores the views and then links the toolbar binding to this
 * one. Theme and mediaType are set through abstract setters and read back by getters that return
 * the fields.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the layout that PreviewMediaBinding binds. Only the views that PreviewMediaBinding and the
 * callers read are kept as fields.
 */
public abstract class MediaPreviewBindingBase extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.ui.views.ZoomableNowImageView zoomableImage;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.VideoView videoView;

  @NonNull
  public final com.zennetec.mobilesky.databinding.ToolbarSimpleBinding toolbar;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors theme;

  @Bindable
  protected com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity.ContentType mediaType;

  /**
   * The video view arrives second as nowVideoView and is stored in videoView, with rootLayout
   * after it. The parameter order therefore differs from the field order.
   */
  protected MediaPreviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.ui.views.ZoomableNowImageView zoomableImage,
      android.widget.VideoView nowVideoView,
      android.widget.LinearLayout rootLayout,
      com.zennetec.mobilesky.databinding.ToolbarSimpleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoomableImage = zoomableImage;
    this.videoView = nowVideoView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    // Must come after the toolbar assignment. It registers this binding as the container of the
    // toolbar binding, so the toolbar's rebind requests are handled through this binding.
    setContainedBinding(this.toolbar);
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  public abstract void setMediaType(@Nullable com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity.ContentType mediaType);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity.ContentType getMediaType() {
    return mediaType;
  }
}
