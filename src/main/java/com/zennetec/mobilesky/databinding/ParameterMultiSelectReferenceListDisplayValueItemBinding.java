/*
 * Gives typed access to one selectable value row: a frame container, a checkbox and the text view
 * showing the value. It also holds bindable theme colors. A subclass supplies the views and the
 * observed field count through the constructor and implements setThemeColors. getThemeColors only
 * reads mThemeColors, which stays null until a subclass stores a value.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.parameter_multi_select_reference_list_display_value_item: one selected value.
 */
public abstract class ParameterMultiSelectReferenceListDisplayValueItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.CheckBox parameterMultiSelectReferenceListCheckbox;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView displayValueTextView;

  /**
   * The implementation in this package writes this field and then notifies property id 104.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

  protected ParameterMultiSelectReferenceListDisplayValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      android.widget.CheckBox parameterMultiSelectReferenceListCheckbox,
      com.zennetec.sdk.mam.ui.views.TextView displayValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parameterMultiSelectReferenceListCheckbox = parameterMultiSelectReferenceListCheckbox;
    this.displayValueTextView = displayValueTextView;
    this.container = container;
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return mThemeColors;
  }

}
