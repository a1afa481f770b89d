/*
 * Binds a play button layout that has no variables: it maps the root container, play icon, error
 * image and placeholder into the superclass fields and has nothing to update afterwards. The
 * single dirty bit only makes the first invalidation count as pending work until executeBindings
 * clears it.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class PlayButtonBinding extends AbstractPlayButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        // The play icon, error image and placeholder are found by id into slots 1 to 3; the root
        // container is slot 0.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.iv_play_button, 1);
        viewIdsMap.put(R.id.err_image, 2);
        viewIdsMap.put(R.id.placeholder, 3);
    }

    /**
     * Uses one bit, 0x1, which invalidateAll sets.
     */
    private long dirtyFlags = -1L;

    public PlayButtonBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Four slots in total.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    private PlayButtonBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            );
        this.errImage.setTag(null);
        setRootTag(root);
        // Leaves one pending bind, and that bind only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag so hasPendingBindings turns false; no view is touched because no value
        // is bound.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
