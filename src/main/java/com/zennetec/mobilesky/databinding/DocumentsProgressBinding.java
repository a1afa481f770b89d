/*
 * Shows or hides a progress view according to a document view model's loading flag. setDocuments
 * stores the model and sets bit 0x2. Each binding pass registers the model's loadingFlag LiveData
 * in observed slot 0, so a new value calls onFieldChange, which sets bit 0x1 and triggers another
 * pass. The pass unboxes the current value and hands it to bindVisible. The full-rebind bit 0x4
 * and both change bits all fall inside the single 0x7 mask, so any of them reapplies the
 * visibility.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.documents.DocumentViewModel;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

public class DocumentsProgressBinding extends ProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public DocumentsProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }

    private DocumentsProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, which reserves the one observed slot that executeBindings
        // uses for loadingFlag.
        super(bindingComponent, root, 1
            , (com.zennetec.mobilesky.ui.core.views.ProgressView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
        );
        // Clears the inflation tags on both bound views once mapBindings has found them.
        this.progressView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 discards any pending bits, but 0x4 lies inside the 0x7 mask, so
                // the next pass still rereads the flag.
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
        // Variable id 113 is routed to setDocuments, which stores the model in the viewModel
        // field. Other ids return false.
        if (113 == variableId) {
            setDocuments((DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDocuments(@Nullable DocumentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot. A change from any other slot is ignored and
                // returns false.
                return onChangeViewModelLoadingFlag((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFlag(BooleanLiveData ViewModelLoadingFlag, int fieldId) {
        // Only field id 0 marks the slot dirty, and this binding uses it for a change of the
        // LiveData's value. Other ids return false and cause no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.sdk.utils.lifecycle.BooleanLiveData viewModelLoadingFlag = null;
        boolean viewModelLoadingFlagValue = false;
        com.zennetec.mobilesky.ui.documents.DocumentViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.loadingFlag
                viewModelLoadingFlag = viewModel.loadingFlag;
            }
            // This must run on every pass. It moves observation from the old LiveData in slot 0 to
            // the new one, or drops it when the model or flag is null. LiveData changes only
            // arrive here once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewModelLoadingFlag);


            // safeUnbox turns null into false. A missing view model, a missing LiveData and an
            // unset value all end up hiding the progress view.
            viewModelLoadingFlagValue = com.zennetec.mobilesky.databinding.DocumentsProgressBinding.safeUnbox((viewModelLoadingFlag != null) ? (java.lang.Boolean) viewModelLoadingFlag.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.progressView, viewModelLoadingFlagValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingFlag
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    */
}
