/*
 * Wraps a CornerOfflineCloudView inside a frame layout root for CornerOfflineCloudBindingBase. The
 * layout binds no data. The constructor maps the two views, clears the inner view's tag, tags the
 * root and queues a bind, and that bind only clears the dirty flag. Any state the view shows is
 * set on it directly by callers.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class CornerOfflineCloudBinding extends CornerOfflineCloudBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The cloud view gets index 1 by id, and the frame root is index 0.
        sViewsWithIds.put(R.id.cornerOfflineCloud, 1);
    }

    private long mDirtyFlags = -1L;

    public CornerOfflineCloudBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the cloud view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CornerOfflineCloudBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Only the inner view's tag is cleared; the root's tag is replaced by setRootTag next.
        this.cornerOfflineCloud.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, set only to mark that a bind is pending.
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
            // No variables are declared, so any id is accepted and true is returned without
            // storing anything.
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bind has no view work, so it only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
