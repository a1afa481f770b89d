/*
 * Holds typed references to the title, subtitle and count texts, the filter layout and two button
 * views of a filter bar layout. It also declares three bindable variables: ThemeColors, a
 * BackendFilterViewModel and a show-empty flag. The subclass passes the views in and implements
 * the three setters, and the getters return whatever is held in the protected fields.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

/**
 * Typed view holder for the layout that TopBarListBinding binds. Only the views that TopBarListBinding and the
 * callers read are kept as fields.
 */
public abstract class FilterBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected ThemeColors theme;

  @Bindable
  protected BackendFilterViewModel filter;

  /**
   * Defaults to false and is returned by getShowEmpty.
   */
  @Bindable
  protected boolean mShowEmpty;

  @NonNull
  public final android.view.View clearButton;

  @NonNull
  public final android.view.View resetButton;

  /**
   * listContainer and topBarLayout are accepted but not stored. The remaining seven views map onto
   * public final fields of the same names.
   */
  protected FilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText,
      ConstraintLayout filterLayout,
      TextView countText,
      TextView countLabel,
      FrameLayout listContainer,
      TextView titleText,
      ConstraintLayout topBarLayout,
      android.view.View clearButton,
      android.view.View resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.resetButton = resetButton;
    this.subtitleText = subtitleText;
    this.filterLayout = filterLayout;
    this.countText = countText;
    this.countLabel = countLabel;
    this.titleText = titleText;
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  /**
   * Null is allowed, and getFilter then returns null.
   */
  public abstract void setFilter(@Nullable BackendFilterViewModel filter);

  public abstract void setShowEmpty(boolean showEmpty);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public BackendFilterViewModel getFilter() {
    return filter;
  }

  @Nullable
  public boolean getShowEmpty() {
    return mShowEmpty;
  }
}
