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
 * Binds R.layout.view_bottom_sheet_action_cell for ActionButtonBinding; the root view is the text view.
 */
public class ViewBottomSheetActionCellBinding extends ActionButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewBottomSheetActionCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewBottomSheetActionCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        if (102 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        } else if (12 == variableId) {
            setActionButton((com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.mTheme = Theme;
    }

    public void setActionButton(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel ActionButton) {
        this.mActionButton = ActionButton;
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
