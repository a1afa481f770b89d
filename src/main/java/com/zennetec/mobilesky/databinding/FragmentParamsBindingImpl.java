/*
 * Drives the add button's enabled state from the params view model: the button is enabled only
 * while paramsViewModel.loading is true and isReady() also returns true. Setting the model, or a
 * change to its loading observable, marks dirty bits. executeBindings then re-registers the
 * loading observable in slot 0, branches on its value through the local bits 0x10 and 0x20, and
 * calls isReady only on the true branch. The toolbar include receives invalidation, pending checks
 * and the lifecycle owner, and its bindings run last.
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
 * Binds R.layout.fragment_params; its views are found by their ids and its includes by their layouts.
 */
public class FragmentParamsBindingImpl extends FragmentParamsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root LinearLayout at 0, then the button, the toolbar include, the
        // recycler and the frame.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar_simple include under the root is held in slot 2 as a nested binding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {2},
            new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        // The remaining views are found by id and placed in slots 1, 3 and 4.
        sViewsWithIds.put(R.id.addButton, 1);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentParamsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentParamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used: slot 0, for paramsViewModel.loading.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (ToolbarSimpleBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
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
                // Bit 0x8 is the catch-all "null" flag and lies inside the 0xb mask, so the first
                // pass computes the button state.
                mDirtyFlags = 0x8L;
        }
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
        // Own flags first, then the toolbar; either one makes this binding pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 102 is recognised here; every other id returns false.
        if (102 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParamsViewModel(@Nullable com.zennetec.mobilesky.ui.params.ParamsActivityViewModel ParamsViewModel) {
        this.mParamsViewModel = ParamsViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0xb, so a new model re-registers its loading observable and
            // recomputes the button state.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.mTheme = Theme;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loading observable registered in executeBindings.
                return onChangeParamsViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParamsViewModelLoading(androidx.databinding.ObservableBoolean ParamsViewModelLoading, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1; other field ids return false.
        if (fieldId == com.zennetec.requestor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so later changes set fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean paramsViewModelLoading = null;
        boolean paramsViewModelLoadingGet = false;
        boolean paramsViewModelReady = false;
        boolean paramsViewModelLoadingParamsViewModelReadyBooleanFalse = false;
        com.zennetec.mobilesky.ui.params.ParamsActivityViewModel paramsViewModel = mParamsViewModel;

        // 0xb combines loading (0x1), paramsViewModel (0x2) and the full refresh (0x8).
        if ((dirtyFlags & 0xbL) != 0) {

                if (paramsViewModel != null) {
                    // read paramsViewModel.loading
                    paramsViewModelLoading = paramsViewModel.loading;
                }
                // Slot 0 is re-pointed at the current model's loading observable, even when that
                // is null, so later notifications follow the model set now.
                updateRegistration(0, paramsViewModelLoading);

                if (paramsViewModelLoading != null) {
                    // read paramsViewModel.loading.get()
                    paramsViewModelLoadingGet = paramsViewModelLoading.get();
                }
            // Records the branch taken in the local copy only: 0x20 when loading is true, 0x10
            // otherwise.
            if((dirtyFlags & 0xbL) != 0) {
                if(paramsViewModelLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

                // isReady is called only when loading is true. For example, loading false leaves
                // ready false without any call, and loading true with isReady false also gives a
                // disabled button.
                if (paramsViewModel != null) {
                    // read paramsViewModel.ready
                    paramsViewModelReady = paramsViewModel.isReady();
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {

                // read paramsViewModel.loading.get() ? paramsViewModel.ready : false
                paramsViewModelLoadingParamsViewModelReadyBooleanFalse = ((paramsViewModelLoadingGet) ? (paramsViewModelReady) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            this.addButton.setEnabled(paramsViewModelLoadingParamsViewModelReadyBooleanFalse);
        }
        // The toolbar's bindings run after the button is updated.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paramsViewModel.loading
        flag 1 (0x2L): paramsViewModel
        flag 2 (0x4L): theme
        flag 3 (0x8L): null
        flag 4 (0x10L): paramsViewModel.loading.get() ? paramsViewModel.ready : false
        flag 5 (0x20L): paramsViewModel.loading.get() ? paramsViewModel.ready : false
    flag mapping end*/
    //end
}
