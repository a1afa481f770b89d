/*
 * Abstract view holder for a search list layout. It keeps the search view, recycler view and
 * submit button handed in by a subclass, together with the paged list view model that the
 * subclass's setViewModel stores and getViewModel returns.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_param_input_search_list: the search field, the result list and the submit button.
 */
public abstract class FragmentParamInputSearchListBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView searchView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton submitButton;

  /**
   * Written by the subclass in setViewModel; null until that is called.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.params.input.list.ParamInputPagedListViewModel mViewModel;

  protected FragmentParamInputSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView searchView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.google.android.material.floatingactionbutton.FloatingActionButton submitButton) {
    // The local field count is passed through to ViewDataBinding, which sizes its observed-field
    // slots by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.params.input.list.ParamInputPagedListViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.params.input.list.ParamInputPagedListViewModel getViewModel() {
    return mViewModel;
  }

}
