/*
 * Holds the title, description, value and icon views of a parameter input row, plus two bindable
 * values: the Input model and a required flag. A generated subclass implements setRequired and
 * setInput, and the getters return mRequired and mInput as stored, both null until assigned.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParameterInputBinding extends ViewDataBinding {
  /**
   * Boxed flag that stays null until assigned, which keeps it distinct from false.
   */
  @Bindable
  protected Boolean mRequired;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected Input mInput;

  @NonNull
  public final ParameterInputDescriptionView descriptionView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView valueText;

  /**
   * The parameters arrive in a different order from the field declarations; each one is assigned
   * to its field by name, not by position.
   */
  protected ParameterInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ParameterInputDescriptionView descriptionView, TextView valueText,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionView = descriptionView;
    this.valueText = valueText;
    this.iconImage = iconImage;
  }

  public abstract void setRequired(@Nullable Boolean required);

  public abstract void setInput(@Nullable Input input);

  @Nullable
  public Boolean getRequired() {
    return mRequired;
  }

  @Nullable
  public Input getInput() {
    return mInput;
  }
}
