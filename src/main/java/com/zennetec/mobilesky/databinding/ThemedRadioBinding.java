/*
 * Tints a radio button with a theme's secondary color. setTheme stores the theme, sets bit 0x1 and
 * schedules a pass. executeBindings reads the color when the theme bit or the full-rebind bit is
 * set and applies it as the button tint list. The tint is applied only on API 21 and above. The
 * root, the radio button and the divider occupy slots 0 to 2.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

public class ThemedRadioBinding extends ThemedRadioBase {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the divider is found by id. The root and the radio button take slots 0 and 1
        // through their binding tags.
        sViewsWithIds.put(R.id.divider, 2);
    }

    /**
     * Bit 0x1 means the theme changed and 0x2 means a full rebind; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public ThemedRadioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    private ThemedRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the inflation tags on the two bound views once mapBindings has found them.
        this.radioButton.setTag(null);
        getRoot().setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so a full rebind always reapplies the tint.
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
        // Here variable id 104 is the one routed to setTheme. Other ids return false.
        if (104 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable ThemeColors theme) {
        this.theme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        // Defers the tint to the next pass, so several theme changes in a row end in one
        // application.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed. Changes inside the same theme object
        // are not seen until setTheme is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorProvider1C = 0;
        com.zennetec.mobilesky.ui.theming.ColorProvider theme = this.theme;

        if ((dirtyFlags & 0x3L) != 0) {



            // read theme.getTintColor()
            colorProvider1C = (theme != null) ? theme.secondaryColor() : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setButtonTintList exists from API 21 on, and getBuildSdkInt reports the device's SDK
            // level. Below 21 the button keeps its default tint.
            if (getBuildSdkInt() >= 21) {
                this.radioButton.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorProvider1C));
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): invalidate all
    */
}
