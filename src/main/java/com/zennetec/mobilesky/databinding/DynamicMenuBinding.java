/*
 * Base binding for the dynamic menu layout, exposing its content, card, icon, label, detail,
 * fragment container, bottom navigation, progress and coordinator views as final fields, plus one
 * bindable DynamicMenuViewModel. Implementations supply setMenu to store the model and refresh the
 * views; getMenu returns the stored model, or null before one is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennetec.mobilesky.ui.core.views.ProgressView;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class DynamicMenuBinding extends ViewDataBinding {
  @Bindable
  protected DynamicMenuViewModel menu;

  public final LinearLayout contentLayout;

  public final CardView cardView;

  public final AppCompatImageView iconView;

  public final TextView labelView;

  public final TextView detailView;

  public final FrameLayout fragmentContainer;

  public final BottomNavigationView bottomNavigation;

  public final ProgressView progressView;

  public final CoordinatorLayout coordinatorLayout;

  /**
   * View arguments are positional; an implementing class must pass them in exactly this order,
   * since several share a type and a swap would still compile.
   */
  protected DynamicMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, CardView cardView, AppCompatImageView iconView,
      TextView labelView, TextView detailView, FrameLayout fragmentContainer,
      FrameLayout frameLayout, BottomNavigationView bottomNavigation,
      ProgressView progressView, CoordinatorLayout coordinatorLayout,
      FrameLayout errorContainer) {
    // Each view field is final, so it is assigned here once and cannot be replaced after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.detailView = detailView;
    this.fragmentContainer = fragmentContainer;
    this.bottomNavigation = bottomNavigation;
    this.progressView = progressView;
    this.coordinatorLayout = coordinatorLayout;
  }

  /**
   * Implementations should assign menu so that getMenu returns the new model.
   */
  public abstract void setMenu(DynamicMenuViewModel menu);

  @Nullable
  public DynamicMenuViewModel getMenu() {
    return menu;
  }
}
