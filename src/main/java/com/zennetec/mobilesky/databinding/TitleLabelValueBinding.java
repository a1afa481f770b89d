/*
 * Abstract data binding for one label and value line of a trace, with two bindable strings and no
 * view fields. The constructor only forwards to ViewDataBinding. setLabel and setValue are
 * abstract, and the getters return mLabel and mValue, each null until assigned.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.debug_drawer_trace_title_label_value_layout, one label and value line of a trace.
 */
public abstract class TitleLabelValueBinding extends ViewDataBinding {
  @Bindable
  protected String mLabel;

  @Bindable
  protected String mValue;

  protected TitleLabelValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

}
