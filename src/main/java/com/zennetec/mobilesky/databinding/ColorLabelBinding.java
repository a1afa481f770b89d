/*
 * Binds an int color and a label string to a small row: the color tints the background of the
 * indicator image, and the string becomes the label text. Each setter sets one dirty bit and
 * requests a rebind. executeBindings takes the bits and updates only the view whose input changed,
 * or both views after invalidateAll. No observable fields are watched, so changes arrive only
 * through the setters.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ColorLabelBinding extends AbstractColorLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        // Every view in the layout carries a binding tag, so neither included layouts nor an id
        // lookup table is needed.
        includedLayouts = null;
        viewIdsMap = null;
    }

    /**
     * Bit 0x1 is the color, 0x2 the label and 0x4 a full invalidation.
     */
    private long dirtyFlags = -1L;
    /**
     * The container and label live only in this class; the indicator comes from the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView label;

    public ColorLabelBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Three slots: 0 is the container, 1 the color indicator and 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    private ColorLabelBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.colorIndicator.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (com.zennetec.sdk.mam.ui.views.TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Id 57 carries the color and id 58 the label; a null value under 57 throws
        // NullPointerException when the Integer is unboxed for setColor.
        if (57 == variableId) {
            setColor((java.lang.Integer) variable);
        }
        else if (58 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColor(final int Color) {
        this.color = Color;
        synchronized(this) {
            // Marks only the tint for rebinding.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable final java.lang.String Label) {
        this.labelText = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setter that runs during this pass
        // schedules the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both inputs are read even when only one bit is set; the masks below decide which one is
        // applied.
        int color = this.color;
        java.lang.String labelText = this.labelText;

        // 0x5 means color or invalidation. Example: after only setColor the flags are 0x1, so just
        // the tint runs and the label is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // setBackgroundTintList needs API 21

            if (ViewDataBinding.getBuildSdkInt() >= 21) this.colorIndicator.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(color));
        }
        // 0x6 means label or invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelText);
        }
    }
}
