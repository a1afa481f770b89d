/*
 * Holds references to an icon, title, arrow, divider and notification badge in a row layout, with
 * no binding expressions on them. The constructor maps six views, with the relative-layout root at
 * slot 0 and the ids in sViewsWithIds at slots 1 to 5, and passes them to the superclass. There
 * are no variables, so the dirty state only records that a pass was requested, and executeBindings
 * does nothing but clear it.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class IconTitleArrowBinding extends IconTitleArrowBase {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.badge_notification, 5);
    }

    /**
     * Only bit 0x1, the full-rebind bit, is ever set.
     */
    private long mDirtyFlags = -1L;

    public IconTitleArrowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }

    private IconTitleArrowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its arguments in its own parameter order, not in slot order. The
        // arrow at slot 3 comes first and the root at slot 0 comes fifth, so a reordered layout
        // needs the casts here to match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        getRoot().setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass only resets the flags, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    */
}
