package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the layout that ContainerLayoutBinding binds. Only the views that ContainerLayoutBinding and the
 * callers read are kept as fields.
 */
public abstract class ViewDataBindingBase2 extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  protected ViewDataBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

}
