/*
 * Binds a layout that has no variables and no observed fields. The constructor maps only the root
 * LinearLayout and asks for one rebind. executeBindings then just clears the dirty bits, so a pass
 * writes nothing to any view.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that DocumentsListBinding binds. Only the views that DocumentsListBinding and the
 * callers read are kept as fields.
 */
public abstract class DocumentsListBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @Bindable
  protected com.zennetec.mobilesky.ui.documents.DocumentViewModel mViewModel;

  protected DocumentsListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    // _localFieldCount is passed on to ViewDataBinding, which sizes its observer slots with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.documents.DocumentViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.documents.DocumentViewModel getViewModel() {
    return mViewModel;
  }
}
