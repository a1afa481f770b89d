/*
 * Shows an AlpIconModel's title in a label and fades the icon and label according to a Boolean.
 * Dirty bits are 0x1 for the icon model, 0x2 for the Boolean and 0x4 for invalidateAll. Each
 * setter sets its bit and requests a rebind. executeBindings updates the label text when 0x1 or
 * 0x4 is set, and the alpha when 0x2 or 0x4 is set.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.mobilesky.ui.core.views.IconView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.AlpIconModel;

public class IconLabelBinding extends IconTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the root, icon and label are all located by their binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public IconLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (IconView) bindings[1]
                , (TextView) bindings[2]
        );
        getRoot().setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks used by executeBindings (0x5 and 0x6), so text and alpha are
            // both refreshed.
            mDirtyFlags = 0x4L;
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
        // 31 is the iconModel variable and 21 the visible variable. Other ids return false.
        if (31 == variableId) {
            setIconModel((AlpIconModel) variable);
        } else if (21 == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIconModel(AlpIconModel IconModel) {
        this.mIconModel = IconModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
        String iconModelTitle = null;
        AlpIconModel iconModel = mIconModel;
        float labelAlpha = 0.0F;
        // The alpha is derived from mVisible, which the setter fills from setVisible.
        Boolean isDisabled = mVisible;

        if ((dirtyFlags & 0x5L) != 0 && iconModel != null) {
            // read iconModel.title
            iconModelTitle = iconModel.getTitle();
        }
        // 0x6 is the visible bit plus invalidateAll.
        long disabledFlags = dirtyFlags & 0x6L;
        if (disabledFlags != 0) {
            boolean isDisabledUnboxed = ViewDataBinding.safeUnbox(isDisabled);
            if (disabledFlags != 0) {
                dirtyFlags |= isDisabledUnboxed ? 0x10L : 0x8L;
            }
            // disabled items are drawn faded
            labelAlpha = isDisabledUnboxed ? 0.4F : 1.0F;
        }
        // setAlpha needs API level 11 or higher, so on older builds the alpha is not applied.
        if ((dirtyFlags & 0x6L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.icon.setAlpha(labelAlpha);
            this.label.setAlpha(labelAlpha);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The label's content description is set to the same title as its text, so the content
            // description and the visible text always match.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.label.setContentDescription(iconModelTitle);
            }
            // A null model or title leaves the label text null.
            TextViewBindingAdapter.setText(this.label, iconModelTitle);
        }
    }
}
