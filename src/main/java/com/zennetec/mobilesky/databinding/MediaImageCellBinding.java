/*
 * Holds a media image cell's views: an image view plus loading, placeholder and media views, along
 * with one bindable MediaCell. The constructor stores the four views in final fields. The cell
 * enters through the subclass's abstract setCell and is read back through getCell.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.cell_media_image, the media image cell: the image, its loading and placeholder views.
 */
public abstract class MediaImageCellBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.ui.views.NowImageView imageView;

  /**
   * Typed as a plain View, so only View-level calls such as setVisibility work without a cast.
   */
  @NonNull
  public final android.view.View loadingView;

  @NonNull
  public final android.view.View placeholderView;

  @NonNull
  public final android.view.View mediaView;

  /**
   * Null until written, so getCell returns null for a row that has not been bound yet.
   */
  @Bindable
  protected com.zennetec.sdk.rest.models.sgv.cells.MediaCell mCell;

  protected MediaImageCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.ui.views.NowImageView imageView,
      android.view.View loadingView,
      android.view.View placeholderView,
      android.view.View mediaView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.placeholderView = placeholderView;
    this.mediaView = mediaView;
  }

  public abstract void setCell(@Nullable com.zennetec.sdk.rest.models.sgv.cells.MediaCell cell);

  @Nullable
  public com.zennetec.sdk.rest.models.sgv.cells.MediaCell getCell() {
    return mCell;
  }

}
