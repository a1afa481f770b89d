/*
 * Holds the four views of a workflow stage row as public final fields, each set once by the
 * constructor from the view objects a subclass passes in.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_workflow: one workflow stage row.
 */
public abstract class RowWorkflowBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.mobilesky.ui.core.views.IconView statusIcon;

  @NonNull
  public final android.widget.TextView labelText;

  @NonNull
  public final android.view.View topConnector;

  @NonNull
  public final android.view.View bottomConnector;

  /**
   * RowWorkflowBindingImpl supplies these from slots 1 to 4 of its bindings array, in this
   * parameter order.
   */
  protected RowWorkflowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.mobilesky.ui.core.views.IconView statusIcon,
      android.widget.TextView labelText,
      android.view.View topConnector,
      android.view.View bottomConnector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.labelText = labelText;
    this.topConnector = topConnector;
    this.bottomConnector = bottomConnector;
  }

}
