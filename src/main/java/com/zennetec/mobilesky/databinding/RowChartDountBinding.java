/*
 * Connects an inflated donut-chart row to DountRowBinding. Nine view ids map to slots 1 to 9, the
 * root LinearLayout takes slot 0, and the private constructor hands slots 1 to 9 to the base class
 * in index order. Without variables or observed fields, the binding's only state is a dirty flag.
 * invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Binds R.layout.row_chart_dount; its views are found by their ids.
 */
public class RowChartDountBinding extends DountRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every non-root slot from 1 to 9 has an id entry here, so no slot depends on a layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.dountChart, 2);
        sViewsWithIds.put(R.id.dountChartTitle, 3);
        sViewsWithIds.put(R.id.dountChartLinearLayout, 4);
        sViewsWithIds.put(R.id.legendsRecyclerView, 5);
        sViewsWithIds.put(R.id.barChart, 6);
        sViewsWithIds.put(R.id.barChartTitle, 7);
        sViewsWithIds.put(R.id.row_bar_container, 8);
        sViewsWithIds.put(R.id.errorMessageView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowChartDountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowChartDountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (R.id.barChartTitle) is cast to android.widget.TextView, while slots 3 and 9 use
        // the SDK TextView. If either view's type changes in the layout, the matching cast must
        // change too, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.ViewGroup) bindings[1]
            , (com.github.mikephil.charting.charts.PieChart) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.github.mikephil.charting.charts.BarChart) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.ViewGroup) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag. Then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces the flag value with exactly 0x1 and requests a rebind. When the constructor calls
     * this, the all-ones starting value is overwritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks the flags under the lock shared with invalidateAll and executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable id is accepted, so the result is false for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Empties the flags under the lock. The captured value is not consulted afterwards, because no
     * view depends on it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
