/*
 * Shows a field change's label in the nameView of FieldChangeBinding after mapping five view slots
 * and casting them into the base constructor. setFieldChange stores the model, raises flag 1 and
 * requests a rebind. executeBindings then copies the label, using the same lock that guards
 * mDirtyFlags. setVariable accepts no id, so the model can only be set through setFieldChange.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;

/**
 * Binds R.layout.row_field_change for FieldChangeBinding. Views are found by their ids and binding_N tags.
 */
public class RowFieldChangeBinding extends FieldChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 and 4; slots 2 and 3 are found through binding tags, and slot 0 holds
        // the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.tv_description, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowFieldChangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowFieldChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // nameView is written by executeBindings, so its mapping tag is cleared like the root's.
        this.nameView.setTag(null);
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
        // No variable id is accepted, so every call returns false.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    /**
     * Raises flag 1 (0x2) under the lock and requests a rebind, but sends no property-change
     * notification. For example, a word of 0 becomes 0x2, and the next pass sets the label.
     */
    public void setFieldChange(@Nullable FieldChangesActivityModel.FieldChange FieldChange) {
        this.mFieldChange = FieldChange;
        synchronized(this) {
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
        // Takes a snapshot of the word and zeroes it under the lock, so a concurrent
        // setFieldChange keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on bit 0 or bit 1. A null mFieldChange gives null text instead of calling getLabel.
        if ((dirtyFlags & 0x3L) != 0) {
            // read fieldChange.label
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, mFieldChange != null ? mFieldChange.getLabel() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): fieldChange
    flag mapping end*/
    //end
}
