package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;

/**
 * Base for the date filter layout. Subclasses implement the setters and apply mSelected, mExpanded
 * and mDateFilter to the views below.
 */
@SuppressWarnings("unchecked")
public abstract class DateFilterBinding extends ViewDataBinding {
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

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected DateFilter mDateFilter;

  protected DateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout dateRangeLayout, ConstraintLayout periodLayout,
      View checkIcon, TextView startDateView, TextView endDateView, View divider,
      AppCompatImageView icon, ConstraintLayout actionsLayout, TextView titleView,
      TextView subtitleView, TextView valueView, TextView hintView, TextView clearView) {
    super(_bindingComponent, _root, _localFieldCount);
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
   * Abstract setters: the concrete binding decides how each value reaches the views.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setTitle(String title);

  public abstract void setExpanded(boolean expanded);

  public abstract void setTheme(ThemeColors theme);

  public abstract void setDateFilter(DateFilter dateFilter);
}
