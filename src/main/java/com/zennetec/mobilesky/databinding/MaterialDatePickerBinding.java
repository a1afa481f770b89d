/*
 * Holds a date picker's calendar, its header text views and three buttons, along with three
 * bindable values: the theme colors, whether a selection is active and whether apply is enabled.
 * The constructor stores seven views in final fields. Each bindable value is written by a subclass
 * through its abstract setter and read back by a plain getter that returns the protected field.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_material_date_picker: the calendar, its header and the apply, any-date and cancel buttons.
 */
public abstract class MaterialDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView;

  @NonNull
  public final android.widget.TextView headerTitle;

  @NonNull
  public final android.widget.Button applyButton;

  @NonNull
  public final android.widget.Button anyDateButton;

  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.TextView headerYear;

  @NonNull
  public final android.widget.TextView headerSelectedDate;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

  /**
   * This is a boxed Boolean that starts as null, and getSelectionActive returns that null.
   * Unboxing the result into a boolean before any write throws NullPointerException.
   */
  @Bindable
  protected Boolean mSelectionActive;

  /**
   * Follows the same boxing rule as mSelectionActive. A caller testing
   * Boolean.TRUE.equals(getApplyEnabled()) gets false for both null and false.
   */
  @Bindable
  protected Boolean mApplyEnabled;

  /**
   * Parameters are positional. The three buttons share a type, as do the three TextViews, so
   * passing any two of them in swapped order still compiles and binds the wrong view.
   */
  protected MaterialDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView,
      android.widget.TextView headerTitle,
      android.widget.Button applyButton,
      android.widget.Button anyDateButton,
      android.widget.Button cancelButton,
      android.widget.TextView headerYear,
      android.widget.TextView headerSelectedDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.headerTitle = headerTitle;
    this.applyButton = applyButton;
    this.anyDateButton = anyDateButton;
    this.cancelButton = cancelButton;
    this.headerYear = headerYear;
    this.headerSelectedDate = headerSelectedDate;
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return mThemeColors;
  }

  public abstract void setSelectionActive(@Nullable Boolean selectionActive);

  @Nullable
  public Boolean getSelectionActive() {
    return mSelectionActive;
  }

  public abstract void setApplyEnabled(@Nullable Boolean applyEnabled);

  @Nullable
  public Boolean getApplyEnabled() {
    return mApplyEnabled;
  }

}
