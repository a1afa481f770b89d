package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.cell_checklist, which ChecklistCellBinding binds. Only the views that ChecklistCellBinding and the
 * callers read are kept as fields.
 */
public abstract class ChecklistCellBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  protected ChecklistCellBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

}
