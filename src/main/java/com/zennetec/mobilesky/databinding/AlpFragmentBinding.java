/*
 * Exposes the home page views to callers and holds the AlpViewModel that the concrete binding
 * receives. Two fields, the collapsing header and the error layout, are themselves bindings of
 * included layouts. The constructor registers both as contained bindings of this one, so their
 * rebind requests are routed through this binding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_alp, the home page: the collapsing header include, the section list and the quick action button.
 */
public abstract class AlpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingUserHeaderBinding header;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton quickActionButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected com.zennetec.mobilesky.ui.homepage.AlpViewModel mViewModel;

  @NonNull
  public final EmptySearchResultBinding errorLayout;

  protected AlpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingUserHeaderBinding header,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      com.google.android.material.floatingactionbutton.FloatingActionButton quickActionButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      EmptySearchResultBinding errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    // Registering makes this binding the container of errorLayout; the next call does the same for
    // header.
    setContainedBinding(this.errorLayout);
    this.header = header;
    setContainedBinding(this.header);
    this.swipeRefresh = swipeRefresh;
    this.quickActionButton = quickActionButton;
    this.recyclerView = recyclerView;
  }

  /**
   * The concrete binding stores the model into mViewModel; getViewModel returns null before that.
   */
  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.homepage.AlpViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.homepage.AlpViewModel getViewModel() {
    return mViewModel;
  }

}
