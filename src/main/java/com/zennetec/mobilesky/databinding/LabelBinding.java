/*
 * Binds one string to a single TextView that is also the root view. The view is hidden when the
 * string is null or empty. Dirty bits are 0x1 for the text and 0x2 for invalidateAll.
 * executeBindings sets both the visibility and the text whenever either bit is set.
 */
package com.zennetec.mobilesky.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import com.zennetec.requestor.R;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.sdk.mam.ui.views.TextView;

public class LabelBinding extends StringValueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public LabelBinding(DataBindingComponent bindingComponent, View root) {
        // 1 slot, because the root TextView is the only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed twice, once as the TextView and once as a plain View, so both parent
        // fields refer to the root.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
            , (android.view.View) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask of executeBindings, so a full invalidate rebinds the
            // text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 66 is the text variable. Any other id returns false.
        if (66 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean textNotEmpty = false;
        String text = mText;
        // 0x3 covers the text bit and invalidateAll.
        long textFlags = dirtyFlags & 0x3L;

        if (textFlags != 0) {
            // read !(TextUtils.isEmpty(text))
            textNotEmpty = !TextUtils.isEmpty(text);
        }
        if (textFlags != 0) {
            // The text is written even when the view is hidden, so it matches mText once it
            // becomes visible.
            BindingAdapters.bindVisible(this.textView, textNotEmpty);
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
