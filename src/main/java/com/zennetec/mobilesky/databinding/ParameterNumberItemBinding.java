/*
 * Holds typed references to the views of a number-parameter item and the two values bound to it, a
 * ParameterView and an Input. Subclasses supply the setters, and the getters return the stored
 * values. The static inflate methods create the binding by inflating item_parameter_number.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.parameter.ParameterView;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParameterNumberItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final EditText secondaryInputField;

  @NonNull
  public final ParameterInputDescriptionView descriptionView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelView;

  @Bindable
  protected ParameterView mParameter;

  @Bindable
  protected Input mInput;

  /**
   * contentLayout and rootLayout are both set from the rootLayout argument, so they refer to the
   * same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.EditText editInputNumberBox;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.EditText editInputNumberLine;

  protected ParameterNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier botBarrier, ConstraintLayout rootLayout, View divider, EditText inputField,
      EditText secondaryInputField, ParameterInputDescriptionView descriptionView,
      AppCompatImageView iconView, TextView labelView,
      com.zennetec.sdk.mam.ui.views.EditText editInputNumberBox,
      com.zennetec.sdk.mam.ui.views.EditText editInputNumberLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInputNumberBox = editInputNumberBox;
    this.editInputNumberLine = editInputNumberLine;
    this.contentLayout = rootLayout;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.inputField = inputField;
    this.secondaryInputField = secondaryInputField;
    this.descriptionView = descriptionView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public abstract void setParameter(@Nullable ParameterView parameter);

  public abstract void setInput(@Nullable Input input);

  public ParameterView getParameter() {
    return mParameter;
  }

  public Input getInput() {
    return mInput;
  }

  @NonNull
  public static ParameterNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParameterNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_parameter_number through the data binding library, which builds the binding
    // class for that layout and returns it as this type.
    return ViewDataBinding.<ParameterNumberItemBinding>inflateInternal(inflater, R.layout.item_parameter_number, root, attachToRoot, component);
  }
}
