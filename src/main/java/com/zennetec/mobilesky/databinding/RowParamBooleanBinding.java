/*
 * Binds a boolean parameter row: the param's field title goes into label and the toggle is checked
 * from the param's value. Callers supply param and theme through setVariable or the typed setters;
 * each setter stores its value, ORs in its own dirty bit, notifies property listeners and requests
 * a rebind. executeBindings later swaps the bits out under a lock and writes the two views only
 * when the param bit or the invalidate bit is set and param is non-null.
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
 * Binds R.layout.row_param_boolean; its views are found by their ids.
 */
public class RowParamBooleanBinding extends BooleanParamRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must follow the parent constructor's argument order (dummy1, iconView,
        // container, label, toggle); slot 0 is the root LinearLayout, giving 6 slots.
        sViewsWithIds.put(R.id.dummy1, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.toggle, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowParamBooleanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowParamBooleanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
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
                // 0x4 is the invalidate bit, and it is inside the 0x5 mask in executeBindings, so
                // a full invalidate re-reads param even if setParam was never called.
                mDirtyFlags = 0x4L;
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
        // Id 74 goes to setParam and id 102 to setTheme; the casts throw ClassCastException on a
        // value of the wrong type, and any other id returns false.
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

    public void setParam(@Nullable com.zennetec.mobilesky.ui.params.Param Param) {
        this.param = Param;
        synchronized(this) {
            // Bit 0x1 marks param; it is ORed in so that pending theme or invalidate bits are
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            // Bit 0x2 marks theme; it lies outside the 0x5 mask, so a theme change on its own
            // rewrites neither view.
            mDirtyFlags |= 0x2L;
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
        // Mask 0x5 is param (0x1) plus invalidate (0x4); for example, after setTheme alone
        // dirtyFlags is 0x2 and 0x2 & 0x5 = 0. A null param leaves the label text and toggle state
        // as they were.
        if ((dirtyFlags & 0x5L) != 0 && param != null) {
            label.setText(param.getParamField().getTitle());
            // The toggle is on only when the value is a BooleanParamValue whose isTrue() holds; a
            // value of any other type, or a null value, fails instanceof and turns it off.
            toggle.setChecked(param.getParamValue() instanceof com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue
                    && ((com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue) param.getParamValue()).isTrue());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): theme
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
