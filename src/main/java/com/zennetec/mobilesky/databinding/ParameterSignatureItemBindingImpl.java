/*
 * Binds a signature parameter row: an input template supplies the category title, label, hint,
 * description and mandatory marker, a required flag decides whether the title shows, and the
 * input, parameter view model and file utility decide the signature preview. Each setter stores
 * its value, sets its own dirty bit under synchronized(this) and schedules a rebind;
 * executeBindings then updates only the views whose masks match the collected bits. A click on the
 * selection view goes through a ViewClickListener back to handleClick, which asks the current
 * parameter view to show the input.
 */
package com.zennetec.mobilesky.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zennetec.requestor.R;

public class ParameterSignatureItemBindingImpl extends ParameterSignatureItemBinding implements com.zennetec.mobilesky.listeners.ViewClickListener.ClickCallback {

    public ParameterSignatureItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eleven slots; slots 9 and 10 are found by id through sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }
    private ParameterSignatureItemBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
            // The 0 means no observed local fields, which is why onFieldChange returns false.
            super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.view.View) bindings[10]
            , (com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.infoIcon.setTag(null);
        // Slot 0, the root container, is held in this class's own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signatureContainer.setTag(null);
        this.signatureImage.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.selectionView.setTag(null);
        setRootTag(root);
        // One listener instance is built here and attached in executeBindings; the 1 is the source
        // id handed back to handleClick, which does not check it.
        mClickCallback = new com.zennetec.mobilesky.listeners.ViewClickListener(this, 1);
        invalidateAll();
    }
    private static  final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIds;
    static {
        // No included layouts; iv_signature and divider get slots 9 and 10 by id, and no
        // expression below updates them.
        sIncludes = null;
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.iv_signature, 9);
        sViewIds.put(R.id.divider, 10);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mClickCallback;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. It is contained in every mask executeBindings
                // tests except 0x80, which is set inside that method from required.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Each accepted id is the one its setter passes to notifyPropertyChanged; unknown ids
            // return false, and a value of the wrong type throws ClassCastException.
            if (43 == variableId) {
                setRequired((java.lang.Boolean) variable);
            }
            else if (76 == variableId) {
                setParameter((com.zennetec.mobilesky.parameter.ParameterViewModel) variable);
            }
            else if (32 == variableId) {
                setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
            }
            else if (25 == variableId) {
                setUtils((com.zennetec.sdk.utils.FileVault) variable);
            }
            else if (1 == variableId) {
                setParameterModel((com.zennetec.mobilesky.parameter.ParameterView) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setRequired(Boolean Required) {
        this.required = Required;
        synchronized(this) {
            // Bits per setter: required 0x1, parameter 0x2, input 0x4, utils 0x8, parameterModel
            // 0x10.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setParameter(com.zennetec.mobilesky.parameter.ParameterViewModel Parameter) {
        this.parameter = Parameter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setInput(com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setUtils(com.zennetec.sdk.utils.FileVault Utils) {
        this.utils = Utils;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setParameterModel(com.zennetec.mobilesky.parameter.ParameterView ParameterModel) {
        this.parameterModel = ParameterModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x10, so a new parameter view changes no view; it
            // is read only when handleClick runs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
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
            // Takes and resets the dirty bits under the lock, so bits set by a concurrent setter
            // wait for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean required = this.required;
        java.lang.String inputDescriptionString = null;
        com.zennetec.mobilesky.parameter.ParameterViewModel parameter = this.parameter;
        java.lang.String inputLabelString = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
        java.lang.String inputPlaceholderString = null;
        boolean inputMandatory = false;
        java.lang.String inputDescriptionRenderTypeString = null;
        java.lang.String categoryString = null;
        com.zennetec.sdk.utils.FileVault utils = this.utils;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes inputAttributes = null;
        boolean categoryStringIsNotEmpty = false;
        boolean categoryVisible = false;
        boolean requiredSafeUnbox = false;

        if ((dirtyFlags & 0x25L) != 0) {

                // read safeUnbox(required)
                requiredSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(required);
            if((dirtyFlags & 0x25L) != 0) {
                // Bit 0x80 is added only when required is true, so the category check below runs
                // only then.
                if(requiredSafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // A null input leaves the strings and render type null and mandatory false, which
                // empties the texts and hides the info icon.
                if (input != null) {
                    // read input.category
                    categoryString = input.getCategory();
                    // read input.label
                    inputLabelString = input.getLabel();
                    // read input.attributes
                    inputAttributes = input.getAttributes();
                    // read input.description
                    inputDescriptionString = input.getDescription();
                    // read input.mandatory
                    inputMandatory = input.getMandatory();
                    // read input.placeholder
                    inputPlaceholderString = input.getPlaceholder();
                }
                if (inputAttributes != null) {
                    // read input.attributes.descriptionRenderType
                    inputDescriptionRenderTypeString = inputAttributes.getDescriptionRenderType();
                }
        }
        // Re-reads the category because this block can run when only required changed, in which
        // case the block above was skipped.
        if ((dirtyFlags & 0x80L) != 0) {

                if (input != null) {
                    // read input.category
                    categoryString = input.getCategory();
                }

                // read !TextUtils.isEmpty(input.category)
                categoryStringIsNotEmpty = !TextUtils.isEmpty(categoryString);
        }
        // The title shows only when required is true and the category is non-empty. For example,
        // required true with category "A" shows it, while required null or an empty category hides
        // it.
        if ((dirtyFlags & 0x25L) != 0) {

                // read safeUnbox(required) ? !TextUtils.isEmpty(input.category) : false
                categoryVisible = requiredSafeUnbox ? categoryStringIsNotEmpty : false;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The title text follows the input alone; its visibility is set separately below
            // because it also depends on required.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, categoryString);
            this.descriptionView.setInputDescContent(inputDescriptionString);
            this.descriptionView.setInputDescStyle(inputDescriptionRenderTypeString);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.infoIcon, inputMandatory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, inputLabelString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, inputPlaceholderString);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.titleView, categoryVisible);
        }
        // Signature visibility depends on parameter and input (0x2, 0x4), and the image also on
        // utils (0x8), so a new utils redraws only the image.
        if ((dirtyFlags & 0x26L) != 0) {
            com.zennetec.mobilesky.parameter.input.signature.SignatureBindingAdapters.bindSignatureVisibility(this.signatureContainer, input, parameter);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            com.zennetec.mobilesky.parameter.input.signature.SignatureBindingAdapters.bindSignatureImage(this.signatureImage, input, parameter, utils);
        }
        // The click listener is attached only on invalidate-all, since the listener instance never
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.selectionView.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {

        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
        boolean parameterModelJavaLangObjectNull = false;
        com.zennetec.mobilesky.parameter.ParameterView parameterModel = this.parameterModel;

        // parameterModel and input are read at click time, so the latest setter values apply. A
        // click with no parameter view does nothing, and a null input is passed as is.
        parameterModelJavaLangObjectNull = (parameterModel) != (null);
        if (parameterModelJavaLangObjectNull) {

            parameterModel.showInput(input);
        }
    }

    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
