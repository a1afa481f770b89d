/*
 * Holds the views of a template search screen (collapsing toolbar, scroll view, template list,
 * search input, empty label and swipe-refresh layout) and a bindable SearchTemplateViewModel whose
 * setter a generated subclass provides. Three fields are second names for arguments already stored
 * under other names: reviewTemplateTabView, reviewTemplateEmptyLabel and reviewInput refer to the
 * same objects as swipeRefresh, emptyLabel and searchInput.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateViewModel;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TemplateSearchBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView templatesList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * View model for the screen, null until assigned; getViewModel returns it as stored.
   */
  @Bindable
  protected SearchTemplateViewModel mViewModel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText reviewInput;

  @NonNull
  public final TextView reviewTemplateEmptyLabel;

  @NonNull
  public final SwipeRefreshLayout reviewTemplateTabView;

  protected TemplateSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      NestedScrollView scrollView, RecyclerView templatesList, EditText searchInput,
      LinearLayout emptyLayout, CoordinatorLayout coordinatorLayout, ImageView searchIcon,
      TextView emptyLabel, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each review field takes the same argument as its counterpart, so a change made through
    // either name affects one and the same view.
    this.reviewTemplateTabView = swipeRefresh;
    this.reviewTemplateEmptyLabel = emptyLabel;
    this.reviewInput = searchInput;
    this.collapsingToolbar = collapsingToolbar;
    this.scrollView = scrollView;
    this.templatesList = templatesList;
    this.searchInput = searchInput;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyLabel = emptyLabel;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SearchTemplateViewModel viewModel);

  @Nullable
  public SearchTemplateViewModel getViewModel() {
    return mViewModel;
  }
}
