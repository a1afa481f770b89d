package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that CornerOfflineCloudBinding binds. Only the views that CornerOfflineCloudBinding and the
 * callers read are kept as fields.
 */
public abstract class CornerOfflineCloudBindingBase extends ViewDataBinding {
  @NonNull
  public final com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView cornerOfflineCloud;

  @NonNull
  public final android.widget.FrameLayout container;

  protected CornerOfflineCloudBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView cornerOfflineCloud,
      android.widget.FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = rootLayout;
    this.cornerOfflineCloud = cornerOfflineCloud;
  }

}
