/*
 * Declares the typed view fields and the two bindable variables of the favourites screen, and
 * leaves how the variables are set to a subclass. The constructor stores the four views it is
 * given. The getters return whatever the subclass setter last stored, or null before any call.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_favorites: the favourites list, its sort label and empty state.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSortType;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFavorites;

  @NonNull
  public final android.widget.FrameLayout emptyState;

  /**
   * Protected so that subclass setters can write it and getThemeColors can read it back.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

  /**
   * Same pattern as mThemeColors: subclass setters write it and getViewModel returns it.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel mViewModel;

  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSortType,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      androidx.recyclerview.widget.RecyclerView rvFavorites,
      android.widget.FrameLayout emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSortType = tvSortType;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvFavorites = rvFavorites;
    this.emptyState = emptyState;
  }

  /**
   * Abstract, so the subclass decides whether storing the value also schedules a rebind.
   */
  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return mThemeColors;
  }

  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel getViewModel() {
    return mViewModel;
  }

}
