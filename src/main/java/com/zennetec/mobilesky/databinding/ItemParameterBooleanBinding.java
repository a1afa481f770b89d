/*
 * Provides the abstract boolean-parameter row built on CheckboxBinding, which receives both check
 * boxes. It has two inflate factories: the three-argument one passes the default binding component
 * to the four-argument one, which inflates R.layout.item_parameter_boolean via inflateInternal.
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
 * Typed view holder for R.layout.item_parameter_boolean, a boolean parameter row; the adapter inflates it and sets its parameter view model.
 */
public abstract class ItemParameterBooleanBinding extends CheckboxBinding {
  protected ItemParameterBooleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkbox,
      android.widget.CheckBox secondaryCheckbox) {
    // Both check boxes are handed to CheckboxBinding; this class adds no fields of its own.
    super(_bindingComponent, _root, _localFieldCount, checkbox, secondaryCheckbox);
  }

  @NonNull
  public static ItemParameterBooleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParameterBooleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or whether root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemParameterBooleanBinding>inflateInternal(inflater, R.layout.item_parameter_boolean, root, attachToRoot, component);
  }

}
