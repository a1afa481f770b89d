package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.parameter_multi_select_reference_list_display_value_item: one selected value.
 */
public abstract class ParameterMultiSelectReferenceListDisplayValueItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  protected ParameterMultiSelectReferenceListDisplayValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

}
