/*
 * Holds the views of an attachment thumbnail row, a thumbnail image and a delete icon inside a
 * constraint layout, and passes them to IconPairBinding. The layout has no variables or
 * expressions. Binding therefore does nothing but clear the dirty flag, and the constructor clears
 * the root's tag and queues one bind.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class AttachmentThumbnailBinding extends IconPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_thumbnail, 1);
        // The two images are found by id and land at indices 1 and 2; index 0 is the root
        // container.
        sViewsWithIds.put(R.id.iv_delete, 2);
    }

    private long mDirtyFlags = -1L;

    public AttachmentThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id-mapped images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AttachmentThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's constructor: container at 0, delete icon at 2, thumbnail
        // at 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit only marks that a bind is pending, because no variable can change.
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
            // Returns true for every id without storing anything, since the layout declares no
            // variables.
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a bind does; after it hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
