/*
 * Declares the category filter layout's binding shape. Its chip group is a final field, stored by
 * the constructor once the base binding is set up.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.chart_category_filter, which the chart viewer includes.
 */
public abstract class ChartCategoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.chip.ChipGroup filterChipGroup;

  protected ChartCategoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.chip.ChipGroup filterChipGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterChipGroup = filterChipGroup;
  }

}
