/*
 * Binds a header layout holding a name text view and a divider, but binds no variables into them.
 * The dirty flags only record the first pass: invalidateAll marks it, executeBindings clears it,
 * and setVariable accepts every id without storing anything.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public class NameHeaderBinding extends SimpleTextItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The name text and divider are found by id into slots 1 and 2. The root in slot 0 comes
        // from its binding tag.
        sViewsWithIds.put(R.id.nameTextView, 1);
        sViewsWithIds.put(R.id.environment_type_divider, 2);
    }

    private long mDirtyFlags = -1L;

    public NameHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NameHeaderBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The constructor arguments are the root layout, the divider and the text view, in the
        // order the superclass expects. The 0 means no observable field is tracked.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[2]
                , (TextView) bindings[1]
        );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit is the only one this binding ever sets.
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
        // Returns true for every id while keeping nothing, so a caller is told any variable was
        // applied.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty state is cleared
        synchronized(this) {
            // Once the flags are cleared, hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
