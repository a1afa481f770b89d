/*
 * Holds the chip group of the category filter layout in a final field, which the subclass sets
 * once through the protected constructor.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.dount_category_filter, which the chart viewer includes.
 */
public abstract class DountCategoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.chip.ChipGroup chipGroup;

  protected DountCategoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.chip.ChipGroup chipGroup) {
    // There is no null check, so the subclass must pass the view it found in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
  }

}
