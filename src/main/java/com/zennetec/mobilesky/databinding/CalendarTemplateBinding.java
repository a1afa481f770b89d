/*
 * Stores the calendar, content container, mode button, event list and swipe refresh layout of the
 * calendar template screen, plus two included bindings: the simple toolbar and an empty-search
 * error layout. Two bindable values, a CalendarTemplateViewModel and a ThemeColors named
 * themeProvider, are set through abstract setters. Their getters only return the protected fields,
 * so both values are null until set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_calendar_template (default and landscape): calendar, event list, mode button and refresh layout.
 */
public abstract class CalendarTemplateBinding extends ViewDataBinding {
  @NonNull
  public final com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView;

  /**
   * Typed as ViewGroup, so only ViewGroup methods are available whichever container class the
   * layout variant uses.
   */
  @NonNull
  public final android.view.ViewGroup contentLayout;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton modeFab;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateViewModel mViewModel;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeProvider;

  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  @NonNull
  public final EmptySearchResultBinding errorLayout;

  /**
   * Arguments arrive in this fixed order, with the two include bindings last.
   */
  protected CalendarTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView,
      android.view.ViewGroup contentLayout,
      com.google.android.material.floatingactionbutton.FloatingActionButton modeFab,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      ToolbarSimpleBinding toolbarLayout,
      EmptySearchResultBinding errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    // Each include is registered as a contained binding as soon as it is stored, so rebinds it
    // requests are routed through this binding. The plain views are stored afterwards.
    setContainedBinding(this.toolbarLayout);
    this.errorLayout = errorLayout;
    setContainedBinding(this.errorLayout);
    this.calendarView = calendarView;
    this.contentLayout = contentLayout;
    this.modeFab = modeFab;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setThemeProvider(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeProvider);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeProvider() {
    return mThemeProvider;
  }

}
