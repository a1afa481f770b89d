/*
 * Builds a concrete ThemeRadioButtonBinding for the single-select reference row. The constructor
 * maps five slots. Slot 0 is cast to the root LinearLayout, and slots 1, 2 and 4 come from view
 * ids. Slot 3, a FrameLayout, has no entry in the id table. All four non-root slots go to the
 * parent constructor, and then the single dirty bit is set. setVariable accepts only the theme id,
 * setTheme just stores the value, and executeBindings clears the flag without updating any view.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

/**
 * Binds R.layout.parameter_single_select_reference_list_item for ThemeRadioButtonBinding. Views are found by their ids and binding_N tags.
 */
public class ParameterSingleSelectReferenceListItemBinding extends ThemeRadioButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 3 is skipped here, so that slot is not looked up by id.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.radio_button, 2);
        sViewsWithIds.put(R.id.sgvContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ParameterSingleSelectReferenceListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers slots 0 to 4, including slot 3, which has no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParameterSingleSelectReferenceListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match ThemeRadioButtonBinding's constructor: ConstraintLayout, radio
        // button, then the FrameLayouts from slots 3 and 4.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatRadioButton) bindings[2]
            , (FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is kept in mboundView0 because the parent takes no field for it. Its tag is
        // cleared once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind, so assigning it replaces the
                // all-ones starting value.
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
        // 102 selects theme. Any other id sets nothing and returns false.
        if (102 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
        // Writes the inherited theme field only. No dirty bit is set and no rebind is requested,
        // so this call refreshes no view.
        this.theme = Theme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so every change
        // notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. With no view updates after it, a bind
            // only resets the pending state.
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
