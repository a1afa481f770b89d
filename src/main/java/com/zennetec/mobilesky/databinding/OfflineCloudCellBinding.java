/*
 * Holds a cell that pairs an offline-cloud corner view with an icon, a title and a value. The
 * constructor maps six views, with the root FrameLayout in slot 0, and passes them to
 * OfflineCloudCell. No variables are bound, so a binding pass only clears mDirtyFlags, which the
 * lock guards and hasPendingBindings reads.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class OfflineCloudCellBinding extends OfflineCloudCell {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 1 to 5, and the constructor's casts depend on these positions
        // matching the view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cornerOfflineCloud, 1);
        sViewsWithIds.put(R.id.text_cell_constraint_layout, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_value, 5);
    }

    public OfflineCloudCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OfflineCloudCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            );
        // Clears the root's tag now that it has been mapped, then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags field initializer ran after super, so this sets the flag to 0x1 and
        // requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for any id, and there is no variable to store.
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
