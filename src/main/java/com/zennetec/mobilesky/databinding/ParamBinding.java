/*
 * Binds a Param to an image-parameter row containing a mandatory marker image, a title and a
 * placeholder text. setParam stores the param under bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings then walks from param to paramField to visualization, stopping at the first
 * null, and writes the mandatory flag, title, placeholder text and placeholder visibility into the
 * views. The thumbnails layout is only located by id and passed to the base class; nothing is
 * bound to it.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.requestor.R;

public class ParamBinding extends ParamImageInputBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the thumbnails layout needs an id, for slot 4. Slots 0 to 3 are the four views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.layout_thumbnails, 4);
    }

    public ParamBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ParamBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zennetec.mobilesky.ui.params.input.image.ImageParamLayout) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.placeholderText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in the 0x3 mask, so the first pass runs the whole read chain even before
            // any param is set, and falls back to the defaults.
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
        // Accepts only the id that setParam passes to notifyPropertyChanged. Other ids return
        // false and change nothing.
        if (74 == variableId) {
            setParam((com.zennetec.mobilesky.ui.params.Param) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParam(@Nullable com.zennetec.mobilesky.ui.params.Param param) {
        // Stores the param and marks bit 0x1. requestRebind defers all view updates to
        // executeBindings.
        this.param = param;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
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
        com.zennetec.mobilesky.ui.params.Param param = this.param;
        java.lang.String paramFieldPlaceholder = null;
        // These defaults apply when any link of the chain is null: both texts stay null, and both
        // visibility flags stay false.
        boolean paramMandatory = false;
        java.lang.String paramFieldVisualizationTitle = null;
        boolean paramFieldVisualizationHasPlaceholder = false;
        com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel paramField = null;
        com.zennetec.sdk.rest.models.application.report.params.field.Visualization paramFieldVisualization = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // isMandatory is read from param itself, so the marker's flag does not depend on the
            // field or visualization being present.
            if (param != null) {
                // read param.paramField
                paramField = param.getParamField();
                // read param.mandatory
                paramMandatory = param.isMandatory();
            }


            // Each level is null-checked before the next read. For example, a param whose
            // getParamField() returns null yields its own mandatory value, null title and
            // placeholder, and hasPlaceholder false.
            if (paramField != null) {
                // read param.paramField.visualization
                paramFieldVisualization = paramField.getVisualization();
            }


            // Title, placeholder text and hasPlaceholder all come from the same visualization
            // object in one pass.
            if (paramFieldVisualization != null) {
                // read param.paramField.visualization.title
                paramFieldVisualizationTitle = paramFieldVisualization.getTitle();
                // read param.paramField.visualization.placeholder
                paramFieldPlaceholder = paramFieldVisualization.getPlaceholder();
                // read param.paramField.visualization.hasPlaceholder()
                paramFieldVisualizationHasPlaceholder = paramFieldVisualization.hasPlaceholder();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.imageView, paramMandatory);
            // Text and visibility are set separately. A visualization with a placeholder string
            // but hasPlaceholder() false still sets the text while passing false to bindVisible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeholderText, paramFieldPlaceholder);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.placeholderText, paramFieldVisualizationHasPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, paramFieldVisualizationTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}
