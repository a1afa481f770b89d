/*
 * Abstract binding for a signature parameter item. It exposes the item's title, description,
 * icons, validation and label texts and its container. Five bindable variables have abstract
 * setters for a subclass and plain getters here: input, parameter model, required flag, parameter
 * and FileVault utils. Static inflate methods build it from R.layout.item_parameter_signature, and
 * four fields are second names for views already held.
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

import com.zennetec.mobilesky.parameter.ParameterView;
import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.utils.FileVault;

public abstract class ParameterSignatureItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ParameterInputDescriptionView descriptionView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final AppCompatImageView signatureIcon;

  @NonNull
  public final TextView validationText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected Input input;

  @Bindable
  protected ParameterView parameterModel;

  /**
   * A boxed Boolean, so getRequired can return null as well as true or false.
   */
  @Bindable
  protected Boolean required;

  @Bindable
  protected ParameterViewModel parameter;

  @Bindable
  protected FileVault utils;

  /**
   * Same view as container.
   */
  @NonNull
  public final ConstraintLayout signatureContainer;

  /**
   * Same view as signatureIcon.
   */
  @NonNull
  public final AppCompatImageView signatureImage;

  /**
   * Same view as validationText.
   */
  @NonNull
  public final TextView hintText;

  /**
   * Same view as helpIcon, not a separate view.
   */
  @NonNull
  public final ImageView selectionView;

  /**
   * The parameter order must match the subclass call. titleView, validationText and labelText
   * share a type, so swapping them would compile but wire the wrong views.
   */
  protected ParameterSignatureItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, View dimView,
      ParameterInputDescriptionView descriptionView, AppCompatImageView action, ImageView infoIcon,
      ImageView helpIcon, AppCompatImageView signatureIcon, TextView validationText,
      TextView labelText, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.infoIcon = infoIcon;
    this.helpIcon = helpIcon;
    this.signatureIcon = signatureIcon;
    this.validationText = validationText;
    this.labelText = labelText;
    this.container = container;
    this.signatureContainer = container;
    this.signatureImage = signatureIcon;
    this.hintText = validationText;
    this.selectionView = helpIcon;
  }

  public abstract void setParameter(@Nullable ParameterViewModel parameter);

  public abstract void setParameterModel(@Nullable ParameterView parameterModel);

  public abstract void setUtils(@Nullable FileVault utils);

  public abstract void setInput(@Nullable Input input);

  public abstract void setRequired(@Nullable Boolean required);

  @NonNull
  public static ParameterSignatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParameterSignatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_parameter_signature and returns the generated binding typed as this class.
    return ViewDataBinding.<ParameterSignatureItemBinding>inflateInternal(inflater, R.layout.item_parameter_signature, root, attachToRoot, component);
  }

  @Nullable
  public ParameterViewModel getParameter() {
    return parameter;
  }

  @Nullable
  public ParameterView getParameterModel() {
    return parameterModel;
  }

  @Nullable
  public FileVault getUtils() {
    return utils;
  }

  @Nullable
  public Input getInput() {
    return input;
  }

  @Nullable
  public Boolean getRequired() {
    return required;
  }
}
