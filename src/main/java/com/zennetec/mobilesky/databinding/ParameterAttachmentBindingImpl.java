/*
 * Binds one attachment parameter row: an Input definition, a view model holding attached files
 * keyed by input name, a file state object and a parameter view. Setters and the attachments
 * LiveData set bits in mDirtyFlags; executeBindings clears them under a lock, looks up the current
 * input's file list, and refreshes only the views whose mask matches: row visibility and file
 * actions, name and size texts, title, description, thumbnail and download icon. Three icon clicks
 * go through handleClick, which reads the current input and parameter view at click time and calls
 * showError, showHint or showTitle with the input name.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.ParameterView;
import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.parameter.input.attachment.AttachmentBindingAdapters;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.utils.FileVault;

import java.util.List;
import java.util.Map;

/**
 * Bits of mDirtyFlags: 0x1 attachments LiveData, 0x2 view state, 0x4 attachment view model, 0x8
 * input, 0x10 parameter view, 0x20 invalidate all. 0x10 appears in no mask because the parameter
 * view is read only when a click arrives.
 */
public class ParameterAttachmentBindingImpl extends ParameterAttachmentBinding implements com.zennetec.mobilesky.listeners.ViewClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slots 12 to 16 are divider views found by id and never bound to
        // data.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_right1, 12);
        sViewsWithIds.put(R.id.divider_right2, 13);
        sViewsWithIds.put(R.id.divider_right3, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.divider2, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ParameterAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root at 0, the bound views at 1 to 11 and the dividers at 12 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ParameterAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.attachmentIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.previewIcon.setTag(null);
        this.downloadIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.thumbnail.setTag(null);
        // The outer ConstraintLayout from slot 0 is held here; the superclass's rootLayout is the
        // one in slot 7.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zennetec.mobilesky.listeners.ViewClickListener(this, 3);
        // Source ids match the cases in handleClick: 1 for the attachment icon, 2 for the share
        // icon, 3 for the preview icon, as wired in executeBindings.
        mCallback1 = new com.zennetec.mobilesky.listeners.ViewClickListener(this, 1);
        mCallback2 = new com.zennetec.mobilesky.listeners.ViewClickListener(this, 2);
        // Schedules the first full bind, which also attaches the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask in executeBindings includes it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Dispatches by variable id to the typed setter; unknown ids return false, and a value
            // of the wrong type fails at the cast.
            if (28 == variableId) {
                setViewState((com.zennetec.sdk.utils.FileVault) variable);
            }
            else if (114 == variableId) {
                setAttachmentViewModel((com.zennetec.mobilesky.parameter.ParameterViewModel) variable);
            }
            else if (32 == variableId) {
                setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
            }
            else if (1 == variableId) {
                setParameterViewModel((com.zennetec.mobilesky.parameter.ParameterView) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewState(FileVault ViewState) {
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAttachmentViewModel(ParameterViewModel AttachmentViewModel) {
        this.attachmentViewModel = AttachmentViewModel;
        synchronized(this) {
            // A new view model (0x4) re-reads and re-registers the attachments LiveData under mask
            // 0x2f.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setInput(Input Input) {
        this.input = Input;
        synchronized(this) {
            // A new input (0x8) affects both the file lookup, since its name is the map key, and
            // the title and description block under 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setParameterViewModel(ParameterView ParameterViewModel) {
        this.parameterViewModel = ParameterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the attachments LiveData registered in executeBindings; other slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeAttachmentViewModelAttachments((androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.util.List<com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAttachmentViewModelAttachments(androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.util.List<com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile>>> attachmentViewModelAttachments, int fieldId) {
        // Only a whole-value change (field id 0) sets 0x1 and returns true to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so setter calls during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileVault viewState = this.viewState;
        LiveData<Map<String, List<AttachedFile>>> attachmentViewModelAttachments = null;
        Map<String, List<AttachedFile>> attachmentViewModelAttachmentsGetValue = null;
        List<AttachedFile> attachments = null;
        boolean attachmentsSizeGreaterThanZero = false;
        ParameterViewModel attachmentViewModel = this.attachmentViewModel;
        Input input = this.input;
        String inputLabel = null;
        Attributes inputGetAttributes = null;
        String inputGetAttributesDescriptionRenderType = null;
        String inputGetName = null;
        String inputGetDescription = null;
        boolean inputGetMandatory = false;

        // 0x2f covers every input of the lookup plus the view state, because the download icon
        // needs the file list even when only the view state changed. Example: setViewState alone
        // leaves 0x2, which passes here but fails 0x2d, so only the download icon is rebound.
        if ((dirtyFlags & 0x2fL) != 0) {


                if (attachmentViewModel != null) {
                    // read attachmentViewModel.attachments
                    attachmentViewModelAttachments = attachmentViewModel.getAttachmentsByInput();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when there is no
                // view model, so later map updates reach onFieldChange.
                updateLiveDataRegistration(0, attachmentViewModelAttachments);


                if (input != null) {
                    // read input.getName()
                    inputGetName = input.getName();
                }


                if (attachmentViewModelAttachments != null) {
                    // read attachmentViewModel.attachments.getValue()
                    attachmentViewModelAttachmentsGetValue = attachmentViewModelAttachments.getValue();
                }


                // The files for this input come from the map keyed by input name; no view model, a
                // null LiveData or a null map leaves attachments null.
                if (attachmentViewModelAttachmentsGetValue != null) {
                    // read attachmentViewModel.attachments.getValue().get(input.name)
                    attachments = attachmentViewModelAttachmentsGetValue.get(inputGetName);
                }
            if((dirtyFlags & 0x2dL) != 0) {
                // Null and empty both count as zero; e.g. two files give size 2, so the flag is
                // true and the row is shown.
                attachmentsSizeGreaterThanZero = (attachments != null ? attachments.size() : 0) > 0;
            }
        }
        // Label, attributes, description and mandatory flag depend only on the input, so they are
        // read only on a new input or a full invalidate.
        if ((dirtyFlags & 0x28L) != 0) {




                if (input != null) {
                    // read input.getLabel()
                    inputLabel = input.getLabel();
                    // read input.getAttributes()
                    inputGetAttributes = input.getAttributes();
                    // read input.getDescription()
                    inputGetDescription = input.getDescription();
                    // read input.getMandatory()
                    inputGetMandatory = input.getMandatory();
                }


                // The render type stays null when the input or its attributes are missing.
                if (inputGetAttributes != null) {
                    // read input.getAttributes().getDescriptionRenderType()
                    inputGetAttributesDescriptionRenderType = inputGetAttributes.getDescriptionRenderType();
                }
        }

        if ((dirtyFlags & 0x2dL) != 0) {
            // The row hides when there are no files; the same list, view model and input (or its
            // name) feed its click listener, the delete button and the name and size texts.
            BindingAdapters.bindVisible(this.rootLayout, attachmentsSizeGreaterThanZero);
            AttachmentBindingAdapters.bindInputClickListener(this.rootLayout, attachmentViewModel, attachments, input);
            AttachmentBindingAdapters.bindDeleteButton(this.deleteIcon, attachmentViewModel, attachments, inputGetName);
            AttachmentBindingAdapters.bindFileAttachedText(this.nameText, attachments);
            AttachmentBindingAdapters.bindFileSizeText(this.sizeText, attachments);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.descriptionView.setInputDescContent(inputGetDescription);
            this.descriptionView.setInputDescStyle(inputGetAttributesDescriptionRenderType);
            // The thumbnail shows only for a mandatory input; with no input the flag is false and
            // it hides.
            BindingAdapters.bindVisible(this.thumbnail, inputGetMandatory);
            TextViewBindingAdapter.setText(this.titleText, inputLabel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The callbacks never change and read current state at click time, so they are
            // attached only on a full invalidate.
            this.attachmentIcon.setOnClickListener(mCallback1);
            this.previewIcon.setOnClickListener(mCallback3);
            this.shareIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            // The download icon is the only view that uses the view state, together with the file
            // list.
            AttachmentBindingAdapters.bindFileListIcon(this.downloadIcon, attachments, viewState);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the fields at click time, not at bind time, so it uses the latest input
        // and parameter view; nothing happens unless both are non-null.
        switch(sourceId) {
            case 1: {
                com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
                com.zennetec.mobilesky.parameter.ParameterView parameterViewModel = this.parameterViewModel;
                boolean attachmentViewModelJavaLangObjectNull = false;
                // input.getName()
                java.lang.String inputGetName = null;



                // parameterViewModel != null
                attachmentViewModelJavaLangObjectNull = (parameterViewModel) != (null);
                if (attachmentViewModelJavaLangObjectNull) {

                    attachmentViewModelJavaLangObjectNull = (input) != (null);
                    if (attachmentViewModelJavaLangObjectNull) {




                        if (input != null) {
                            // read input.getName()
                            inputGetName = input.getName();
                        }


                        // Source 1, the attachment icon: calls showError with the input name.
                        parameterViewModel.showError(inputGetName);
                    }
                }
                break;
            }
            case 2: {
                com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
                com.zennetec.mobilesky.parameter.ParameterView parameterViewModel = this.parameterViewModel;
                boolean attachmentViewModelJavaLangObjectNull = false;
                // input.getName()
                java.lang.String inputGetName = null;



                // parameterViewModel != null
                attachmentViewModelJavaLangObjectNull = (parameterViewModel) != (null);
                if (attachmentViewModelJavaLangObjectNull) {

                    attachmentViewModelJavaLangObjectNull = (input) != (null);
                    if (attachmentViewModelJavaLangObjectNull) {




                        if (input != null) {
                            // read input.getName()
                            inputGetName = input.getName();
                        }


                        // Source 2, the share icon: calls showHint with the input name.
                        parameterViewModel.showHint(inputGetName);
                    }
                }
                break;
            }
            case 3: {
                com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
                com.zennetec.mobilesky.parameter.ParameterView parameterViewModel = this.parameterViewModel;
                boolean attachmentViewModelJavaLangObjectNull = false;
                // input.getName()
                java.lang.String inputGetName = null;



                // parameterViewModel != null
                attachmentViewModelJavaLangObjectNull = (parameterViewModel) != (null);
                if (attachmentViewModelJavaLangObjectNull) {

                    attachmentViewModelJavaLangObjectNull = (input) != (null);
                    if (attachmentViewModelJavaLangObjectNull) {




                        if (input != null) {
                            // read input.getName()
                            inputGetName = input.getName();
                        }


                        // Source 3, the preview icon: calls showTitle with the input name.
                        parameterViewModel.showTitle(inputGetName);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
