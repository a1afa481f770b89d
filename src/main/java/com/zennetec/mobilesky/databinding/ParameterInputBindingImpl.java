/*
 * Binds a parameter Input onto a row with a label, a mandatory icon, a description and an input
 * field. It switches between a main input with a divider and a secondary LINE-style input, based
 * on the input's render type. setInput sets dirty bit 0x1 and invalidateAll sets 0x4.
 * executeBindings acts whenever either bit is in the 0x5 mask, and then reads the description,
 * mandatory flag, label, placeholder and attributes. setParameter only stores its value, and
 * executeBindings never reads it.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;

public class ParameterInputBindingImpl extends ParameterNumberItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // content_layout and the barrier are found by id and put in slots 7 and 8. The numbered
        // slots 1 to 6 come from views that carry binding expressions.
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.barrier, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // state
    private long mDirtyFlags = -1L;

    public ParameterInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in total: the root in slot 0, the six bound views in slots 1 to 6, and the
        // two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ParameterInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor: barrier, content layout, divider,
        // main input, secondary input, description, icon and label. The two inputs appear once
        // more at the end.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[5]
            , (com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[5]
            );
        // Clears the tags on the bound views after the slots have been mapped. The barrier and
        // content layout are not cleared here.
        this.divider.setTag(null);
        this.inputField.setTag(null);
        this.secondaryInputField.setTag(null);
        this.descriptionView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask used by executeBindings, so a full invalidation
                // rewrites every view.
                mDirtyFlags = 0x4L;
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
        // Id 32 routes to setInput and id 1 routes to setParameter. Any other id returns false.
        if (32 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        }
        else if (1 == variableId) {
            setParameter((com.zennetec.mobilesky.parameter.ParameterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParameter(@Nullable com.zennetec.mobilesky.parameter.ParameterView Parameter) {
        // Only stores the value. It sets no dirty bit and requests no rebind.
        this.mParameter = Parameter;
    }

    @Override
    public void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        this.mInput = Input;
        synchronized(this) {
            // Bit 0x1 is the input bit checked through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = mInput;
        java.lang.String inputDescription = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes inputAttributes = null;
        boolean inputAttributesRenderTypeNotLINE = false;
        boolean inputMandatory = false;
        java.lang.String inputAttributesDescriptionRenderType = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType inputAttributesRenderType = null;
        java.lang.String inputPlaceHolder = null;
        boolean inputAttributesRenderTypeRenderTypeLINE = false;
        java.lang.String inputLabel = null;

        // Either an input change (0x1) or a full refresh (0x4) recomputes every value from the
        // current input.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null input, every value keeps its default: null text, mandatory false and
                // null attributes.
                if (input != null) {
                    // read input.description
                    inputDescription = input.getDescription();
                    // read input.mandatory
                    inputMandatory = input.getMandatory();
                    // read input.label
                    inputLabel = input.getLabel();
                    // read input.attributes
                    inputAttributes = input.getAttributes();
                    // read input.placeholder
                    inputPlaceHolder = input.getPlaceholder();
                }


                // Null attributes, including those from a null input, leave both render types
                // null.
                if (inputAttributes != null) {
                    // read input.attributes.renderType
                    inputAttributesRenderType = inputAttributes.getRenderType();
                    // read input.attributes.descriptionRenderType
                    inputAttributesDescriptionRenderType = inputAttributes.getDescriptionRenderType();
                }


                // read input.attributes.renderType != RenderType.LINE
                inputAttributesRenderTypeNotLINE = inputAttributesRenderType != RenderType.LINE;
                // read input.attributes.renderType == RenderType.LINE
                inputAttributesRenderTypeRenderTypeLINE = inputAttributesRenderType == RenderType.LINE;
        }
        // Example: if renderType is LINE, the divider and the main input are hidden and the
        // secondary input is shown. If renderType is null or anything else, the reverse happens,
        // so a missing attributes object gives the non-LINE layout.
        if ((dirtyFlags & 0x5L) != 0) {

            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.divider, inputAttributesRenderTypeNotLINE);
            // Both inputs get the same placeholder, so the hint stays correct whichever one is
            // visible.
            this.inputField.setHint(inputPlaceHolder);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.inputField, inputAttributesRenderTypeNotLINE);
            this.secondaryInputField.setHint(inputPlaceHolder);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.secondaryInputField, inputAttributesRenderTypeRenderTypeLINE);
            // The description text and its render-type style are handed to the description view,
            // which decides how to show them.
            this.descriptionView.setInputDescContent(inputDescription);
            this.descriptionView.setInputDescStyle(inputAttributesDescriptionRenderType);
            // The icon is shown only when the input is mandatory, so a null input hides it.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.iconView, inputMandatory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, inputLabel);
        }
    }
}
