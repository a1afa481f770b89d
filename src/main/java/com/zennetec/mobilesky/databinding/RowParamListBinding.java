/*
 * Binds a list parameter row: the param's field title goes to titleView, its toString() to
 * subtitleView, and its loading state drives the progressBar's visibility through
 * BindingAdapters.bindVisible. setParam stores the param, sets bit 0x2 and requests a rebind
 * without notifying property listeners. executeBindings swaps the bits out under a lock and writes
 * the views only when that bit is set and param is non-null.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.requestor.R;

/**
 * Binds R.layout.row_param_list for ListParamRowBinding. Views are found by their ids and binding_N tags.
 */
public class RowParamListBinding extends ListParamRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The entries start at slot 2 because slot 0 is the root and slot 1 has no id entry, so it
        // is filled from its binding tag; the 9 slots passed to mapBindings cover 0 to 8.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.subtitleView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowParamListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowParamListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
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
                // 0x3 raises both the invalidate bit and the param bit, so the 0x2 test in
                // executeBindings passes after a full invalidate.
                mDirtyFlags = 0x3L;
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
        // Only id 74 is handled; its value is cast to Param, and any other id returns false.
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
            // Bit 0x2 marks param; no notifyPropertyChanged call follows, only the rebind request.
            mDirtyFlags |= 0x2L;
        }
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
        // Example: after invalidateAll, dirtyFlags is 0x3 and 0x3 & 0x2 = 0x2, so with a non-null
        // param all three views are updated; a pass with only bit 0x1 set skips them.
        if ((dirtyFlags & 0x2L) != 0 && mParam != null) {
            titleView.setText(mParam.getParamField().getTitle());
            subtitleView.setText(mParam.toString());
            // The spinner shows only while the param is loading.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(progressBar, mParam.isLoading());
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
