/*
 * Base class for a field-change row binding. It keeps final references to a container and three
 * text views, and a bindable FieldChange model that subclasses set through setFieldChange.
 * getFieldChange returns whatever was last stored, or null before any set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;

abstract public class FieldChangeBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView nameView;

  public final TextView valueView;

  @Bindable
  protected FieldChangesActivityModel.FieldChange mFieldChange;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView tvDescription;

  protected FieldChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView nameView, TextView valueView,
      com.zennetec.sdk.mam.ui.views.TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    // All four views are assigned once here and stay fixed for the life of the binding.
    this.tvDescription = tvDescription;
    this.container = container;
    this.nameView = nameView;
    this.valueView = valueView;
  }

  /**
   * Implementations store the model and trigger the rebind that shows it.
   */
  public abstract void setFieldChange(FieldChangesActivityModel.FieldChange FieldChange);

  @Nullable
  public FieldChangesActivityModel.FieldChange getFieldChange() {
    return mFieldChange;
  }
}
