/*
 * Binds three strings to three text views inside a LinearLayout, holding the views in private
 * fields rather than base-class fields. Each setter stores its string, sets its own dirty bit
 * (primary 0x1, secondary 0x2, tertiary 0x4) and requests a rebind; invalidateAll sets 0x8.
 * executeBindings takes a snapshot of the flags and rewrites a view only when its own bit or the
 * invalidate-all bit is set. Changing one string therefore leaves the other two views alone.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextPairBinding extends RowDebugDrawerExpandedTraceTransactionBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * With a null id table, every one of the four slots is filled by mapBindings from the views'
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView1;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView2;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView3;

    public TextPairBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes no view arguments, so the four views are cast from the array
        // and kept here.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared right after its view is stored, once mapBindings no longer needs it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit shared by all three masks (0x9, 0xa, 0xc), so it alone refreshes
            // every view.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. The String cast
        // throws ClassCastException for any non-null value of another type.
        if (78 == variableId) {
            setPrimaryText((java.lang.String) variable);
        } else if (95 == variableId) {
            setSecondaryText((java.lang.String) variable);
        } else if (85 == variableId) {
            setTertiaryText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryText(@Nullable java.lang.String PrimaryText) {
        // Stores the text and marks bit 0x1. The view itself changes only in the next
        // executeBindings pass.
        this.primaryText = PrimaryText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setTertiaryText(@Nullable java.lang.String TertiaryText) {
        this.tertiaryText = TertiaryText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String primaryText = this.primaryText;
        java.lang.String secondaryText = this.secondaryText;
        java.lang.String tertiaryText = this.tertiaryText;

        // Mask 0x9 is the primary bit 0x1 plus the invalidate-all bit 0x8. For example, after
        // setSecondaryText alone the flags are 0x2: 0x2 & 0x9 = 0, 0x2 & 0xa = 2 and 0x2 & 0xc =
        // 0, so only mboundView2 is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, primaryText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, secondaryText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tertiaryText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryText
        flag 1 (0x2L): secondaryText
        flag 2 (0x4L): tertiaryText
        flag 3 (0x8L): invalidate all
      flag mapping end*/
}
