/*
 * Holds the legend row layout: a root LinearLayout, the color indicator image passed up to
 * AbstractColorLabelBinding, and a label TextView. setColor and setLabel store a value in the base
 * fields color and labelText, set one dirty bit each under the instance lock, and request a
 * rebind. executeBindings later takes and clears the bits and pushes only the changed values into
 * the views. Bit 0x1 marks everything stale; the constructor sets it through invalidateAll, so the
 * first pass writes both the background and the text.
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
 * Binds R.layout.debug_drawer_transaction_detail_legend_layout for AbstractColorLabelBinding. Views are found by their ids and binding_N tags.
 */
public class DebugDrawerTransactionDetailLegendLayoutBinding extends AbstractColorLabelBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is found by resource id; each one is located through its binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DebugDrawerTransactionDetailLegendLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the root, 1 the color indicator and 2 the label text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DebugDrawerTransactionDetailLegendLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, so onFieldChange is never given a local field to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate the views are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.colorIndicator.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Setting the root tag lets the root view be traced back to this binding; the call that
        // follows marks all values stale for the first pass.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because setters may write it while executeBindings reads
        // and clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter call until the next executeBindings resets the flags to zero.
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
        // Only variable id 56 is routed, to setLabel; any other id returns false so the caller
        // knows the value was not taken. A non-null value that is not a String fails the cast.
        if (56 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not reachable through setVariable; it only sets bit 0x2 and requests a rebind, so the next
     * pass redraws the indicator background.
     */
    public void setColor(int Color) {
        this.color = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Sets bit 0x4, then reports the change under id 56 before asking for a rebind.
     */
    public void setLabel(@Nullable java.lang.String Label) {
        this.labelText = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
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
        // Mask 0x3 joins the full-invalidate bit with the color bit. Example: after only setColor,
        // dirtyFlags is 0x2, so 0x2 & 0x3 is nonzero and the background becomes a drawable built
        // from the color, while 0x2 & 0x5 is zero and the text is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // read color
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.colorIndicator, androidx.databinding.adapters.Converters.convertColorToDrawable(color));
        }
        // Mask 0x5 joins bit 0x1 with the label bit 0x4; a null label is handed to the text
        // adapter as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            // read label
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, labelText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): color
        flag 2 (0x4L): label
    flag mapping end*/
    //end
}
