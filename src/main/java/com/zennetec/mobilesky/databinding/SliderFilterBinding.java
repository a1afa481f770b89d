/*
 * Abstract data binding for the slider filter row: a RangeSeekBar, a TextView for the selected
 * range, and two bindable variables, the SliderFilter model and the ThemeColors. The constructor
 * fixes both views. setFilter and setTheme are abstract, so storing and binding the values is up
 * to a subclass, while the getters return the current fields, which are null until assigned.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_slider_filter: the range seek bar and the text of the selected range.
 */
public abstract class SliderFilterBinding extends ViewDataBinding {
  @NonNull
  public final com.jaygoo.widget.RangeSeekBar rangeSeekbar;

  @NonNull
  public final android.widget.TextView rangeValue;

  @Bindable
  protected com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter mFilter;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  /**
   * Only the two views are passed up, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected SliderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.jaygoo.widget.RangeSeekBar rangeSeekbar,
      android.widget.TextView rangeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rangeSeekbar = rangeSeekbar;
    this.rangeValue = rangeValue;
  }

  public abstract void setFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter filter);

  @Nullable
  public com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter getFilter() {
    return mFilter;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

}
