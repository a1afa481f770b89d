/*
 * Binds the item_report row and shows the report model's name in the title view. setModel stores
 * the model, raises flag 0x2 and requests a rebind. executeBindings later takes the flags and,
 * when bit 0x1 or 0x2 is set, writes the name through TextViewBindingAdapter.setText. The icon and
 * info button are only located by id and passed up to ItemReportBinding; nothing here sets their
 * content.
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
 * Binds R.layout.item_report; its views are found by their ids.
 */
public class ItemReportBindingImpl extends ItemReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The order 1, 2, 3 must agree with the casts to TextView, IconView and Button in the
        // constructor.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.infoButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 holds the root at index 0 and the three ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.zennetec.mobilesky.ui.core.views.IconView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
        // Only id 63 reaches setModel, and any other id returns false; a value that is not a
        // ReportModel throws ClassCastException on the cast.
        if (63 == variableId) {
            setModel((com.zennetec.sdk.rest.models.application.report.ReportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zennetec.sdk.rest.models.application.report.ReportModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs in bit 0x2 so that a pending full invalidation (0x1) is kept rather than
            // overwritten.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // The mask 0x3 matches either flag. Example: after construction the flags are 0x1, and
        // setModel makes them 0x3. The next pass reads 0x3, and 0x3 & 0x3 is nonzero, so the title
        // is written and the flags drop to 0. A later pass with flags 0 skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model passes null text, which clears the title instead of leaving the
            // previous name in a reused row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mModel != null ? mModel.getName() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): model
    flag mapping end*/
    //end
}
