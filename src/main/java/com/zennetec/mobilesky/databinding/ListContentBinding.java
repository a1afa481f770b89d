package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for list content layouts. The implementation resolves the recycler view and passes it in.
 */
public abstract class ListContentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
