/*
 * Declares the abstract binding for one multi-select list row. A subclass constructor passes in
 * three views, and they are kept in public final fields. The row also holds a theme-colors
 * variable: the subclass supplies its setter, and the getter here returns the stored field.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.parameter_multi_select_reference_list_item: the checkbox, the row container and the frame the item layout is drawn into.
 */
public abstract class ParameterMultiSelectReferenceListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout sgvContainer;

  @NonNull
  public final android.widget.CheckBox parameterMultiSelectReferenceListCheckbox;

  @NonNull
  public final android.view.View parameterMultiSelectReferenceListItemContainer;

  /**
   * The subclass's setThemeColors stores this value and getThemeColors returns it, so it stays
   * null until a value is set.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

  protected ParameterMultiSelectReferenceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout sgvContainer,
      android.widget.CheckBox parameterMultiSelectReferenceListCheckbox,
      android.view.View parameterMultiSelectReferenceListItemContainer) {
    // The super call must run before the fields are assigned. The Impl passes 0 as the local field
    // count, so the base class tracks no observable fields for this row.
    super(_bindingComponent, _root, _localFieldCount);
    this.sgvContainer = sgvContainer;
    this.parameterMultiSelectReferenceListCheckbox = parameterMultiSelectReferenceListCheckbox;
    this.parameterMultiSelectReferenceListItemContainer = parameterMultiSelectReferenceListItemContainer;
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return mThemeColors;
  }

}
