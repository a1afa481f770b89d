/*
 * Declares typed references to the views of an app list screen (icon, empty view, list,
 * pull-to-refresh layout, toolbar, title and subtitle) along with a bindable AppsViewModel. A
 * concrete subclass supplies setViewModel and the binding logic; this class only stores the views
 * it receives and returns the model.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennetec.mobilesky.ui.applist.AppsViewModel;
import com.zennetec.mobilesky.ui.core.views.ProgressView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class AppListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @Bindable
    protected AppsViewModel viewModel;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding and tells it how many observable
     * fields it tracks; the arguments are positional, so views of the same type must arrive in
     * exactly this order.
     */
    protected AppListBinding(final Object bindingComponent, final View root, final int localFieldCount,
        final AppCompatImageView icon,
        final CollapsingToolbarLayout collapsingToolbarLayout,
        final LinearLayout emptyView,
        final CoordinatorLayout dummy,
        final LinearLayout errorView,
        final RecyclerView list,
        final AppBarLayout appBarLayout,
        final BannerMessageView offlineBanner,
        final ProgressView progress,
        final LinearLayout rootLayout,
        final SwipeRefreshLayout refreshLayout,
        final Toolbar toolbar,
        final TextView title,
        final TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.emptyView = emptyView;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable AppsViewModel appsViewModel);

  @Nullable
  public AppsViewModel getViewModel() {
    return viewModel;
  }
}
