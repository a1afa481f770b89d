/*
 * Binds a filter reference list layout whose own views take no bound values. The layout includes a
 * toolbar binding, and each call that affects pending work is passed on to it: invalidation,
 * pending checks, the lifecycle owner and execution. A single dirty bit stands for a full rebind.
 * With no observed fields, onFieldChange never reports a change.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zennetec.mobilesky.ui.params.input.list.FilterInputSearchViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds R.layout.fragment_filter_reference_list for ParamListBinding. Views are found by their ids and binding_N tags.
 */
public class ParameterFilterReferenceBinding extends ParamListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. Slot 0 is the root, the included toolbar_search layout lands in slot 6, the
        // recycler view comes from the id table, and the rest come from binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_search"},
            new int[] {6},
            new int[] {R.layout.toolbar_search});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has an id but no binding tag, so mapBindings places it in slot 3 only
        // through this table.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ParameterFilterReferenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ParameterFilterReferenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (CheckBox) bindings[4]
            , (Button) bindings[5]
            , (ButtonBarBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used while mapping. setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; no variable has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        // Marks the included toolbar dirty too, so one full rebind refreshes both layouts.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding counts as pending here as well.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles variable ids 102 and 113. Any other id returns false, telling the caller this
        // layout does not use it.
        if (102 == variableId) {
            setTheme((ThemeColors) variable);
        } else if (113 == variableId) {
            setListParams((FilterInputSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
        // Stores the theme only. No dirty bit, property notification or rebind follows.
        this.theme = Theme;
    }

    public void setListParams(@Nullable FilterInputSearchViewModel ListParams) {
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so its LiveData observers follow the same
        // lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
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
            // Snapshots and clears the bits under the lock, so bits set during the pass survive to
            // the next one.
            mDirtyFlags = 0;
        }
        // The pass only runs the included binding's pending work, since this layout binds nothing
        // of its own.
        executeBindingsOn(includedBinding);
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
