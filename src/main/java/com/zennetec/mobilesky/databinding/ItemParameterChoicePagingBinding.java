/*
 * Shows an Input's label in the header of a choice section whose row also holds four
 * RecyclerViews. The constructor maps six views, hands the root layout and the recyclers to the
 * superclass, and starts with a full rebind. Each setter stores its value in an inherited field,
 * sets its own dirty bit and requests a rebind. executeBindings updates only the header text, and
 * only when the input changed or a full rebind is pending.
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
 * Binds R.layout.item_parameter_choice_paging; its views are found by their ids.
 */
public class ItemParameterChoicePagingBinding extends ParameterChoicePagingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choice_list, 1);
        sViewsWithIds.put(R.id.paging_list, 2);
        sViewsWithIds.put(R.id.choice_recycler, 3);
        // Slots 1 to 4 are found by view id, while slots 0 and 5 are found through binding tags.
        sViewsWithIds.put(R.id.gridview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemParameterChoicePagingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5: the root, four recyclers and the header TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemParameterChoicePagingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes to the superclass and is also kept below as mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-rebind bit is 0x8, the highest of the four bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 32 is routed here. Parameter and choice are set only through setParameter and
        // setChoice, and neither of those sends a property change.
        if (32 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParameter(@Nullable com.zennetec.mobilesky.parameter.ParameterView Parameter) {
        this.parameter = Parameter;
        synchronized(this) {
            // Bit 0x1 lies outside the 0xa mask, so a rebind caused only by this setter changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setChoice(@Nullable com.zennetec.mobilesky.parameter.input.choice.ChoiceSelectionListener Choice) {
        this.choiceParameter = Choice;
        synchronized(this) {
            // Like the parameter bit, 0x4 triggers a rebind pass that updates nothing.
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xa is 0x2 (input) plus 0x8 (full rebind). For example, flags 0x5 from setParameter and
        // setChoice skip the label.
        if ((dirtyFlags & 0xaL) != 0) {
            // read input.label
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, input != null ? input.getLabel() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parameter
        flag 1 (0x2L): input
        flag 2 (0x4L): choice
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
