/*
 * Holds the folders screen's empty view, list, toolbar include and empty text, plus two bindable
 * values: a theme and a ReportsListViewModel. A subclass passes the views to the constructor and
 * implements both setters. The getters read mTheme and mReportsList, which those subclasses write.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.reportslist.ReportsListViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Typed view holder for the layout that ToolbarBannerRecyclerBinding binds. Only the views that ToolbarBannerRecyclerBinding and the
 * callers read are kept as fields.
 */
public abstract class FragmentFoldersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected ThemeColors mTheme;

  /**
   * Both bindable fields are protected so the subclass setters can write them, and either may be
   * null.
   */
  @Bindable
  protected ReportsListViewModel mReportsList;

  protected FragmentFoldersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyView,
      LinearLayout contentLayout,
      BannerMessageView bannerMessageView,
      RecyclerView recyclerView,
      ToolbarSimpleBinding toolbar,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    // Links the toolbar binding to this one, so the toolbar's rebind requests go through this
    // parent.
    setContainedBinding(this.toolbar);
    this.emptyText = emptyText;
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  public abstract void setReportsList(@Nullable ReportsListViewModel reportsList);

  /**
   * Returns null until a theme has been set, because the field starts unassigned.
   */
  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }

  @Nullable
  public ReportsListViewModel getReportsList() {
    return mReportsList;
  }
}
