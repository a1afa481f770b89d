/*
 * Abstract data binding base for a search screen. It keeps the root ConstraintLayout and the
 * ParamsSearchView toolbar as final fields and holds a bindable paged-list view model under the
 * name query. A subclass supplies setQuery, and getQuery returns whatever is stored in mQuery.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputPagedListViewModel;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that ImpersonateListBinding binds. Only the views that ImpersonateListBinding and the
 * callers read are kept as fields.
 */
public abstract class SearchBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ParamsSearchView searchToolbar;

  @Bindable
  protected ParamInputPagedListViewModel mQuery;

  /**
   * The RecyclerView argument is accepted but not kept as a field, so callers cannot reach it
   * through this type.
   */
  protected SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView impersonateRecyclerView,
      ConstraintLayout rootLayout,
      ParamsSearchView searchToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchToolbar = searchToolbar;
  }

  /**
   * getQuery reflects a new value only after the subclass implementation assigns mQuery.
   */
  public abstract void setQuery(@Nullable ParamInputPagedListViewModel query);

  @Nullable
  public ParamInputPagedListViewModel getQuery() {
    return mQuery;
  }
}
