/*
 * Binds a parameter row that opens a reference list when tapped. An Input supplies the title,
 * description, placeholder and mandatory marker. The view model's offlineState LiveData dims four
 * views to 0.3 alpha while offline, and a ParameterView receives the click. Setters and the
 * LiveData observer only set dirty bits, and executeBindings updates each group of views only when
 * its mask matches. The click listener is created once in the constructor and attached on the
 * first full bind, and handleClick reads the parameter and input fields at click time.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.listeners.ViewClickListener;
import com.zennetec.requestor.R;

public class ItemParameterReferenceListModalOpenerBindingImpl extends ItemParameterReferenceListModalOpenerBinding implements ViewClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // divider and valueEditText carry only ids and go into slots 7 and 8 of the nine-entry
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.valueEditText, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ItemParameterReferenceListModalOpenerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemParameterReferenceListModalOpenerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the view model's offlineState LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[8]
            );
        this.openerIcon.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        this.thumbnail.setTag(null);
        // Slot 0 is the outer ConstraintLayout, which has no public field; its tag is cleared like
        // the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.zennetec.mobilesky.listeners.ViewClickListener(this, 1);
        // The ViewClickListener built just before routes clicks with callback id 1 to handleClick.
        // It exists before the first full pass, which is the pass that attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It belongs to both value masks (0x12 and 0x15) and
                // alone gates the click-listener setup.
                mDirtyFlags = 0x10L;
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
        // The ids are 32 for input, 70 for viewModel and 1 for parameter, and any other id returns
        // false.
        if (32 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        }
        else if (70 == variableId) {
            setViewModel((com.zennetec.mobilesky.OfflineModeController) variable);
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
    public void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zennetec.mobilesky.OfflineModeController ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setParameter(@Nullable com.zennetec.mobilesky.parameter.ParameterView Parameter) {
        this.parameter = Parameter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfflineState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the LiveData value-change notification. It sets bit 0x1, part of mask 0x15, and
     * returns true to request a rebind.
     */
    private boolean onChangeViewModelOfflineState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOfflineState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        java.lang.String InputLabel = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes InputAttributes = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
        java.lang.String InputAttributesDescriptionRenderType = null;
        java.lang.String InputDescription = null;
        boolean inputMandatory = false;
        java.lang.String InputPlaceholder = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOfflineState = null;
        com.zennetec.mobilesky.OfflineModeController viewModel = this.viewModel;
        java.lang.Boolean viewModelOfflineStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineStateGetValueViewModelOfflineStateGetValue1 = false;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineStateGetValueViewModelOfflineStateGetValue1_1 = 0f;

        // With a null input, all texts, the hint and the render type are null and mandatory is
        // false. A null attributes object leaves only the render type null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (input != null) {
                    // read input.label
                    InputLabel = input.getLabel();
                    // read input.attributes
                    InputAttributes = input.getAttributes();
                    // read input.description
                    InputDescription = input.getDescription();
                    // read input.mandatory
                    inputMandatory = input.getMandatory();
                    // read input.placeholder
                    InputPlaceholder = input.getPlaceholder();
                }

                if (InputAttributes != null) {
                    // read input.attributes.descriptionRenderType
                    InputAttributesDescriptionRenderType = InputAttributes.getDescriptionRenderType();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.offlineState
                    viewModelOfflineState = viewModel.getOfflineState();
                }
                // The LiveData in slot 0 is observed through the binding's lifecycle owner, and a
                // null LiveData clears the slot.
                updateLiveDataRegistration(0, viewModelOfflineState);

                if (viewModelOfflineState != null) {
                    // read viewModel.offlineState.getValue()
                    viewModelOfflineStateGetValue = viewModelOfflineState.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.offlineState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineStateGetValueViewModelOfflineStateGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOfflineStateGetValue);
            // safeUnbox has just turned a null value (no LiveData, or no value yet) into false.
            // The branch bits record which alpha is chosen: 0x40 for offline, which gives 0.3, and
            // 0x20 otherwise, which gives 1.
            if((dirtyFlags & 0x15L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineStateGetValueViewModelOfflineStateGetValue1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.offlineState.getValue()) ? 0.3f : 1f
                androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineStateGetValueViewModelOfflineStateGetValue1_1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineStateGetValueViewModelOfflineStateGetValue1) ? (0.3f) : (1f));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // setAlpha needs API 11. Example: offlineState posts true, bit 0x1 runs only this
            // group, and the four views are drawn at 30% opacity while the input-derived views
            // stay as they are.
            if(getBuildSdkInt() >= 11) {
                this.openerIcon.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineStateGetValueViewModelOfflineStateGetValue1_1);
                this.description.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineStateGetValueViewModelOfflineStateGetValue1_1);
                this.title.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineStateGetValueViewModelOfflineStateGetValue1_1);
                this.subtitle.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineStateGetValueViewModelOfflineStateGetValue1_1);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // The description text and its render type go to the description view. mandatory
                // sets the thumbnail's visibility through bindVisible, and the placeholder becomes
                // the subtitle hint.
                this.description.setInputDescContent(InputDescription);
                this.description.setInputDescStyle(InputAttributesDescriptionRenderType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, InputLabel);

                com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.thumbnail, inputMandatory);

                this.subtitle.setHint(InputPlaceholder);
        }
        // Only a full refresh installs the listener. The listener never changes, so partial passes
        // skip this step.
        if ((dirtyFlags & 0x10L) != 0) {

            this.root.setOnClickListener(mCallback);
        }
    }
    // callback impl #1
    @Override
    public final void handleClick(int callbackId, View source) {
        // Reads the parameter field at click time, so a parameter set after the last bind pass is
        // still the one that receives the click.
        com.zennetec.mobilesky.parameter.ParameterView parameter = this.parameter;

        // parameterNull is true when a parameter is set. With none, the click does nothing;
        // otherwise showInput receives the current input, which may be null.
        boolean parameterNull = (parameter) != (null);
        if (parameterNull) {

            parameter.showInput(input);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
}
