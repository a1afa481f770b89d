package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.cell_workflow, the workflow cell: its title and the rows container.
 */
public abstract class WorkflowCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.LinearLayout workflowContainer;

  protected WorkflowCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      android.widget.LinearLayout workflowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.workflowContainer = workflowContainer;
  }

}
