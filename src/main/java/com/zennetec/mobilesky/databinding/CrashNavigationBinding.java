/*
 * Binds a title-and-content screen whose root LinearLayout includes a simple toolbar, and passes
 * the theme down to that toolbar. setTheme stores the theme and sets a dirty bit; executeBindings
 * clears the bits under a lock, hands the theme to the toolbar when the theme or invalidate bit is
 * set, then runs the toolbar's own pending bindings. The toolbar binding is invalidated, checked
 * for pending work and given the lifecycle owner together with this one.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

/**
 * Bits of mDirtyFlags: 0x1 toolbar change, 0x2 theme, 0x4 invalidate all.
 */
public class CrashNavigationBinding extends TitleContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 is the root LinearLayout, which includes toolbar_simple into slot 1;
        // slots 2 to 4 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {1},
            new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation_menu_scroll_view, 2);
        sViewsWithIds.put(R.id.crash, 3);
        sViewsWithIds.put(R.id.crashRx, 4);
    }

    public CrashNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CrashNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, belongs to the toolbar and is handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) bindings[1]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in the mask 0x6 that executeBindings tests, so a full invalidate
                // reapplies the theme; the toolbar keeps its own flags and is invalidated
                // separately.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the theme variable is accepted; any other id returns false.
            if (104 == variableId) {
                setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTheme(ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarModel((com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarModel(com.zennetec.mobilesky.databinding.ToolbarSimpleBinding toolbarModel, int fieldId) {
        // Field id 0 sets 0x1 and returns true so a rebind is scheduled; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.theming.ThemeColors theme = this.theme;
        // Mask 0x6 means theme set or full invalidate; e.g. setTheme alone leaves 0x2, which
        // matches.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setTheme(theme);
        }
        // Always executed, so changes to the toolbar made elsewhere are flushed with this binding.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
