/*
 * Binds an image cell layout that has no variables: a frame root holding an offline-cloud corner
 * view, a constraint layout, a title and an image view, all mapped from the layout. Its only dirty
 * state is the full-rebind bit. invalidateAll sets that bit, and executeBindings clears it without
 * writing to any view.
 */
package com.zennetec.mobilesky.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageCellBinding extends com.zennetec.mobilesky.databinding.ImageCellBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // 0x1 full rebind
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts. The five slots are 0 the frame root and 1 to 4 the views
        // found by id. The title's id is read from a different R class than the other three.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zennetec.requestor.R.id.cornerOfflineCloud, 1);
        sViewsWithIds.put(com.zennetec.requestor.R.id.image_cell_constraint_layout, 2);
        sViewsWithIds.put(com.zennetec.cabrillo.R.id.title, 3);
        sViewsWithIds.put(com.zennetec.requestor.R.id.now_image_view, 4);
    }

    public ImageCellBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageCellBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.zennetec.sdk.ui.views.NowImageView) bindings[4]
                , (android.widget.FrameLayout) bindings[0]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]            );
        // The frame is slot 0, which the base class holds. Its binding tag is cleared once it has
        // been mapped.
        this.frame.setTag(null);
        setRootTag(root);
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
            // This is true only between invalidateAll and the next executeBindings, because no
            // setter raises a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // A localFieldCount of 0 means no fields are observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write. Clearing the flag ends the pending state, so
        // hasPendingBindings then returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
