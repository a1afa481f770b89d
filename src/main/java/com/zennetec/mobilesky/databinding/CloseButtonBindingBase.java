package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that CloseButtonBinding binds. Only the views that CloseButtonBinding and the
 * callers read are kept as fields.
 */
public abstract class CloseButtonBindingBase extends ViewDataBinding {
  protected CloseButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCloseBtn,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
