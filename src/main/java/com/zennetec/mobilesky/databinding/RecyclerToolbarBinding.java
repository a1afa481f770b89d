/*
 * Binds a screen made of a constraint root, an included simple toolbar and a recycler view, with a
 * single theme variable. setTheme stores the theme, raises bit 0x2 and requests a rebind. A
 * property change reported by the toolbar raises bit 0x1. executeBindings forwards the theme to
 * the toolbar when the theme bit or the full-rebind bit is set, and then runs the toolbar's own
 * bindings.
 */
package com.zennetec.mobilesky.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerToolbarBinding extends com.zennetec.mobilesky.databinding.RecyclerToolbarBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // 0x1 toolbar, 0x2 theme, 0x4 full rebind
    private long mDirtyFlags = -1L;

    static {
        // There are three slots: 0 the root layout, with the toolbar_simple include inside it at
        // slot 1; and 2 the recycler view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_simple"},
                new int[]{1},
                new int[]{com.zennetec.requestor.R.layout.toolbar_simple});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zennetec.requestor.R.id.recycler_view, 2);
    }

    public RecyclerToolbarBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerToolbarBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root,
            final Object[] bindings) {
        // A localFieldCount of 1 reserves local field id 0, which onFieldChange treats as the
        // toolbar binding.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed. 0x4 alone makes the theme mask in
            // executeBindings nonzero, so the other bits can be dropped.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding stays pending while the included toolbar still has changes to apply.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Only the theme id is accepted. Any other id returns false.
        if (104 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(@Nullable final com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.theme = Theme;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarStateChanged((com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarStateChanged(com.zennetec.mobilesky.databinding.ToolbarSimpleBinding ToolbarBinding, int fieldId) {
        // Only toolbar field id 0 raises bit 0x1 and is reported as a change. Other ids return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setTheme call during this
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.theming.ThemeColors theme = this.theme;


        // 0x6 is the theme bit 0x2 plus the full-rebind bit 0x4. After only a toolbar change,
        // dirtyFlags is 0x1 and 0x1 & 0x6 is 0, so the theme is not sent again, but the toolbar's
        // own bindings still run below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setTheme(theme);
        }
        executeBindingsOn(toolbar);
    }

}
