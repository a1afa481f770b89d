/*
 * Binds the ranking-parameter modal layout. Its five-slot view tree ends with a
 * toolbar_parameter_modal include in slot 4, held as a ContainedChoiceBinding. executeBindings
 * reads neither the theme nor the input variable: it clears its single flag and runs the toolbar's
 * pending bindings. Invalidation, pending checks and the lifecycle owner are passed on to the
 * toolbar.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * Binds R.layout.fragment_parameter_ranking_modal for ParameterRankingModalFragmentBinding. Views are found by their ids and binding_N tags.
 */
public class FragmentParameterRankingModalBinding extends ParameterRankingModalFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: index 0 is the root LinearLayout, and indexes 1–4 are unpacked into the
        // superclass constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include lives under the root (index 0) and lands in slot 4 as a nested binding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_parameter_modal"},
            new int[] {4},
            new int[] {R.layout.toolbar_parameter_modal});
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is located by id. Slots 1 and 2 are filled through their binding_N
        // tags.
        sViewsWithIds.put(R.id.ranking_recycler, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentParameterRankingModalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the five-element array in a single walk of the root's tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentParameterRankingModalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are registered, so onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            , (BannerMessageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (ContainedChoiceBinding) bindings[4]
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
                // 0x1 is the only flag and means "refresh everything"; it is set here and cleared
                // by executeBindings.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so it rebinds on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked first, then the toolbar's pending state.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 102 sets the theme and id 32 sets the input; every other id returns false.
        if (102 == variableId) {
            setTheme((ThemeColors) variable);
        } else if (32 == variableId) {
            setInput((Input) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.mTheme = Theme;
    }

    public void setInput(@Nullable Input Input) {
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to the toolbar as well, so its observers follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, every notification returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is taken and zeroed under the lock, but nothing in this binding reads it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the toolbar's bindings is the only view work this pass does.
        executeBindingsOn(toolbar);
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
