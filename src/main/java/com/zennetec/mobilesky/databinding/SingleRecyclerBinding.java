/*
 * Binds a layout whose only view is a RecyclerView at the root. It declares no variables and
 * observes no fields, so a binding pass does nothing but clear the dirty flag. The same
 * RecyclerView is passed for both RecyclerView arguments of the base constructor.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SingleRecyclerBinding extends ListContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No includes and no id lookups, so mapBindings fills a single slot, the root.
        sViewsWithIds = null;
    }

    public SingleRecyclerBinding(@NonNull DataBindingComponent parent_, @NonNull View root_) {
        this(parent_, root_, ViewDataBinding.mapBindings(parent_, root_, 1, sIncludes, sViewsWithIds));
    }

    private SingleRecyclerBinding(@NonNull DataBindingComponent parent_, @NonNull View root_, @NonNull Object[] bindingComponent) {
        super(parent_, root_, 0, (RecyclerView) bindingComponent[0], (RecyclerView) bindingComponent[0]);
        recyclerView.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since no variable feeds this layout.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is all the pass does, so hasPendingBindings returns
        // false afterwards until invalidateAll sets the flag again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
