package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that OfflineCloudCellBinding binds. Only the views that OfflineCloudCellBinding and the
 * callers read are kept as fields.
 */
public abstract class OfflineCloudCellBase extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  protected OfflineCloudCellBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView cornerOfflineCloud,
      androidx.appcompat.widget.AppCompatImageView ivIcon,
      android.widget.FrameLayout rootLayout,
      androidx.constraintlayout.widget.ConstraintLayout textCellConstraintLayout,
      com.zennetec.sdk.mam.ui.views.TextView tvTitle,
      com.zennetec.sdk.mam.ui.views.TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

}
