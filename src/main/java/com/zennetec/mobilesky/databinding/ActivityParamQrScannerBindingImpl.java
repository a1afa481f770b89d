/*
 * Fills the scanner binding from its layout and keeps the included toolbar binding in step with
 * it. mapBindings returns five entries: ids fill slots 1, 2 and 4, the include table puts a
 * ToolbarSimpleBinding in slot 3, and slot 0 is the root. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the toolbar binding, so callers can treat
 * the pair as one. The view model and theme setters only store their values.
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
 * Binds R.layout.activity_param_qr_scanner; its views are found by their ids and the toolbar_simple include by its layout.
 */
public class ActivityParamQrScannerBindingImpl extends ActivityParamQrScannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the binding count. setIncludes(0, …) places the include under the root
        // and stores its binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {3},
            new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barcodeView, 1);
        sViewsWithIds.put(R.id.submitButton, 2);
        // Slot 3 is left out because the include table fills it.
        sViewsWithIds.put(R.id.valueText, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityParamQrScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityParamQrScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] holds a ToolbarSimpleBinding rather than a View, which is why mapBindings
        // returns Object[].
        super(bindingComponent, root, 0
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (ToolbarSimpleBinding) bindings[3]
            , (android.widget.EditText) bindings[4]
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
        // The superclass constructor has already set toolbarLayout, so it is non-null when the
        // constructor calls this. Invalidating it too makes the next pass rebind the toolbar.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind counts as pending here, even when this binding's own flag is
        // clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 113 is accepted. The theme has no id here, so it must be set through
        // setThemeViewModel.
        if (113 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.qrcode.ParamQRCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.qrcode.ParamQRCodeViewModel ViewModel) {
        // Stored without a dirty bit or rebind, and the pass below reads no variable.
        this.mViewModel = ViewModel;
    }

    public void setThemeViewModel(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors ThemeViewModel) {
        this.mThemeViewModel = ThemeViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's bindings use the same owner as this one.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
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
        // Runs the toolbar's pending bindings inside this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(toolbarLayout);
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
