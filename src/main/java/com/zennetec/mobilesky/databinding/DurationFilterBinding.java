/*
 * Holds the views of a duration filter row and two observable variables, a duration filter and
 * theme colors, for a subclass that implements the setters. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding and keeps the child views in public
 * final fields. getFilter and getTheme only read back the fields, so both return null before any
 * value is stored.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;

public abstract class DurationFilterBinding extends ViewDataBinding {
  /**
   * Theme colors for the row, read back through getTheme, which is the accessor paired with
   * setTheme despite the field's m prefix.
   */
  @Bindable
  protected ThemeColors mTheme;

    public final ConstraintLayout container;
    public final TextView startLabel;
    public final TextView endLabel;
    public final View divider;
    public final TextView valueLabel;
    public final TextView unitLabel;
    public final TextView hintLabel;
    @Bindable
    protected DurationFilter durationFilter;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView fromDuration;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView toDuration;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView fromDurationLabel;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView toDurationLabel;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final android.view.View horizontalSeparator;

    protected DurationFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout container, View separator,
                                    ConstraintLayout filterValueContainer, TextView startLabel,
                                    TextView endLabel, View divider, TextView valueLabel,
                                    TextView unitLabel, TextView hintLabel,
      com.zennetec.sdk.mam.ui.views.TextView fromDuration,
      com.zennetec.sdk.mam.ui.views.TextView toDuration,
      com.zennetec.sdk.mam.ui.views.TextView fromDurationLabel,
      com.zennetec.sdk.mam.ui.views.TextView toDurationLabel,
      com.zennetec.sdk.mam.ui.views.TextView title,
      android.view.View horizontalSeparator) {
        // The superclass call must come first in Java; the field assignments after it may run in
        // any order, since each only stores a reference.
        super(_bindingComponent, _root, _localFieldCount);
    this.fromDuration = fromDuration;
    this.toDuration = toDuration;
    this.fromDurationLabel = fromDurationLabel;
    this.toDurationLabel = toDurationLabel;
    this.title = title;
    this.horizontalSeparator = horizontalSeparator;
        this.container = container;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.divider = divider;
        this.valueLabel = valueLabel;
        this.unitLabel = unitLabel;
        this.hintLabel = hintLabel;
    }

    public abstract void setFilter(DurationFilter durationFilter);

    public abstract void setTheme(ThemeColors theme);

  /**
   * Returns the stored filter, or null before setFilter has stored one.
   */
  @Nullable
  public DurationFilter getFilter() {
    return durationFilter;
  }

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
