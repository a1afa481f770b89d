/*
 * Declares the binding type for R.layout.item_parameter_date. It adds a bindable ParameterView to
 * the selected-date TextView that it passes up to DateBinding, and it inflates the layout into the
 * matching binding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for R.layout.item_parameter_date, a date parameter row; the adapter inflates it and sets its parameter view model.
 */
public abstract class ItemParameterDateBinding extends DateBinding {
  @Bindable
  protected com.zennetec.mobilesky.parameter.ParameterView mParameterViewModel;

  protected ItemParameterDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView selectedDateTextView) {
    super(_bindingComponent, _root, _localFieldCount, selectedDateTextView);
  }

  public abstract void setParameterViewModel(@Nullable com.zennetec.mobilesky.parameter.ParameterView parameterViewModel);

  @Nullable
  public com.zennetec.mobilesky.parameter.ParameterView getParameterViewModel() {
    return mParameterViewModel;
  }

  @NonNull
  public static ItemParameterDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParameterDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on untyped, and inflateInternal inflates the layout and returns the
    // binding created for it.
    return ViewDataBinding.<ItemParameterDateBinding>inflateInternal(inflater, R.layout.item_parameter_date, root, attachToRoot, component);
  }

}
