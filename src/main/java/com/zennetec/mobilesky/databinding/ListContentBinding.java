/*
 * Abstract binding for a layout with two RecyclerViews, the main list and an actions list, both
 * handed in by the constructor and exposed as final public fields.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvActions;

    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView,
      androidx.recyclerview.widget.RecyclerView rvActions) {
        super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final, so each must be assigned here, after super.
    this.rvActions = rvActions;
        this.recyclerView = recyclerView;
    }
}
