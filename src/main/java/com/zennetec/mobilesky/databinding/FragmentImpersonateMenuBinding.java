/*
 * Keeps two buttons of a linear layout in step with a view model's impersonation state: the
 * impersonate button is passed true when that state is false or unknown, and the stop button when
 * it is true. Setters and observed LiveData changes raise bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock, and updates
 * both buttons only when a bit in 0xd is set. The LiveData is observed through local field slot 0,
 * which executeBindings re-registers on every pass that reads the view model.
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
 * Binds R.layout.fragment_impersonate_menu: the impersonate button shows while the user impersonates no one, the stop
 * button while the user impersonates (viewModel.isImpersonating()).
 */
public class FragmentImpersonateMenuBinding extends ImpersonateMenuBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No id map: all three views are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentImpersonateMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root layout, 1 the impersonate button and 2 the stop button,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentImpersonateMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used in executeBindings for the isImpersonating LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.impersonateButton.setTag(null);
        this.stopButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Setting only 0x8 is enough: it lies in the 0xd mask, so the next pass reads the view model
     * and sets both buttons.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit waits for executeBindings to clear it.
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
        // Variable ids 104 and 113 select theme colors and view model; any other id returns false,
        // and a value of the wrong type fails its cast with a ClassCastException.
        if (104 == variableId) {
            setThemeColors((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else if (113 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.dynamic_menu.impersonate.StopImpersonationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.dynamic_menu.impersonate.StopImpersonationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x4 makes the next pass re-read isImpersonating() from the new model and move the
        // LiveData registration to it.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    /**
     * Stores the colors and requests a rebind but raises no dirty bit, so on its own it leads
     * executeBindings to update no view, since 0x2 is outside the 0xd mask.
     */
    public void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        notifyPropertyChanged(104);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; no other slot exists.
                return onChangeViewModelIsImpersonating((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsImpersonating(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsImpersonating, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; any other field id is ignored and
        // returns false.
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
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change arriving during this pass
            // sets fresh bits and is bound on a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsImpersonatingGetValue = false;
        java.lang.Boolean viewModelIsImpersonatingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsImpersonating = null;
        com.zennetec.mobilesky.ui.dynamic_menu.impersonate.StopImpersonationViewModel viewModel = mViewModel;

        // Example: after setViewModel alone dirtyFlags is 0x4, and 0x4 & 0xd is nonzero, so this
        // block runs; after setThemeColors alone 0x2 & 0xd is 0 and it is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isImpersonating()
                    viewModelIsImpersonating = viewModel.isImpersonating();
                }
                // Registering null (no view model) drops any earlier observation; a new LiveData
                // replaces the old one in slot 0.
                updateLiveDataRegistration(0, viewModelIsImpersonating);


                if (viewModelIsImpersonating != null) {
                    // read viewModel.isImpersonating().getValue()
                    viewModelIsImpersonatingGetValue = viewModelIsImpersonating.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isImpersonating().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsImpersonatingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsImpersonatingGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.impersonateButton, !androidxDatabindingViewDataBindingSafeUnboxViewModelIsImpersonatingGetValue);
            // The two buttons get opposite flags: with no view model, no LiveData or a null value,
            // safeUnbox yields false, so the impersonate button is passed true and the stop button
            // false.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.stopButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsImpersonatingGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isImpersonating()
        flag 1 (0x2L): themeColors
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
