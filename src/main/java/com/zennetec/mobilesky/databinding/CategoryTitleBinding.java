/*
 * Binds a layout whose root ConstraintLayout holds one Button found under R.id.category_title. The
 * static view map lets mapBindings put the root in slot 0 and the Button in slot 1, and the
 * constructor hands the Button to ButtonBinding. Invalidation, the pending check and execution
 * track one dirty flag, and executeBindings writes nothing into the views.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

public class CategoryTitleBinding extends ButtonBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Maps each view id that needs a field to its slot in the bindings array. The size 2 passed to
     * mapBindings covers slot 0, the root, and slot 1, the Button.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.category_title, 1);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2. Any
     * nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public CategoryTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private CategoryTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the tag the root carried from inflation before setRootTag records this binding
        // on it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough for hasPendingBindings, and executeBindings resets it to
            // 0.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 104 goes to setTheme. Any other id returns false, so callers know the variable
            // does not belong to this layout.
            case 104:
                setTheme((ThemeColors) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the same lock that invalidateAll uses. A concurrent
            // invalidate therefore either lands before the clear or sets the flag again and
            // requests a new pass.
            mDirtyFlags = 0;
        }
    }
}
