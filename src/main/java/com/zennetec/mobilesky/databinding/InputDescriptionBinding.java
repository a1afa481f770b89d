/*
 * Binds an Input parameter and a required flag to a title, a description view, a value text and a
 * mandatory icon. Dirty bits are 0x1 for the input, 0x2 for the required flag and 0x4 for
 * invalidateAll. Inside executeBindings, the local bits 0x10 or 0x8 record whether required
 * unboxed to true. That choice decides whether the category is checked when computing the title's
 * visibility.
 */
package com.zennetec.mobilesky.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class InputDescriptionBinding extends ParameterInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    /**
     * Root view taken from slot 0. It is kept private and used only to clear its tag.
     */
    private final ConstraintLayout rootLayout;

    public InputDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four bound views, all located by tag because sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InputDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ParameterInputDescriptionView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
        );
        this.titleText.setTag(null);
        this.descriptionView.setTag(null);
        this.valueText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 32 is the input variable and 43 the required variable. Other ids return false.
        if (32 == variableId) {
            setInput((Input) variable);
        } else if (43 == variableId) {
            setRequired((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInput(Input Input) {
        this.mInput = Input;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setRequired(Boolean Required) {
        this.mRequired = Required;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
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
        Input input = mInput;
        Boolean isRequired = mRequired;
        String inputCategory = null;
        boolean titleVisible = false;
        String inputDescription = null;
        boolean inputMandatory = false;
        String inputLabel = null;
        String AttributesDescriptionRenderType = null;

        // Input fields are read only when the input or invalidateAll bit is set. With a null input
        // they stay null or false.
        if ((dirtyFlags & 0x5L) != 0) {
            Attributes inputAttributes = null;
            if (input != null) {
                inputCategory = input.getCategory();
                inputDescription = input.getDescription();
                inputMandatory = input.getMandatory();
                inputLabel = input.getLabel();
                inputAttributes = input.getAttributes();
            }
            // A null attributes object leaves the render type null for the description view.
            if (inputAttributes != null) {
                // read input.attributes.descriptionRenderType
                AttributesDescriptionRenderType = inputAttributes.getDescriptionRenderType();
            }
        }
        // 0x7 covers input, required and invalidateAll, since the title's visibility depends on
        // both variables.
        long requiredFlags = dirtyFlags & 0x7L;
        boolean isRequiredInputBooleanSafeUnboxInputBoolean = false;
        if (requiredFlags != 0) {
            isRequiredInputBooleanSafeUnboxInputBoolean = ViewDataBinding.safeUnbox(isRequired);
            if (requiredFlags != 0) {
                // The 0x10 bit set here is tested just below to decide whether the category must
                // be checked.
                if (isRequiredInputBooleanSafeUnboxInputBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        boolean inputCategoryNotEmpty = false;
        // Reached only when required is true. The category is read again because only the required
        // flag may have changed, in which case the read above was skipped.
        if ((dirtyFlags & 0x10L) != 0) {
            if (input != null) {
                inputCategory = input.getCategory();
            }
            inputCategoryNotEmpty = !TextUtils.isEmpty(inputCategory);
        }
        long visibilityFlags = 0x7L & dirtyFlags;
        // the category is only shown for required inputs that have one
        if (visibilityFlags != 0 && isRequiredInputBooleanSafeUnboxInputBoolean) {
            titleVisible = inputCategoryNotEmpty;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Title text changes only with the input. A change of the required flag alone updates
            // only the title's visibility.
            TextViewBindingAdapter.setText(this.titleText, inputCategory);
            this.descriptionView.setInputDescContent(inputDescription);
            this.descriptionView.setInputDescStyle(AttributesDescriptionRenderType);
            TextViewBindingAdapter.setText(this.valueText, inputLabel);
            // The mandatory icon follows the input's own mandatory value and does not depend on
            // the required variable.
            BindingAdapters.bindVisible(this.iconImage, inputMandatory);
        }
        if (visibilityFlags != 0) {
            // Runs whenever either variable or invalidateAll is dirty, even when the title text
            // itself was not rewritten.
            BindingAdapters.bindVisible(this.titleText, titleVisible);
        }
    }
}
