/*
 * Maps the duration-picker layout's eleven id'd views and its LinearLayout root into the view
 * fields of DurationPickerBinding. The constructor collects all twelve views with mapBindings,
 * passes eleven of them to the superclass in the order its constructor takes them, and keeps the
 * root itself. setVariable routes variable id 104 to setThemeColors. That setter and setEnabled
 * only store their value in the inherited field, and executeBindings only clears the dirty flags,
 * so neither value reaches a view through this class.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Binds R.layout.fragment_duration_picker for DurationPickerBinding. Views are found by their ids.
 */
public class FragmentDurationPickerBinding extends DurationPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_layout, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.day_picker, 5);
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.duration_picker_layout, 7);
        sViewsWithIds.put(R.id.header_selected_duration, 8);
        sViewsWithIds.put(R.id.headerTitle, 9);
        sViewsWithIds.put(R.id.hour_picker, 10);
        // The ids get indices 1 to 11 in this order, and the casts in the constructor rely on it.
        // For example, index 5 must be a NumberPicker and index 8 a TextView from the SDK views
        // package, or construction throws ClassCastException.
        sViewsWithIds.put(R.id.minute_picker, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDurationPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root at index 0 plus the eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDurationPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.NumberPicker) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            , (android.widget.NumberPicker) bindings[10]
            , (android.widget.NumberPicker) bindings[11]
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
                // Only bit 0x1 exists, so this is a full invalidation; during construction it
                // replaces the all-ones start value of the field.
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
        // Only id 104 is accepted. The enabled flag cannot be set through this method, only by
        // calling setEnabled directly. A null value for id 104 is passed on as null.
        if (104 == variableId) {
            setThemeColors((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnabled(boolean Enabled) {
        // Stores the flag without marking anything dirty or requesting a rebind.
        this.enabled = Enabled;
    }

    public void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors ThemeColors) {
        // Like setEnabled, this only assigns the field; no rebind is scheduled.
        this.themeColors = ThemeColors;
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
            // The flags are read and cleared together under the lock, so a flag set by another
            // thread lands either in this pass or in the next.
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
