package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the layout that IconTitleCellBinding binds. Only the views that IconTitleCellBinding and the
 * callers read are kept as fields.
 */
public abstract class IconTitleCellBase extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  protected IconTitleCellBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout,
      android.widget.ImageView icon,
      com.zennetec.sdk.mam.ui.views.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

}
