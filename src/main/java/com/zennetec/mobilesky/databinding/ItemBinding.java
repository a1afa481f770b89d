/*
 * Holds the check box and label of a multi-select row and offers two inflate factories. The
 * three-argument form supplies the default binding component and delegates to the four-argument
 * form, which inflates R.layout.row_multiselect through inflateInternal and returns the binding
 * typed as ItemBinding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_multiselect: one selectable value with its check box and label.
 */
public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView label;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      com.zennetec.sdk.mam.ui.views.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.label = label;
  }


  @NonNull
  public static ItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, com.zennetec.requestor.R.layout.row_multiselect, root, attachToRoot, component);
  }
}
