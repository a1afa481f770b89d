/*
 * Binds a multi-entry parameter row: the param's field title is written into titleView through
 * TextViewBindingAdapter.setText. The only variable, param (id 74), is stored by setParam, which
 * raises bit 0x2, notifies listeners and requests a rebind. executeBindings takes and clears the
 * bits under a lock. Seven child views are handed to ParamItemBinding, and those without an id
 * entry are filled from their binding tags.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds R.layout.row_param_multi_entry for ParamItemBinding. Views are found by their ids and binding_N tags.
 */
public class RowParamMultiEntryBinding extends ParamItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 2 and 6 have no id entry, so mapBindings fills them from their tags; slots 3,
        // 4, 5 and 7 are matched by id, and slot 0 is the root, for 8 slots in all.
        sViewsWithIds.put(R.id.iconView, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.subtitleView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowParamMultiEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowParamMultiEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order fixes which slot becomes which parent field; for example, slot 5 must
        // be titleView because executeBindings writes the title there.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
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
                // 0x1 is the invalidate bit and falls inside the 0x3 mask, so the title is re-read
                // on a full invalidate.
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
        // Only id 74 is accepted; its value is cast to Param, and any other id returns false.
        if (74 == variableId) {
            setParam((Param) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParam(@Nullable Param Param) {
        this.mParam = Param;
        synchronized(this) {
            // Bit 0x2 marks param.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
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
        // Mask 0x3 is invalidate (0x1) plus param (0x2); a null param sends null to the adapter,
        // so the title is cleared rather than left stale.
        if ((dirtyFlags & 0x3L) != 0) {
            // read param.paramField.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mParam != null ? mParam.getParamField().getTitle() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): param
    flag mapping end*/
    //end
}
