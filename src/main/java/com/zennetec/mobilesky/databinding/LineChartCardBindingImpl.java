/*
 * Binds a layout whose root is a LinearLayout holding a chart card, a title and an error message,
 * with no variables or expressions. It only maps the views into fields, and its executeBindings
 * just clears the dirty word, so all content is set by callers through the public view fields.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LineChartCardBindingImpl extends UnknownTypeRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The card, the title and the error message are found by id and placed in slots 1, 2 and
        // 3. Slot 0 is the root.
        sViewsWithIds.put(com.zennetec.requestor.R.id.lineChartCard, 1);
        sViewsWithIds.put(com.zennetec.requestor.R.id.lineChartTitle, 2);
        sViewsWithIds.put(com.zennetec.requestor.R.id.errorMessageView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // state
    private long mDirtyFlags = -1L;

    public LineChartCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LineChartCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the error view, the card and the title in that order, which
        // is why the slots are passed as 3, 1, 2.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // The root LinearLayout is kept only in this class because the parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full refresh.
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
        // Returns true for any id without storing anything, because this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written here. Clearing the flags is enough for hasPendingBindings to report
        // false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
