/*
 * Fills a parameter row from an Input model and forwards taps on it to a ParameterView. Views are
 * mapped into eight slots, with the ids in sViewsWithIds at slots 5 to 7. setInput and
 * setViewModel each set their own dirty bit. executeBindings reads the Input's fields only when
 * the input bit or the full-rebind bit is set, and it attaches the click listener only on a full
 * rebind. handleClick reads both fields when the tap happens, so a view model set after the last
 * pass is still used.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.parameter.ParameterView;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * Binds a parameter Input's label, description, render type and mandatory marker. A click on the
 * root layout is routed through ViewClickListener to the ParameterView's showInput.
 */
public class ParameterRankingModalBindingImpl extends ParameterRankingModalBinding implements com.zennetec.mobilesky.listeners.ViewClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Slots 5 to 7 are found by id. Two different R classes provide the ids, so the icon id comes
     * from a separate resource package.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.valueEditText, 5);
        sViewsWithIds.put(com.zennetec.cabrillo.R.id.icon, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One listener is created in the constructor and reused. It calls back into handleClick on
     * this object.
     */
    @NonNull
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bit 0x1 is input, 0x2 is viewModel and 0x4 is a full rebind. The initial -1 marks everything
     * dirty.
     */
    private long mDirtyFlags = -1L;

    public ParameterRankingModalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }

    private ParameterRankingModalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so neither variable is observed for internal changes. New
        // values only arrive through the setters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.descriptionView.setTag(null);
        this.iconView.setTag(null);
        // Slot 0 is not passed to the superclass, so this class keeps its own reference to it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // this.root is the superclass field holding the slot 2 layout, not the root parameter. It
        // is this inner layout that later receives the click listener.
        this.root.setTag(null);
        setRootTag(root);
        // handleClick does not branch on the source id, so the 1 passed here does not change how a
        // tap is handled.
        clickListener = new com.zennetec.mobilesky.listeners.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind is the only state that reattaches the click listener in
                // executeBindings.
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
        // Variable id 32 is routed to setInput and id 1 to setViewModel. Other ids return false.
        if (32 == variableId) {
            setInput((Input) variable);
        }
        else if (1 == variableId) {
            setViewModel((ParameterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInput(@Nullable Input input) {
        this.input = input;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        // Bit 0x1 falls inside the 0x5 mask, so the next pass rereads every Input field.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ParameterView viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Example: with only 0x2 pending, 0x2 & 0x5 and 0x2 & 0x4 are both 0, so the pass changes
        // no view. The new view model only matters when the next click arrives.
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
        java.lang.String inputDescription = null;
        java.lang.String inputDescriptionDescriptionRenderType = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes inputAttributes = null;
        boolean inputMandatory = false;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
        java.lang.String inputLabel = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null input, the label and description stay null and mandatory stays false.
            // The mandatory icon then hides and the title clears.
            if (input != null) {
                // read input.description
                inputDescription = input.getDescription();
                // read input.mandatory
                inputMandatory = input.getMandatory();
                // read input.label
                inputLabel = input.getLabel();
                // read input.attributes
                inputAttributes = input.getAttributes();
            }


            // When the input or its attributes are null, the render type stays null and is passed
            // to the description view as is.
            if (inputAttributes != null) {
                // read input.attributes.descriptionRenderType
                inputDescriptionDescriptionRenderType = inputAttributes.getDescriptionRenderType();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The description view receives its content first and its style second, both as
            // possibly null strings.
            this.descriptionView.setInputDescContent(inputDescription);
            this.descriptionView.setInputDescStyle(inputDescriptionDescriptionRenderType);
            // bindVisible ties the icon's visibility to the mandatory flag, so the icon shows only
            // for mandatory inputs.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.iconView, inputMandatory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, inputLabel);
        }
        // The listener is attached once after invalidateAll. It reads the current fields at click
        // time, so it does not need to be reattached when the input or view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        com.zennetec.mobilesky.parameter.ParameterView viewModel = this.viewModel;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
        boolean viewModelShowInputInputInt0 = false;

        // With no view model set, the tap is ignored. The input is passed on as it is, even when
        // it is null.
        viewModelShowInputInputInt0 = (viewModel != null);
        if (viewModelShowInputInputInt0) {

            viewModel.showInput(input);
        }
    }
    /* flag mapping
        flag 0 (0x1L): input
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    */
}
