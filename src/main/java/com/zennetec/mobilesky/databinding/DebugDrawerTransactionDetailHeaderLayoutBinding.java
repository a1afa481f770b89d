/*
 * Binds one legend row: a root LinearLayout, a plain View used as a colour swatch, and two
 * TextViews for the label and the value, with the data held in LegendItemBinding fields. Each
 * setter stores its value, marks one of three dirty bits and requests a rebind. executeBindings
 * takes and clears the bits under the lock, copies the three fields into locals, then paints only
 * the views whose own bit, or the full-invalidate bit 0x8, is set. The constructor captures the
 * four tagged views and calls invalidateAll, so the first pass paints all three.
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
 * Binds R.layout.debug_drawer_transaction_detail_header_layout for LegendItemBinding: one legend row of the transaction
 * detail, its colour swatch (colorIndex holds the colour), its label and its value. Views are found by their binding_N
 * tags.
 */
public class DebugDrawerTransactionDetailHeaderLayoutBinding extends LegendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DebugDrawerTransactionDetailHeaderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of tagged views and matches the casts of bindings[0] to bindings[3]
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DebugDrawerTransactionDetailHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask used by executeBindings (0x9, 0xa and 0xc), so it
                // forces the swatch, the label and the value to be redrawn together.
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
        // Only ids 56 and 112 are routed, to setLabel and setValue; in this class, colorIndex
        // changes only through a direct setColorIndex call.
        boolean variableSet = true;
        if (56 == variableId) {
            setLabel((String) variable);
        } else if (112 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The int goes through convertColorToDrawable, which wraps it in a ColorDrawable used as the
     * swatch background, so it is read as a packed ARGB colour; 0 gives a transparent swatch.
     */
    public void setColorIndex(int ColorIndex) {
        this.colorIndex = ColorIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setValue(@Nullable String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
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
        // Each field is read once into a local after the lock is released, so each view gets a
        // single value for this pass.
        int colorIndex = this.colorIndex;
        java.lang.String label = this.label;
        java.lang.String value = this.value;

        // Example: setValue alone leaves 0x4; 0x4 & 0x9 and 0x4 & 0xa are both 0, while 0x4 & 0xc
        // is 0x4, so only the value TextView is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(colorIndex));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, label);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, value);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorIndex
        flag 1 (0x2L): label
        flag 2 (0x4L): value
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
