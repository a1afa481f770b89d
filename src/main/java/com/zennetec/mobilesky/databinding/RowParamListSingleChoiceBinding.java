/*
 * Binds one radio-button row of a single-choice list: the selectedItem's title becomes the
 * RadioButton text. setVariable routes only id 102, to setTheme; selectedItem is set through
 * setSelectedItem, which raises its bit and requests a rebind without notifying listeners.
 * executeBindings swaps out the dirty bits under a lock and rewrites the text when the
 * selectedItem bit or the invalidate bit is set.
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
 * Binds R.layout.row_param_list_single_choice; its views are found by their ids.
 */
public class RowParamListSingleChoiceBinding extends SingleChoiceParamItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 receives the radio button and slot 0 the root ConstraintLayout, giving 2 slots.
        sViewsWithIds.put(R.id.radio_button, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowParamListSingleChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowParamListSingleChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the root before the radio button, so bindings[0] is passed first
        // here, the reverse of the slot order used by the id table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit and is part of the 0x5 mask used in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Id 102 is cast to ThemeColors and passed to setTheme; any other id returns false.
        if (102 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedItem(@Nullable com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem SelectedItem) {
        this.selectedItem = SelectedItem;
        synchronized(this) {
            // Bit 0x1 marks selectedItem; no property change is announced for it, only the rebind
            // request.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            // Bit 0x2 marks theme; it is outside the 0x5 mask, so a theme change alone leaves the
            // button text as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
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
        // Mask 0x5 is selectedItem (0x1) plus invalidate (0x4); a null selectedItem sets null
        // text, which clears the label.
        if ((dirtyFlags & 0x5L) != 0) {
            radioButton.setText(selectedItem != null ? selectedItem.getTitle() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedItem
        flag 1 (0x2L): theme
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
