/*
 * Declares the abstract binding for the document-templates list layout. It holds the view
 * references handed in by a concrete binding's constructor and two bindable variables: a list
 * template view model and theme colors. Subclasses implement the two setters, and the getters
 * return whatever was last stored in mTemplate and mTheme, or null before any set. Both included
 * layouts are registered as contained bindings so they are bound under this one.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class DocumentTemplatesListBinding extends ViewDataBinding {
  /**
   * Null until a subclass setter assigns it; getTemplate returns it unchanged.
   */
  @Bindable
  protected ListTemplateViewModel mTemplate;

  @Bindable
  protected ThemeColors mTheme;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as toolbarBinding, because both fields are assigned the includedLayout argument.
   */
  @NonNull
  public final StringValueBinding includedLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondaryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @NonNull
  public final StringValueBinding toolbarBinding;

  /**
   * Some views are stored under names other than their parameters: listRecyclerView becomes
   * recyclerView, drawerRecyclerView becomes secondaryRecyclerView, swipeRefreshLayout becomes
   * swipeRefresh and mainLayout becomes rootLayout.
   */
  protected DocumentTemplatesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, BannerMessageView bannerMessageView, TextView title,
      ConstraintLayout contentLayout, CoordinatorLayout coordinatorLayout,
      LinearLayout buttonBar, DrawerLayout drawer, FrameLayout emptyContainer,
      FrameLayout listContainer, LinearLayout footer, FrameLayout guideline, LinearLayout headerBar,
      TabLayout tabs, ConstraintLayout mainLayout, StringValueBinding includedLayout,
      RecyclerView listRecyclerView, RecyclerView drawerRecyclerView,
      SwipeRefreshLayout swipeRefreshLayout, ToolbarSimpleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.title = title;
    this.contentLayout = contentLayout;
    this.buttonBar = buttonBar;
    this.drawer = drawer;
    this.emptyContainer = emptyContainer;
    this.listContainer = listContainer;
    this.footer = footer;
    this.headerBar = headerBar;
    this.tabs = tabs;
    this.rootLayout = mainLayout;
    this.includedLayout = includedLayout;
    // toolbarBinding receives includedLayout, not the toolbar argument, so both fields name one
    // StringValueBinding.
    this.toolbarBinding = includedLayout;
    // Registers the include as a child of this binding, so the child's rebind requests are routed
    // through this binding.
    setContainedBinding(includedLayout);
    this.recyclerView = listRecyclerView;
    this.secondaryRecyclerView = drawerRecyclerView;
    this.swipeRefresh = swipeRefreshLayout;
    this.toolbar = toolbar;
    setContainedBinding(toolbar);
  }

  public abstract void setTheme(ThemeColors theme);

  public abstract void setTemplate(ListTemplateViewModel template);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }

  @Nullable
  public ListTemplateViewModel getTemplate() {
    return mTemplate;
  }
}
