/*
 * Binds an AlpIconModel to a card layout. setAlpIcon stores the model and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. Each requested rebind later runs executeBindings, which takes a
 * snapshot of the flags and clears them under the lock, then writes the model's icon model and
 * title into iconView and titleText. The constructor maps the inflated views into a four-slot
 * array, hands them to the base class and calls invalidateAll, so the first bind pass always runs.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.requestor.R;

public class AlpIconBinding extends AlpIconBindingBase {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the inner linear layout is looked up by id, into slot 3. Slots 0 to 2 have no id
        // entry and are the three views whose tags the constructor clears.
        sViewsWithIds.put(R.id.search_template_icon_linear_layout, 3);
    }

    public AlpIconBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the size of the bindings array, one more than the highest slot index used
        // below (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AlpIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zennetec.mobilesky.ui.core.views.IconView) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.LinearLayout) bindings[3]
        );
        // The tags are reset once mapBindings has used them. setRootTag then records this binding
        // on the root view.
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so the views are bound even before any model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because 0x2 falls inside the 0x3 mask that
            // executeBindings tests, so both views are refreshed on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id accepted here is the same one setAlpIcon passes to notifyPropertyChanged. Any
        // other id changes nothing and returns false.
        if (30 == variableId) {
            setAlpIcon((com.zennetec.sdk.rest.models.clp.AlpIconModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlpIcon(@Nullable com.zennetec.sdk.rest.models.clp.AlpIconModel AlpIcon) {
        // The view update is deferred: the setter only marks bit 0x1 and notifies, and
        // requestRebind schedules executeBindings.
        this.alpIcon = AlpIcon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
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
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.sdk.rest.models.clp.AlpIconModel alpIcon = this.alpIcon;
        com.zennetec.sdk.rest.models.general.IconModel alpIconIconModel = null;
        java.lang.String alpIconTitle = null;

        // Mask 0x3 covers the model bit and the invalidate-all bit. For example, after only
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the block still runs.
        if ((dirtyFlags & 0x3L) != 0) {


            if (alpIcon != null) {
                // read alpIcon.iconModel
                alpIconIconModel = alpIcon.getIconModel();
                // read alpIcon.title
                alpIconTitle = alpIcon.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both adapters are called even when the model is null; they then receive null for the
            // icon model and for the title.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindColorfulIcon(this.iconView, alpIconIconModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, alpIconTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alpIcon
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}
