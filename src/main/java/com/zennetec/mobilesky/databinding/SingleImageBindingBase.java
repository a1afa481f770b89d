package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the layout that SingleImageBinding binds. Only the views that SingleImageBinding and the
 * callers read are kept as fields.
 */
public abstract class SingleImageBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  protected SingleImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

}
