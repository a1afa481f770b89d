/*
 * Abstract data binding for the tab bar activity layout: it exposes the bottom navigation, the
 * toolbar, the trace and history buttons and the root FrameLayout, along with the bound
 * DynamicMenuViewModel. All five views are final and set once in the protected constructor.
 * setViewModel is abstract, so a subclass decides how the model reaches the views; getViewModel
 * returns mViewModel, which is null until assigned.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.activity_tab_bar, the tabs shell of TabsActivity.
 */
public abstract class TabBarBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.Button traceButton;

  @NonNull
  public final android.widget.Button historyButton;

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @Bindable
  protected com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel mViewModel;

  /**
   * The argument order must match the field assignments below, since a subclass passes the views
   * by position.
   */
  protected TabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.Button traceButton,
      android.widget.Button historyButton,
      android.widget.FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.toolbar = toolbar;
    this.traceButton = traceButton;
    this.historyButton = historyButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel getViewModel() {
    return mViewModel;
  }

}
