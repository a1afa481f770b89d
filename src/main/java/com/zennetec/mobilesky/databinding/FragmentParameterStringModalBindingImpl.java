/*
 * Concrete binding for the string-parameter modal. It maps a three-slot view tree: the root, the
 * toolbar_simple include in slot 1 and the edit text in slot 2. setInput and setMaxLength store
 * their value, notify the property id and request a rebind. executeBindings writes nothing to the
 * views itself and only runs the included toolbar's bindings.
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
 * Binds R.layout.fragment_parameter_string_modal; the toolbar_simple include sits under the root.
 */
public class FragmentParameterStringModalBindingImpl extends FragmentParameterStringModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: index 0 is the root LinearLayout, 1 is the toolbar include and 2 is the
        // edit text.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the root and is stored in slot 1 as a nested
        // ToolbarSimpleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {1},
            new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        // The edit text is located by its id and placed in slot 2.
        sViewsWithIds.put(R.id.editText, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentParameterStringModalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the three-element array in one walk of the root's tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentParameterStringModalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are registered, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ToolbarSimpleBinding) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was found through its tag; the tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single full-refresh flag that the constructor and any explicit
                // invalidation set.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated as well so it redraws in the same pass.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flag first, then the toolbar; either one makes the binding count as pending.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 routes to setMaxLength and 32 to setInput, with unchecked casts. Any other id returns
        // false.
        if (60 == variableId) {
            setMaxLength((java.lang.Integer) variable);
        }
        else if (32 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is also handed to the toolbar so its observers share this binding's lifecycle.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    public void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        this.mInput = Input;
        // Observers of property 32 are told about the change before the rebind is scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setMaxLength(@Nullable java.lang.Integer MaxLength) {
        this.mMaxLength = MaxLength;
        // Property 60 is notified in the same way for the max length.
        notifyPropertyChanged(60);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock; this pass does not test them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run here. This is the only view work in the pass.
        executeBindingsOn(toolbarInclude);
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
