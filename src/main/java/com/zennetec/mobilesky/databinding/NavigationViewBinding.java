/*
 * Binds a navigation view's item text color to a theme. setTheme stores the theme, marks bit 0
 * dirty, notifies observers and requests a rebind; executeBindings then reads the theme's primary
 * color and applies it as a single-color state list. invalidateAll uses bit 1 instead, and either
 * bit triggers the same update.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

public class NavigationViewBinding extends NavigationDrawerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public NavigationViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NavigationViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NavigationView) bindings[0]
            );
        this.navigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 103 is accepted here; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (103 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            // ORed in so a pending all-dirty bit from invalidateAll is kept until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made while the views are updated raise
            // new flags for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors theme = this.theme;
        // With a null theme the color stays 0, and that value is still applied below.
        int theme_textColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (theme != null) {
                    // read theme.primaryColor()
                    theme_textColor = theme.primaryColor();
                }
        }
        // Same mask as above: a theme change or a full invalidation both reapply the color.
        if ((dirtyFlags & 0x3L) != 0) {
            this.navigationView.setItemTextColor(Converters.convertColorToColorStateList(theme_textColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): all
        flag mapping end*/
}
