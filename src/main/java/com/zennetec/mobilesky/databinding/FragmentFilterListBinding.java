/*
 * Holds typed references to the filter list layout's views and a nullable theme, so a fragment can
 * reach the recycler, category bar, empty text, divider and mode switch without lookups. A
 * subclass passes the views to the constructor and implements setTheme, and getTheme reads back
 * the mTheme field that setter writes.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_filter_list, the filter list with its category bar, empty text and mode switch.
 */
public abstract class FragmentFilterListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView filterRecycler;

  /**
   * The category bar is an included layout with its own binding rather than a plain view, so it
   * keeps its own rebind state.
   */
  @NonNull
  public final LayoutFilterCategoriesBinding categoryBar;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final com.zennetec.mobilesky.ui.documents.templates.filters.FilterModeSwitcher filterModeSwitch;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  protected FragmentFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView filterRecycler,
      LayoutFilterCategoriesBinding categoryBar,
      android.widget.TextView emptyText,
      android.view.View divider,
      com.zennetec.mobilesky.ui.documents.templates.filters.FilterModeSwitcher filterModeSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRecycler = filterRecycler;
    this.categoryBar = categoryBar;
    // Registers categoryBar as contained by this binding, so rebind requests from the included
    // layout are routed through this parent.
    setContainedBinding(this.categoryBar);
    this.emptyText = emptyText;
    this.divider = divider;
    this.filterModeSwitch = filterModeSwitch;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

}
