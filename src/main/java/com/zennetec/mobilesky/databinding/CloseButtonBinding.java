/*
 * Holds a close button image inside a constraint layout root for CloseButtonBindingBase. There are
 * no variables or expressions. The constructor maps the two views, clears the root's tag and
 * queues one bind, and that bind only resets the dirty flag.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class CloseButtonBinding extends CloseButtonBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The close image gets index 1 by id; the root is index 0.
        sViewsWithIds.put(R.id.iv_close_btn, 1);
    }

    private long mDirtyFlags = -1L;

    public CloseButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the close image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CloseButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Image first, then root, to match the parent's constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        getRoot().setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit meaning a bind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        {
            // No variables exist, so every id is accepted and true is returned without side
            // effects.
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole bind, so hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
