/*
 * Shows a titled text field driven by one TextFieldParams object. setParams stores the object,
 * sets dirty bit 0x2 and requests a rebind. executeBindings then copies the default value and hint
 * into textField and the title into the untitled TextView at slot 1, and hides that view when the
 * title is null or empty. setVariable accepts no id, so the params reach the binding only through
 * setParams.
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
 * Binds R.layout.dialog_modal_text_field; its views are found by their ids.
 */
public class DialogModalTextFieldBinding extends ModalTextFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the EditText has an id. Slot 1, the title TextView, has no entry here, so
        // mapBindings can reach it only through its binding tag.
        sViewsWithIds.put(R.id.textField, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogModalTextFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogModalTextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0. setParams adds 0x2 on top, and the 0x3 mask in executeBindings
                // accepts either bit.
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
        variableSet = false;
            return variableSet;
    }

    public void setParams(@Nullable com.zennetec.mobilesky.ui.documents.ModalTextFieldFragment.TextFieldParams Params) {
        // mParams is written before the flag is set, so executeBindings reads the new object when
        // it runs.
        this.mParams = Params;
        synchronized(this) {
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
        // Mask 0x3 covers both the bit set by invalidateAll and the params bit. With null params
        // the field keeps whatever text and hint it had, because both calls are skipped.
        if ((dirtyFlags & 0x3L) != 0 && mParams != null) {
            this.textField.setText(mParams.defaultValue);
            this.textField.setHint(mParams.hint);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a title of "Amount" sets that text and passes true to bindVisible; a title
            // of "" or null params passes false.
            java.lang.String paramsTitle = mParams != null ? mParams.title : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, paramsTitle);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mboundView1, paramsTitle != null && !paramsTitle.isEmpty());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): params
    flag mapping end*/
    //end
}
