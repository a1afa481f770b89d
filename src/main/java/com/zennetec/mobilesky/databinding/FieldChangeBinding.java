package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;

/**
 * Base for a row that shows one field change as a name and a value inside a container.
 */
abstract public class FieldChangeBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView nameView;

  public final TextView valueView;

  /**
   * Marked Bindable, so changes to it are announced by property id. Storing it is left to the
   * subclass's setFieldChange.
   */
  @Bindable
  protected FieldChangesActivityModel.FieldChange mFieldChange;

  protected FieldChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView nameView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameView = nameView;
    this.valueView = valueView;
  }

  public abstract void setFieldChange(FieldChangesActivityModel.FieldChange FieldChange);
}
