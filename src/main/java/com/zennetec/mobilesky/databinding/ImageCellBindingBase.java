package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the layout that ImageCellBinding binds. Only the views that ImageCellBinding and the
 * callers read are kept as fields.
 */
public abstract class ImageCellBindingBase extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.ui.views.NowImageView image;

  @NonNull
  public final android.widget.FrameLayout frame;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  protected ImageCellBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView cornerOfflineCloud,
      androidx.constraintlayout.widget.ConstraintLayout imageCellConstraintLayout,
      com.zennetec.sdk.ui.views.NowImageView image,
      android.widget.FrameLayout frame,
      com.zennetec.sdk.mam.ui.views.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.frame = frame;
    this.title = title;
  }

}
