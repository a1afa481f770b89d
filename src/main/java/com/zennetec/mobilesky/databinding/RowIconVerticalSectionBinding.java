/*
 * Binds a vertical icon row to an AlpIconModel. The label shows the model's title, and the icon
 * image's visibility follows a Boolean. The private constructor receives eight views found in one
 * pass over the tree and passes slots 1 to 7 to the parent. setIconModel and setVisible each set
 * their own bit in mDirtyFlags and request a rebind. executeBindings takes the pending bits under
 * the lock and updates only the views whose masks match, so a change to one input leaves the other
 * view alone.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.core.views.IconView;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.AlpIconModel;

/**
 * Binds R.layout.row_icon_vertical_section for IconItemBinding. Views are found by their ids and binding_N tags.
 */
public class RowIconVerticalSectionBinding extends IconItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids cover slots 1, 4, 5 and 6. Slots 2, 3 and 7 are missing here, and slot 0 is the
        // root. Each index must line up with the cast at the same position in the private
        // constructor.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.icon, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowIconVerticalSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root plus the seven views handed to the parent below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowIconVerticalSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (IconView) bindings[6]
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
                // Sets only bit 0x1. Both masks in executeBindings (0x3 and 0x5) include that bit,
                // so a full refresh updates the label and the icon visibility together.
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
        // Id 14 routes to setChecked and id 31 routes to setIconModel; any other id returns false.
        // A value of the wrong type throws ClassCastException.
        if (14 == variableId) {
            setChecked((Boolean) variable);
        } else if (31 == variableId) {
            setIconModel((AlpIconModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
    }

    public void setIconModel(@Nullable AlpIconModel IconModel) {
        this.iconModel = IconModel;
        synchronized(this) {
            // Bit 0x2 belongs to the icon model, and executeBindings tests it through mask 0x3.
            // Calling notifyPropertyChanged(31) tells registered property listeners that the model
            // changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x4 belongs to visibility and is tested through mask 0x5. This setter requests a
            // rebind but does not notify property listeners.
            mDirtyFlags |= 0x4L;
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
        // Example: after setIconModel alone, dirtyFlags is 0x2. Then 0x2 & 0x3 is nonzero, so the
        // label updates, while 0x2 & 0x5 is 0, so the icon is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // read iconModel.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, iconModel != null ? iconModel.getTitle() : null);
        }
        // safeUnbox turns a null mVisible into false. An unset visibility therefore reaches
        // bindVisible as false instead of throwing during unboxing.
        if ((dirtyFlags & 0x5L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(visible)
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.iconImage, androidx.databinding.ViewDataBinding.safeUnbox(mVisible));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): iconModel
        flag 2 (0x4L): visible
    flag mapping end*/
    //end
}
