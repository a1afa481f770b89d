/*
 * Implements ChecklistItemBinding for the checklist row. The constructor maps the root and the
 * check box, hands the check box to the superclass and schedules a first bind. A checklist item
 * arrives through setItem or setVariable with id 54; setItem stores it, sets dirty bit 0x2 and
 * requests a rebind. executeBindings later copies the item's label and checked state onto the
 * single check box, with the dirty flags read and cleared under the object's lock.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;

/**
 * Binds R.layout.item_checklist for ChecklistItemBinding. Views are found by their ids.
 */
public class ItemChecklistBinding extends ChecklistItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The check box is slot 1 and the root is slot 0, so mapBindings is told there are 2
        // slots.
        sViewsWithIds.put(R.id.checkBox, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemChecklistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemChecklistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass stores the check box from slot 1, so this cast must match the view type
        // in the layout.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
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
                // Resets to just 0x1; since executeBindings tests 0x3, this forces a rebind of
                // label and checked state even if no item was ever set.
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
        // Any other id leaves the item unchanged and returns false.
        if (54 == variableId) {
            setItem((ChecklistCell.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ChecklistCell.Item Item) {
        // The field is assigned before the dirty bit is raised, so the binding pass that bit
        // triggers sees the new item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of id 54 are told the item changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(54);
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
        // Either bit triggers the update: 0x1 from invalidateAll, 0x2 from setItem. For example,
        // after setItem alone 0x2 & 0x3 = 0x2, so the block runs. A null item gives the check box
        // null text and leaves it unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.label
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, item != null ? item.getLabel() : null);
            // read item.checked
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, item != null && item.isChecked());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): item
    flag mapping end*/
    //end
}
