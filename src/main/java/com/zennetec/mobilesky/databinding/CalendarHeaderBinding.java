/*
 * Binds a calendar header layout to a theme so that the root's background follows the theme's
 * brand color. The constructor gets the inflated views from mapBindings as an array of four slots,
 * with the root at slot 0 and the ids in sViewsWithIds at slots 1 to 3, and passes them to the
 * superclass. setTheme stores the theme and sets a dirty bit. executeBindings runs later, takes
 * and clears those bits under the object lock, and applies the color. mDirtyFlags is the only
 * state shared between the setters and the binding pass.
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

public class CalendarHeaderBinding extends CalendarHeaderBase {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Views not listed here,
     * such as the root, take the remaining slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.header_year, 2);
        sViewsWithIds.put(R.id.header_selected_date, 3);
    }

    /**
     * Bit 0x1 means the theme changed and bit 0x2 means a full rebind. The initial -1 sets every
     * bit, so the object counts as dirty before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CalendarHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    private CalendarHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        getRoot().setTag(null);
        // Clears the inflation tag on the root now that mapBindings has found the views by it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless: 0x2
                // alone still passes the 0x3 mask in executeBindings, so the color is reapplied.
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
        // Variable id 103 is the one routed to setTheme. Any other id returns false, which tells
        // the caller this binding does not hold that variable.
        if (103 == variableId) {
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
        notifyPropertyChanged(103);
        // requestRebind schedules a pass instead of running one now, so several setter calls
        // before the next frame end in one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no field change can
        // reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that races with this
            // pass then sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorProvider1A = 0;
        com.zennetec.mobilesky.ui.theming.ColorProvider theme = this.theme;

        if ((dirtyFlags & 0x3L) != 0) {



            // read theme.getBackgroundColor()
            colorProvider1A = (theme != null) ? theme.brandColor() : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps the int in a ColorDrawable. With 0 from a null theme,
            // the background becomes fully transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(getRoot(), androidx.databinding.adapters.Converters.convertColorToDrawable(colorProvider1A));
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): invalidate all
    */
}
