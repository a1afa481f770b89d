/*
 * Binds a MaterialCardView root that contains a CornerOfflineCloudView found by
 * R.id.cornerOfflineCloud, and passes both to MaterialCardBinding. The constructor maps the views,
 * tags the root and calls invalidateAll, which requests a rebind. executeBindings only clears the
 * dirty flag, because no bound value is written to the views.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.requestor.R;

public class CornerOfflineCardBinding extends MaterialCardBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The cloud view lands in slot 1 of the bindings array. Slot 0 holds the root, which the
        // constructor casts to MaterialCardView.
        sViewsWithIds.put(R.id.cornerOfflineCloud, 1);
    }

    public CornerOfflineCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CornerOfflineCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (CornerOfflineCloudView) bindings[1]);
        // cardView is the inherited field that now holds bindings[0], the root card.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag set here. hasPendingBindings returns true until
                // executeBindings sets it back to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
