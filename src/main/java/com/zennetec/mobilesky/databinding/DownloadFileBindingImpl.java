/*
 * Shows a file download row from the observable fields of a DownloadState: the file name, the size
 * text, a progress bar, and a dimmed look when the file is not available offline. Each of the five
 * observables is a local field with its own dirty bit, so a change to one of them rebinds only the
 * view that depends on it. Replacing the model (bit 0x20) or invalidating (bit 0x40) refreshes
 * every view. updateRegistration then moves the listeners onto the new model's observables.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class DownloadFileBindingImpl extends DownloadFileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv_file_type has an id but no bound expression; it goes into slot 4 of the five-entry
        // array.
        sViewsWithIds.put(R.id.iv_file_type, 4);
    }

    public DownloadFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DownloadFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local fields are 0 progress, 1 downloading, 2 offlineUnavailable, 3 sizeText
        // and 4 fileName, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // The tags that located the bound views are cleared. The image in slot 4 was found by id
        // and has no such tag.
        this.root.setTag(null);
        this.progressBar.setTag(null);
        this.title.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and is part of every group mask in executeBindings:
                // 0x61, 0x62, 0x64, 0x68 and 0x70.
                mDirtyFlags = 0x40L;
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
        // Variable id 63 is the DownloadState model, and other ids return false.
        if (63 == variableId) {
            setModel((com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView.DownloadState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView.DownloadState Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Routes a change on a registered observable to the handler for its slot. An unknown slot
     * returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelDownloading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelOfflineUnavailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelSizeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value notification an ObservableInt or ObservableField sends on set.
     * It sets the slot's bit and returns true to request a rebind. The bits are progress 0x1 here,
     * then downloading 0x2, offlineUnavailable 0x4, sizeText 0x8 and fileName 0x10 in the handlers
     * below. Other field ids are ignored.
     */
    private boolean onChangeModelProgress(androidx.databinding.ObservableInt ModelProgress, int fieldId) {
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
    private boolean onChangeModelDownloading(androidx.databinding.ObservableBoolean ModelDownloading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelOfflineUnavailable(androidx.databinding.ObservableBoolean ModelOfflineUnavailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelSizeText(androidx.databinding.ObservableField<java.lang.String> ModelSizeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelFileName(androidx.databinding.ObservableField<java.lang.String> ModelFileName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes posted while views are being updated set
        // new bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView.DownloadState model = this.model;
        int modelProgressGet = 0;
        androidx.databinding.ObservableInt modelProgress = null;
        boolean modelDownloadingGet = false;
        androidx.databinding.ObservableBoolean modelDownloading = null;
        float floatModelOfflineUnavailableGetFloat01f10f1f = 0f;
        boolean modelOfflineUnavailableGet = false;
        androidx.databinding.ObservableBoolean modelOfflineUnavailable = null;
        java.lang.String modelSizeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelSizeText = null;
        java.lang.String modelFileNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelFileName = null;

        // 0x7f covers the five observable bits plus the model and refresh bits. Each group below
        // adds 0x60 to its own bit: for example, 0x61 = refresh 0x40 | model 0x20 | progress 0x1.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: progress.set(40) sets only 0x1, so only this group runs and only
            // setProgress(40) is called below. The title, status and alpha are left as they are.
            if ((dirtyFlags & 0x61L) != 0) {

                if (model != null) {
                    // read model.progress
                    modelProgress = model.progress;
                }
                // Attaches the slot 0 listener to the current model's progress observable, or
                // drops it when the model or the observable is null.
                updateRegistration(0, modelProgress);

                // A null model or observable leaves the progress at 0.
                if (modelProgress != null) {
                    // read model.progress.get()
                    modelProgressGet = modelProgress.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (model != null) {
                    // read model.downloading
                    modelDownloading = model.downloading;
                }
                updateRegistration(1, modelDownloading);

                if (modelDownloading != null) {
                    // read model.downloading.get()
                    modelDownloadingGet = modelDownloading.get();
                }
            }
            // offlineUnavailable drives the root alpha: true gives 0.5, while false or a null
            // model gives 1.
            if ((dirtyFlags & 0x64L) != 0) {

                if (model != null) {
                    // read model.offlineUnavailable
                    modelOfflineUnavailable = model.offlineUnavailable;
                }
                updateRegistration(2, modelOfflineUnavailable);

                if (modelOfflineUnavailable != null) {
                    // read model.offlineUnavailable.get()
                    modelOfflineUnavailableGet = modelOfflineUnavailable.get();
                }
            // Records the chosen branch in the local copy: 0x100 for true, 0x80 for false.
            if((dirtyFlags & 0x64L) != 0) {
                if(modelOfflineUnavailableGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read model.offlineUnavailable.get() ? 0.5f : 1f
                floatModelOfflineUnavailableGetFloat01f10f1f = ((modelOfflineUnavailableGet) ? (0.5f) : (1f));
            }
            // sizeText and fileName follow the same pattern, and a null model, observable or value
            // yields null text.
            if ((dirtyFlags & 0x68L) != 0) {

                if (model != null) {
                    // read model.sizeText
                    modelSizeText = model.sizeText;
                }
                updateRegistration(3, modelSizeText);

                if (modelSizeText != null) {
                    // read model.sizeText.get()
                    modelSizeTextGet = modelSizeText.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (model != null) {
                    // read model.fileName
                    modelFileName = model.fileName;
                }
                updateRegistration(4, modelFileName);

                if (modelFileName != null) {
                    // read model.fileName.get()
                    modelFileNameGet = modelFileName.get();
                }
            }
        }
        // setAlpha is available from API 11; the root is drawn at half opacity while the file is
        // unavailable offline.
        if ((dirtyFlags & 0x64L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.root.setAlpha(floatModelOfflineUnavailableGetFloat01f10f1f);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.progressBar.setProgress(modelProgressGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // downloading controls the progress bar's visibility through bindVisible,
            // independently of its progress value.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.progressBar, modelDownloadingGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelFileNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, modelSizeTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
}
