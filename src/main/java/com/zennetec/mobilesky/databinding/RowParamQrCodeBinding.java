/*
 * Binds a QR-code parameter row: the param's toString() fills the input EditText and its field
 * title fills hintView. setVariable routes param (74) and theme (102), and mode is set only
 * through setMode. Each setter stores its value and raises its own dirty bit; the param and theme
 * setters also notify listeners before requesting a rebind. executeBindings swaps the bits out
 * under a lock and writes the views when the param or invalidate bit is set and param is non-null.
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
 * Binds R.layout.row_param_qr_code; its views are found by their ids.
 */
public class RowParamQrCodeBinding extends QrRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must match the parent constructor's order (input, hintView, iconView,
        // deleteView, toggle); slot 0 is the root LinearLayout, giving 6 slots.
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.hintView, 2);
        sViewsWithIds.put(R.id.iconView, 3);
        sViewsWithIds.put(R.id.deleteView, 4);
        sViewsWithIds.put(R.id.toggle, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowParamQrCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowParamQrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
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
                // 0x8 is the invalidate bit, above the three variable bits 0x1, 0x2 and 0x4.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 74 goes to setParam and id 102 to setTheme; a wrong-type value throws
        // ClassCastException from the cast, and other ids return false.
        if (74 == variableId) {
            setParam((com.zennetec.mobilesky.ui.params.Param) variable);
        }
        else if (102 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMode(@Nullable com.zennetec.mobilesky.ui.params.ParamsAdapter.ParamLayoutMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            // Bit 0x1 marks mode; it is outside the 0xa mask, so setMode on its own writes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setParam(@Nullable com.zennetec.mobilesky.ui.params.Param Param) {
        this.mParam = Param;
        synchronized(this) {
            // Bit 0x2 marks param and is one half of the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x4 marks theme; like mode it is outside the 0xa mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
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
        // 0xa is param (0x2) plus invalidate (0x8). Example: after setTheme alone dirtyFlags is
        // 0x4 and 0x4 & 0xa = 0, so nothing is written; a null param also leaves both views as
        // they were.
        if ((dirtyFlags & 0xaL) != 0 && mParam != null) {
            // The text is replaced only when it differs from the param's string, because setText
            // on an EditText resets the selection and fires its text watchers even when the
            // content is the same.
            if (!String.valueOf(input.getText()).equals(mParam.toString())) input.setText(mParam.toString());
            hintView.setText(mParam.getParamField().getTitle());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): param
        flag 2 (0x4L): theme
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
