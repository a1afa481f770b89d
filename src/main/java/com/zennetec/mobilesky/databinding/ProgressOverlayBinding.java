/*
 * Binds a progress overlay layout with no variables: it finds a progress bar and two text views by
 * id and hands them, with the root, to ProgressViewBinding. Construction does all the work, and
 * each binding pass just clears the dirty flag.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class ProgressOverlayBinding extends ProgressViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three untagged views go to slots 1 to 3 by id; slot 0 is the root, found through its
        // tag.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.progressTextView, 2);
        // The percent id comes from the com.zennetec.snowchat R class, yet it still maps to slot
        // 3.
        sViewsWithIds.put(com.zennetec.snowchat.R.id.percent, 3);
    }

    private long mDirtyFlags = -1L;

    public ProgressOverlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private ProgressOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent argument order: slot 1 (id imageView) as the ProgressBar, slot 3 (percent) and
        // slot 2 (progressTextView) as text views, and slot 0 as the root.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the root was tagged, so only its tag needs clearing.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough with no variables; it keeps hasPendingBindings true until
                // the next pass.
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
            // Reports success for any id, though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
