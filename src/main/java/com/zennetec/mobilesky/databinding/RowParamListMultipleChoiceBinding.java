/*
 * Binds one checkbox row of a multiple-choice list: the item's title becomes the CheckBox text.
 * item and theme arrive through setVariable (ids 54 and 102) or their setters, and each setter ORs
 * in its dirty bit, notifies listeners and requests a rebind. executeBindings reads and clears the
 * bits under a lock, then sets the text when the item bit or the invalidate bit is present.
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
 * Binds R.layout.row_param_list_multiple_choice; its views are found by their ids.
 */
public class RowParamListMultipleChoiceBinding extends SelectedParamItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the CheckBox needs an id entry; the root ConstraintLayout occupies slot 0, giving 2
        // slots.
        sViewsWithIds.put(R.id.check_box, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowParamListMultipleChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowParamListMultipleChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The same root object in slot 0 is handed to the parent as a view field and is also kept
        // here as mboundView0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit and is part of the 0x5 mask, so a full invalidate
                // re-reads item.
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
        // Id 54 goes to setItem and id 102 to setTheme; the casts throw ClassCastException on a
        // mismatched value, and any other id returns false.
        if (54 == variableId) {
            setItem((com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem) variable);
        }
        else if (102 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 marks item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x2 marks theme; it lies outside the 0x5 mask, so a theme change alone leaves
            // the text unchanged.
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
        // Mask 0x5 is item (0x1) plus invalidate (0x4); a null item sets the text to null, which
        // clears the label instead of keeping the old one.
        if ((dirtyFlags & 0x5L) != 0) {
            checkBox.setText(item != null ? item.getTitle() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): theme
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
