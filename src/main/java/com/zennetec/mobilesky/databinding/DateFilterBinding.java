/*
 * Declares the view references and bindable state for a date filter layout, and leaves the setter
 * logic to a concrete subclass. The constructor receives views for the date range, the period,
 * start and end dates, the title, value, hint and clear actions, and time pickers, and keeps them
 * in public final fields. The selected and expanded flags, the theme, the title and the DateFilter
 * model live in protected fields. Subclass setters write these fields and the getters read them
 * back.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;

@SuppressWarnings("unchecked")
public abstract class DateFilterBinding extends ViewDataBinding {
  /**
   * Theme colours for the subclass to apply to this layout.
   */
  @Bindable
  protected ThemeColors mTheme;

  @Bindable
  protected String mTitle;

  @NonNull
  public final ConstraintLayout dateRangeLayout;

  @NonNull
  public final ConstraintLayout periodLayout;

  @NonNull
  public final TextView startDateView;

  @NonNull
  public final TextView endDateView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView clearView;

  /**
   * Defaults to false until setSelected runs.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * Defaults to false until setExpanded runs.
   */
  @Bindable
  protected boolean mExpanded;

  /**
   * The filter model the layout displays, or null before setDateFilter runs.
   */
  @Bindable
  protected DateFilter mDateFilter;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView value;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView fromTime;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView toTime;

  @NonNull
  public final android.view.View timePickerContainer;

  /**
   * A subclass must pass the views in exactly this parameter order. Many parameters share the type
   * TextView or ConstraintLayout, so swapping two of them would still compile.
   */
  protected DateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout dateRangeLayout, ConstraintLayout periodLayout,
      View checkIcon, TextView startDateView, TextView endDateView, View divider,
      AppCompatImageView icon, ConstraintLayout actionsLayout, TextView titleView,
      TextView subtitleView, TextView valueView, TextView hintView, TextView clearView,
      com.zennetec.sdk.mam.ui.views.TextView value,
      com.zennetec.sdk.mam.ui.views.TextView fromTime,
      com.zennetec.sdk.mam.ui.views.TextView toTime,
      android.view.View timePickerContainer) {
    // The local field count tells the base class how many observable fields the subclass will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.value = value;
    this.fromTime = fromTime;
    this.toTime = toTime;
    this.timePickerContainer = timePickerContainer;
    this.dateRangeLayout = dateRangeLayout;
    this.periodLayout = periodLayout;
    this.startDateView = startDateView;
    this.endDateView = endDateView;
    this.divider = divider;
    this.actionsLayout = actionsLayout;
    this.titleView = titleView;
    this.valueView = valueView;
    this.hintView = hintView;
    this.clearView = clearView;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in mSelected.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setTitle(String title);

  public abstract void setExpanded(boolean expanded);

  public abstract void setTheme(ThemeColors theme);

  /**
   * Implemented by the concrete subclass, which stores the model in mDateFilter.
   */
  public abstract void setDateFilter(DateFilter dateFilter);

  @Nullable
  public boolean getSelected() {
    return mSelected;
  }

  @Nullable
  public boolean getExpanded() {
    return mExpanded;
  }

  @Nullable
  public DateFilter getDateFilter() {
    return mDateFilter;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
