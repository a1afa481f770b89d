/*
 * Typed holder for a date-and-time picker layout: cancel and confirm buttons, a DatePicker, a
 * TimePicker, two tab labels and the root view, all fixed by the constructor. The constructor also
 * receives a divider, the tab LinearLayout and a spacer view but keeps none of them, so this class
 * gives no access to them. The bindable state type comes from DateTimePickerFragment; the subclass
 * implements setState, and getState returns what that setter left, which is null before its first
 * call.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that DateTimePickerBinding binds. Only the views that DateTimePickerBinding and the
 * callers read are kept as fields.
 */
public abstract class DateTimePickerBindingBase extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView cancelButton;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView confirmButton;

  @NonNull
  public final android.widget.DatePicker datePicker;

  @NonNull
  public final android.view.View rootView;

  @NonNull
  public final android.widget.TimePicker timePicker;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView dateTabText;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView timeTabText;

  /**
   * Protected so the subclass setter can assign it directly; getState returns this same reference.
   */
  @Bindable
  protected DateTimePickerFragment.DateTimePickerState state;

  /**
   * The subclass's super call must pass arguments in this order, because several parameters share
   * a type (View, TextView) and a swap would still compile but bind the wrong view.
   */
  protected DateTimePickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView cancelButton,
      com.zennetec.sdk.mam.ui.views.TextView confirmButton,
      android.widget.DatePicker datePicker,
      android.view.View dateTimeDivider,
      android.view.View rootView,
      android.widget.LinearLayout llTabs,
      android.view.View tabsSpace,
      android.widget.TimePicker timePicker,
      com.zennetec.sdk.mam.ui.views.TextView dateTabText,
      com.zennetec.sdk.mam.ui.views.TextView timeTabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.datePicker = datePicker;
    this.rootView = rootView;
    this.timePicker = timePicker;
    this.dateTabText = dateTabText;
    this.timeTabText = timeTabText;
  }

  public abstract void setState(@Nullable DateTimePickerFragment.DateTimePickerState state);

  @Nullable
  public DateTimePickerFragment.DateTimePickerState getState() {
    return state;
  }
}
