/*
 * Assembles the sheet's views into an array of 11. The footer_button include lands in slot 6 as a
 * FooterButtonBinding, and every other slot goes to SignBottomSheetBinding's constructor by
 * position. The dirty-flag cycle also drives the child binding named toolbar: a full invalidate
 * and a lifecycle owner are passed down, pending work in the child makes hasPendingBindings true,
 * and executeBindings ends by running the child. setVariable accepts only id 102, the theme, which
 * is kept but never bound to a view here.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Binds R.layout.dialog_sign_bottom_sheet for SignBottomSheetBinding. Views are found by their ids and binding_N tags.
 */
public class DialogSignBottomSheetLandBinding extends SignBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Index 0 tells mapBindings that the include sits under the root. The name, slot 6 and
        // R.layout.footer_button are read together as one entry.
        sIncludes.setIncludes(0, 
            new String[] {"footer_button"},
            new int[] {6},
            new int[] {R.layout.footer_button});
        sViewsWithIds = new SparseIntArray();
        // No id maps to slot 4, so that ImageView is reachable only through its binding tag. Slot
        // 6 comes from sIncludes.
        sViewsWithIds.put(R.id.cancelIcon, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.confirmIcon, 3);
        sViewsWithIds.put(R.id.signatureView, 5);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.hintText, 8);
        sViewsWithIds.put(R.id.titleTextView, 9);
        sViewsWithIds.put(R.id.keyboard, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogSignBottomSheetLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must exceed the highest slot, which is 10 for the keyboard.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogSignBottomSheetLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.zennetec.mobilesky.ui.params.input.image.SignatureView) bindings[5]
            , (com.zennetec.mobilesky.databinding.FooterButtonBinding) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            , (android.view.View) bindings[10]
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
                mDirtyFlags = 0x1L;
        }
        // The child's flags are reset to full as well, so both bindings redo their work on the
        // next pass.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (102 == variableId) {
            // The cast throws ClassCastException when an object other than ThemeColors is passed
            // for id 102; null passes through.
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.theme = Theme;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings share one lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings, if any, after this binding's own flags are cleared.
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
