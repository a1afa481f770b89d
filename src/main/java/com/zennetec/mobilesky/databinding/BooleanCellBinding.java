/*
 * Stores the title, value and action icon views that a subclass maps from the cell layout, each
 * once, in final fields. No bindable variables or setters are declared, so these fields are the
 * only way the cell's views are reached.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.cell_boolean, the boolean cell: title, value and action icon.
 */
public abstract class BooleanCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView valueView;

  @NonNull
  public final android.widget.ImageView actionIcon;

  protected BooleanCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleView,
      android.widget.TextView valueView,
      android.widget.ImageView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
    this.actionIcon = actionIcon;
  }

}
