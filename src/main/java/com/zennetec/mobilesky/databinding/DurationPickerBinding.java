/*
 * Holds typed references to the buttons, the day, hour and minute NumberPickers and the header
 * views of a duration picker layout, plus two bindable variables: an enabled flag and ThemeColors.
 * A concrete subclass supplies the views through the constructor and implements the two abstract
 * setters. The getters here only return whatever is in the protected fields.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that FragmentDurationPickerLandBinding binds. Only the views that FragmentDurationPickerLandBinding and the
 * callers read are kept as fields.
 */
public abstract class DurationPickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.NumberPicker dayPicker;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView headerSelectedDuration;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView headerTitle;

  @NonNull
  public final android.widget.NumberPicker hourPicker;

  @NonNull
  public final android.widget.NumberPicker minutePicker;

  /**
   * Defaults to false, and getEnabled returns it exactly as stored.
   */
  @Bindable
  protected boolean enabled;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors themeColors;

  /**
   * The ConstraintLayout arguments actionLayout and durationPickerLayout are accepted but not
   * stored, so callers cannot reach them through this binding. The other view arguments map one to
   * one onto the public final fields of the same name.
   */
  protected DurationPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout actionLayout,
      android.widget.Button cancelButton,
      android.widget.Button actionButton,
      android.widget.Button confirmButton,
      android.widget.NumberPicker dayPicker,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      androidx.constraintlayout.widget.ConstraintLayout durationPickerLayout,
      com.zennetec.sdk.mam.ui.views.TextView headerSelectedDuration,
      com.zennetec.sdk.mam.ui.views.TextView headerTitle,
      android.widget.NumberPicker hourPicker,
      android.widget.NumberPicker minutePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.actionButton = actionButton;
    this.confirmButton = confirmButton;
    this.dayPicker = dayPicker;
    this.headerLayout = headerLayout;
    this.headerSelectedDuration = headerSelectedDuration;
    this.headerTitle = headerTitle;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  public abstract void setEnabled(boolean enabled);

  public boolean getEnabled() {
    return enabled;
  }

  /**
   * Null is allowed, and getThemeColors then returns null.
   */
  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return themeColors;
  }

}
