/*
 * Declares a checkbox parameter row with two CheckBox views and three bindable variables: the
 * input, the parameter view model and the checked state. A subclass implements each setter, and
 * each getter returns the stored field, which is null until set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder that ParameterViewHolder.CheckboxViewHolder reads: the input, its checked state and the two checkboxes.
 */
public abstract class CheckboxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final android.widget.CheckBox secondaryCheckbox;

  @Bindable
  protected com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input mInput;

  @Bindable
  protected com.zennetec.mobilesky.parameter.ParameterView mParameterViewModel;

  /**
   * The boxed Boolean lets null mean that no state has been set, which is different from false.
   */
  @Bindable
  protected Boolean mChecked;

  protected CheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkbox,
      android.widget.CheckBox secondaryCheckbox) {
    // The local field count comes from the subclass, and this class only stores the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.secondaryCheckbox = secondaryCheckbox;
  }

  public abstract void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input);

  @Nullable
  public com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input getInput() {
    return mInput;
  }

  public abstract void setParameterViewModel(@Nullable com.zennetec.mobilesky.parameter.ParameterView parameterViewModel);

  @Nullable
  public com.zennetec.mobilesky.parameter.ParameterView getParameterViewModel() {
    return mParameterViewModel;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

}
