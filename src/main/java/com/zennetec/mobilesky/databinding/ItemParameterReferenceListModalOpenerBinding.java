/*
 * Holds the views of a parameter row that opens a reference-list modal: opener icon, description
 * view, title, thumbnail, subtitle, root layout and a value edit text. It also holds three
 * bindable inputs: an OfflineModeController, a ParameterView and an Input. Subclasses implement
 * the setters, and plain getters return the protected fields. The static inflate methods build the
 * binding from item_parameter_reference_list_modal_opener through ViewDataBinding.inflateInternal.
 * The three-argument form supplies DataBindingUtil's default component.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.parameter.ParameterView;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ItemParameterReferenceListModalOpenerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView openerIcon;

  @NonNull
  public final ParameterInputDescriptionView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected OfflineModeController viewModel;

  @Bindable
  protected ParameterView parameter;

  @Bindable
  protected Input input;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.EditText valueEditText;

  protected ItemParameterReferenceListModalOpenerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionBarView, AppCompatImageView openerIcon,
      ParameterInputDescriptionView description, TextView title, ImageView thumbnail,
      TextView subtitle, ConstraintLayout root,
      com.zennetec.sdk.mam.ui.views.EditText valueEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueEditText = valueEditText;
    this.openerIcon = openerIcon;
    this.description = description;
    this.title = title;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
    this.root = root;
  }

  public abstract void setViewModel(@Nullable OfflineModeController viewModel);

  public abstract void setParameter(@Nullable ParameterView parameter);

  public abstract void setInput(@Nullable Input input);

  @NonNull
  public static ItemParameterReferenceListModalOpenerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil.getDefaultComponent(), which is
    // null unless the app has installed one through setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParameterReferenceListModalOpenerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to it. With
    // attachToRoot false, the new view is not added to root, and root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemParameterReferenceListModalOpenerBinding>inflateInternal(inflater, R.layout.item_parameter_reference_list_modal_opener, root, attachToRoot, component);
  }

  @Nullable
  public OfflineModeController getViewModel() {
    return viewModel;
  }

  @Nullable
  public ParameterView getParameter() {
    return parameter;
  }

  @Nullable
  public Input getInput() {
    return input;
  }
}
