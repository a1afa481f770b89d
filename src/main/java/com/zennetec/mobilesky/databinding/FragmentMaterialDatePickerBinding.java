/*
 * Maps a date picker layout's root and seven id-tagged views into the MaterialDatePickerBinding
 * fields. It keeps two of its buttons' enabled state in step with the nullable Boolean variables
 * selectionActive and applyEnabled. Each typed setter raises its own dirty bit and requests a
 * rebind, and executeBindings then updates just the button whose bit, or the 0x4 invalidate bit,
 * is set. Nothing is observed, so only these setters or invalidateAll lead to a change.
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
 * Binds R.layout.fragment_material_date_picker; its views are found by their ids.
 */
public class FragmentMaterialDatePickerBinding extends MaterialDatePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the bindings index the constructor casts, from 1 to 7; index 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_view, 1);
        sViewsWithIds.put(R.id.headerTitle, 2);
        sViewsWithIds.put(R.id.applyButton, 3);
        sViewsWithIds.put(R.id.anyDateButton, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
        sViewsWithIds.put(R.id.header_year, 6);
        sViewsWithIds.put(R.id.header_selected_date, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMaterialDatePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMaterialDatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding observes no LiveData or observable object.
        super(bindingComponent, root, 0
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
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
                // Bit 0x4 falls in both the 0x5 and 0x6 masks, so the next pass sets both buttons.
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
        // Only id 104 is accepted; selectionActive and applyEnabled can be set only through their
        // typed setters, and any other id returns false.
        if (104 == variableId) {
            setThemeColors((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the colors: no dirty bit and no rebind request, so no view changes here.
     */
    public void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
    }

    public void setSelectionActive(@Nullable Boolean SelectionActive) {
        this.mSelectionActive = SelectionActive;
        synchronized(this) {
            // Bit 0x1 drives the any-date button's enabled state.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setApplyEnabled(@Nullable Boolean ApplyEnabled) {
        this.mApplyEnabled = ApplyEnabled;
        synchronized(this) {
            // Bit 0x2 drives the apply button's enabled state.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields, so no field change is ever handled.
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
        // Both variables are read up front; each is unboxed below only when its bit or the
        // invalidate bit is set.
        java.lang.Boolean selectionActive = mSelectionActive;
        java.lang.Boolean applyEnabled = mApplyEnabled;
        boolean safeUnboxSelectionActive = false;
        boolean safeUnboxApplyEnabled = false;
        // Example: after setApplyEnabled alone dirtyFlags is 0x2, so 0x2 & 0x5 is 0 and the
        // any-date button is left alone, while 0x2 & 0x6 is nonzero and the apply button is
        // updated.
        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(selectionActive)
                safeUnboxSelectionActive = androidx.databinding.ViewDataBinding.safeUnbox(selectionActive);
        }
        // A null Boolean unboxes to false, so an unset applyEnabled leaves the apply button
        // disabled.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(applyEnabled)
                safeUnboxApplyEnabled = androidx.databinding.ViewDataBinding.safeUnbox(applyEnabled);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1
            this.anyDateButton.setEnabled(safeUnboxSelectionActive);
        }
        // Buttons are set after both values are read, each under the same mask as its read.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            this.applyButton.setEnabled(safeUnboxApplyEnabled);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectionActive
        flag 1 (0x2L): applyEnabled
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
