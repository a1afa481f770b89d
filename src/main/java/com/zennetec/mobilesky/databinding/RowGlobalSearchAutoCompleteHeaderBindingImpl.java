/*
 * Connects the auto-complete header row to a HeaderAutoCompleteItem and shows that item's name in
 * the row's TextView. setItem stores the item, sets dirty bit 0x2 and requests a rebind.
 * invalidateAll sets bit 0x1 and requests a rebind. executeBindings reads and clears the flags
 * under the object's lock, then writes the text if either bit was set. The constructor finishes
 * with invalidateAll, so the first pass always writes the text, even before any item is set.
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
 * Binds R.layout.row_global_search_auto_complete_header.
 */
public class RowGlobalSearchAutoCompleteHeaderBindingImpl extends RowGlobalSearchAutoCompleteHeaderBinding {

    /**
     * Null because the layout has no include tags and no views looked up by id, so mapBindings
     * gets neither table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowGlobalSearchAutoCompleteHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array: slot 0 is the root LinearLayout and slot 1 is
        // the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowGlobalSearchAutoCompleteHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view, so it does not stay on the view
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any 0x2 bit already set. This is harmless
                // because the executeBindings mask 0x3 covers both bits.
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
        // 54 is the same id that setItem passes to notifyPropertyChanged. Any other id returns
        // false, so the caller knows this layout does not use that variable.
        if (54 == variableId) {
            setItem((com.zennetec.mobilesky.ui.search.autocomplete.HeaderAutoCompleteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zennetec.mobilesky.ui.search.autocomplete.HeaderAutoCompleteItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs the bit in, so an earlier invalidateAll bit that has not been handled yet is
            // kept.
            mDirtyFlags |= 0x2L;
        }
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
        // For example, flags 0x2 after setItem: 0x2 & 0x3 = 0x2, so the name is written. A null
        // item writes null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.name
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mItem != null ? mItem.getName() : null);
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
