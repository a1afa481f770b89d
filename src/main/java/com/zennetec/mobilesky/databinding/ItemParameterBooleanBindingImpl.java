/*
 * Binds the boolean parameter row, which shows either a primary or a secondary check box depending
 * on whether the input's render type is TOGGLE. Three variables arrive through setVariable or
 * their setters: input (bit 0x1) drives both labels and which box is visible, checked (bit 0x2)
 * drives both boxes' checked state, and the parameter view model is only stored. executeBindings
 * reads and clears the flags under the lock, computes values for the raised bits, then applies
 * them, so one variable's change touches only the views that depend on it.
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
 * Binds R.layout.item_parameter_boolean; its views are found by their ids.
 */
public class ItemParameterBooleanBindingImpl extends ItemParameterBooleanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold the two check boxes, which the constructor passes to the superclass
        // in that order.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.secondaryCheckbox, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemParameterBooleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two check boxes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemParameterBooleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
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
                // 0x4 is the bit tied to no variable. executeBindings tests 0x5 and 0x6, and both
                // masks contain it, so a full invalidation refreshes labels, visibility and
                // checked state.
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
        // Ids 32, 14 and 76 route to setInput, setChecked and setParameterViewModel; any other id
        // returns false.
        if (32 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        } else if (14 == variableId) {
            // The cast expects a Boolean or null; a null value later unboxes to false.
            setChecked((Boolean) variable);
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
            // Bit 0x1 marks the input dirty; only the label and visibility block depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x2 marks the checked value dirty; only the setChecked calls depend on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setParameterViewModel(@Nullable com.zennetec.mobilesky.parameter.ParameterView ParameterViewModel) {
        // Only the reference is stored: no bit is raised and executeBindings reads nothing from
        // it, so setting it schedules no rebind.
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
        java.lang.String inputLabel = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes inputAttributes = null;
        boolean inputAttributesRenderTypeToggle = false;
        boolean safeUnboxChecked = false;
        // The variables are read after the flags are cleared, so a setter running afterwards
        // raises its bit again for the next pass.
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = mInput;
        java.lang.Boolean checked = mChecked;

        // 0x5 covers input plus the full-invalidation bit. For example, setInput alone gives 0x1 &
        // 0x5 = 0x1, so label and render type are recomputed, while setChecked alone gives 0x2 &
        // 0x5 = 0 and skips them.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null input, both the label and the attributes stay null.
                if (input != null) {
                    // read input.label
                    inputLabel = input.getLabel();
                    // read input.attributes
                    inputAttributes = input.getAttributes();
                }
                // read input.attributes.renderType == RenderType.TOGGLE
                inputAttributesRenderTypeToggle = (inputAttributes != null ? inputAttributes.getRenderType() : null) == com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType.TOGGLE;
        }
        // safeUnbox turns a null checked value into false, so both boxes stay unchecked until a
        // value is set.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(checked)
                safeUnboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, inputLabel);
            // The two boxes are exclusive: a TOGGLE render type hides the primary box and shows
            // the secondary, while a null input or any other render type does the reverse.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.checkbox, !inputAttributesRenderTypeToggle);
            // Both boxes get the same label, so whichever one is visible shows it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryCheckbox, inputLabel);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.secondaryCheckbox, inputAttributesRenderTypeToggle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, safeUnboxChecked);
            // Both boxes share the checked state, keeping the hidden one in step with the visible
            // one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondaryCheckbox, safeUnboxChecked);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
