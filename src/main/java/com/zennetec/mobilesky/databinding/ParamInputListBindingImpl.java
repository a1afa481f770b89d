/*
 * Binds a searchable parameter list screen that includes a search toolbar layout. setTheme stores
 * the theme, sets dirty bit 0x4 and queues a rebind; executeBindings then passes the theme to the
 * included binding and, on a full rebind only, enables the button. The included binding keeps its
 * own dirty state, so invalidateAll, hasPendingBindings and setLifecycleOwner each forward to it,
 * and executeBindings ends by running its bindings.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.params.input.list.FilterInputSearchViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ParamInputListBindingImpl extends ParamListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the root in slot 0 includes toolbar_search, whose binding sits in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_search"},
            new int[] {2},
            new int[] {R.layout.toolbar_search});
        // Views located by id: search container in slot 3, select-all box 4, list 5, result text
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.param_input_search_container, 3);
        sViewsWithIds.put(R.id.selectAll, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.param_input_search_result_text_view, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ParamInputListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ParamInputListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[5]
            , (CheckBox) bindings[4]
            , (Button) bindings[1]
            , (ButtonBarBinding) bindings[2]
            );
        // Drops the tags mapBindings matched on for the two views this binding updates itself, the
        // button and the root.
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x8, which both masks in executeBindings contain, so the
                // theme and the button state are both reapplied.
                mDirtyFlags = 0x8L;
        }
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
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 104 selects the theme variable and 113 the list parameters; unknown ids return false.
        if (104 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else if (113 == variableId) {
            setListParams((FilterInputSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            // 0x4 falls inside mask 0xc only, so just the toolbar theme is reapplied, not the
            // button state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setListParams(@Nullable FilterInputSearchViewModel ListParams) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the registrations; each handler marks its bit only for fieldId 0
        // and returns true so the base class queues a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarSearchBinding((ButtonBarBinding) object, fieldId);
            case 1 :
                return onChangeListViewModel((FilterInputSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSearchBinding(ButtonBarBinding ToolbarSearchBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListViewModel(FilterInputSearchViewModel ListViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar's observers follow the same lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes made during the pass set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors theme = this.theme;

        // 0xc is theme or full rebind; after setTheme only 0x4 is set, so the theme is passed down
        // and the button block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            includedBinding.setTheme(theme);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The button is enabled unconditionally, once per full rebind.
            BindingAdapters.bindEnabled(this.button, true);
        }
        // Runs after setTheme so the toolbar applies the new theme in this same pass.
        executeBindingsOn(includedBinding);
    }
    // dirty flags: 0x1 toolbar binding, 0x2 list params, 0x4 theme, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
