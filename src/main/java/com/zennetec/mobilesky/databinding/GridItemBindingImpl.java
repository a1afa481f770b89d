/*
 * Binds a selectable grid tile. The nullable checked flag picks the card's foreground colour,
 * either the selected overlay or transparent, and also shows or hides the icon. setChecked stores
 * the value, sets bit 0x1 and requests a rebind; executeBindings applies both view updates
 * together whenever 0x1 or the full-rebind bit 0x2 is set.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public class GridItemBindingImpl extends GridItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The image and title views are found by id into slots 3 and 4. The root, card and icon in
        // slots 0 to 2 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_item_image, 3);
        sViewsWithIds.put(R.id.grid_item_title, 4);
    }

    // Dirty bits: 0x1 checked, 0x2 full rebind; 0x4/0x8 checked branches
    private long mDirtyFlags = -1L;

    public GridItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GridItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (MaterialCardView) bindings[1]
                , (NowImageView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
        );
        this.root.setTag(null);
        // Only the tag-found views have their tags cleared. The id-found image and title keep
        // theirs.
        this.card.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment suffices because both masks in executeBindings are 0x3, which
                // includes 0x2.
                mDirtyFlags = 0x2L;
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
        if (51 == variableId) {
            // The cast means that passing a non-Boolean for id 51 throws ClassCastException, while
            // null is accepted.
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean CheckedArg) {
        this.checked = CheckedArg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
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
        boolean checkedValue = false;
        Boolean checked = this.checked;
        Integer cardForegroundColorRes = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. A null checked value therefore gives a transparent
            // foreground and a hidden icon, just like false.
            checkedValue = ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x3L) != 0) {
                    if(checkedValue) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
            // A colour resource id is passed, not a resolved colour int. Resolving it is left to
            // bindCardForegroundColor.
            cardForegroundColorRes = checkedValue ? R.color.choice_image_selected_overlay : R.color.transparent;
        }
        // Both updates share one mask, so the overlay and the icon always change in step. For
        // example, true gives the selected overlay with the icon shown.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindCardForegroundColor(this.card, cardForegroundColorRes);
            BindingAdapters.bindVisible(this.icon, checkedValue);
        }
    }
}
