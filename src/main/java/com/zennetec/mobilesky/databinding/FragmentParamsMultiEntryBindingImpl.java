/*
 * Binds the multi-entry parameters layout. It maps a fifteen-slot view tree, with two
 * footer_button includes held as nested bindings in slots 11 and 12, and passes slots 1–14 to the
 * superclass constructor. The three variables (params listener, theme and params) are only stored;
 * executeBindings reads none of them and just runs the two footer bindings. Both footer bindings
 * receive invalidation, pending checks and the lifecycle owner.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.ParamsAdapter.ParamLayoutMode;
import com.zennetec.mobilesky.ui.params.ParamViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds R.layout.fragment_params_multi_entry for FragmentParamsMultiEntryBinding. Views are found by their ids and binding_N tags.
 */
public class FragmentParamsMultiEntryBindingImpl extends FragmentParamsMultiEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: index 0 is the root LinearLayout and 1–14 are unpacked into the
        // superclass constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The same footer_button layout is included twice under the root, producing two separate
        // nested bindings in slots 11 and 12.
        sIncludes.setIncludes(0, 
            new String[] {"footer_button", "footer_button"},
            new int[] {11, 12},
            new int[] {R.layout.footer_button, R.layout.footer_button});
        // Views found by id fill slots 2, 4, 7, 8, 9, 10, 13 and 14. The other non-root slots (1,
        // 3, 5 and 6) are filled through their binding_N tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.statusIcon, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.recyclerList, 10);
        sViewsWithIds.put(R.id.messageText, 13);
        sViewsWithIds.put(R.id.qrScannerFragmentContainer, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentParamsMultiEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the fifteen-element array in one walk of the root's tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentParamsMultiEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are registered, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (BannerMessageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (FooterButtonBinding) bindings[11]
            , (FooterButtonBinding) bindings[12]
            , (TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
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
                // 0x1 is the only flag and means "refresh everything".
                mDirtyFlags = 0x1L;
        }
        // Both footer bindings are invalidated so they redraw in the same pass.
        firstContainedBinding.invalidateAll();
        secondContainedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's flag is set or if either footer binding still has work.
        if (firstContainedBinding.hasPendingBindings()) {
            return true;
        }
        if (secondContainedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 88 routes to setParamsListener (a ParamLayoutMode), 102 to setTheme and 113 to
        // setParams. Other ids return false.
        if (88 == variableId) {
            setParamsListener((ParamLayoutMode) variable);
        } else if (102 == variableId) {
            setTheme((ThemeColors) variable);
        } else if (113 == variableId) {
            setParams((ParamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParamsListener(@Nullable ParamLayoutMode ParamsListener) {
        // Only stores the value. No dirty bit is set and no rebind is requested, as with the next
        // two setters.
        this.paramsListener = ParamsListener;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
    }

    public void setParams(@Nullable ParamViewModel Params) {
        this.params = Params;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to both footer bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        firstContainedBinding.setLifecycleOwner(lifecycleOwner);
        secondContainedBinding.setLifecycleOwner(lifecycleOwner);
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
        // The flag is taken and zeroed under the lock, but nothing in this pass reads it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The first footer binding runs before the second. These two calls are the only view work
        // in the pass.
        executeBindingsOn(firstContainedBinding);
        executeBindingsOn(secondContainedBinding);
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
