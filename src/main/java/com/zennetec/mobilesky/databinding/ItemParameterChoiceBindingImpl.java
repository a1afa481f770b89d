/*
 * Shows an Input's label in a parameter choice row and makes the whole row clickable. The
 * constructor maps three views, attaches a click listener and schedules a full rebind. setInput
 * marks the input dirty, and executeBindings later copies input.label into the label TextView. A
 * click hands the current input to the ParameterView held in mParameterViewModel, and both values
 * are read at the moment of the click.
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
 * Binds R.layout.item_parameter_choice; its views are found by their ids.
 */
public class ItemParameterChoiceBindingImpl extends ItemParameterChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is located by its view id, while slots 0 and 2 come from binding tags in the
        // layout.
        sViewsWithIds.put(R.id.valueEditText, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemParameterChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2, for the root layout, the id-mapped view and the label view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemParameterChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Both fields are read when the click happens, so values set later take effect without a
        // rebind. With no view model the click does nothing.
        this.mboundView0.setOnClickListener(v -> { if (mParameterViewModel != null) mParameterViewModel.showInput(mInput); });
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single full-rebind bit, which the
                // 0x3 mask in executeBindings matches.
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
        // An id other than 32 or 76 leaves variableSet false, and a value of the wrong type fails
        // at the cast.
        if (32 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        } else if (76 == variableId) {
            setParameterViewModel((com.zennetec.mobilesky.parameter.ParameterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setParameterViewModel(@Nullable com.zennetec.mobilesky.parameter.ParameterView ParameterViewModel) {
        // Only stores the reference, with no dirty bit and no rebind, because only the click
        // listener uses this value.
        this.mParameterViewModel = ParameterViewModel;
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
        // Mask 0x3 covers the full-rebind bit and the input bit. For example, setInput alone gives
        // 0x2 and still refreshes the label. A null input passes a null label to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            // read input.label
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mInput != null ? mInput.getLabel() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): input
    flag mapping end*/
    //end
}
