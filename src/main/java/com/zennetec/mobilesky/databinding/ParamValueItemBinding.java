/*
 * Holds two bindable strings for one title and value line, and no view fields. Subclasses
 * implement the setters. The getters only return the protected fields, so each stays null until a
 * subclass stores a value.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_multi_entry_review_param_value_item, one title and value line of a multi-entry row.
 */
public abstract class ParamValueItemBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mValueText;

  /**
   * No views are passed in, so both lines are reached only through the two bound variables.
   */
  protected ParamValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setValueText(@Nullable String valueText);

  @Nullable
  public String getValueText() {
    return mValueText;
  }

}
