/*
 * Shows or hides a progress view according to a URL template view model's ObservableBoolean
 * loading field. setViewModel stores the model and sets bit 0x2. Each pass registers the model's
 * loading observable in field slot 0, so a later set on it calls onFieldChange, sets bit 0x1 and
 * schedules another pass. The pass reads the boolean and passes it to bindVisible. The coordinator
 * root is in slot 0, the progress view in slot 1 and the fragment container in slot 2.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateViewModel;
import com.zennetec.requestor.R;

public class UrlTemplateBinding extends TemplateUrlBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the fragment container is found by id. Slots 0 and 1 are the tagged coordinator
        // root and progress view.
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    /**
     * The superclass is not given slot 0, so this class keeps its own reference to it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Bit 0x1 means loading changed, 0x2 means viewModel changed and 0x4 means a full rebind. All
     * three fall inside the 0x7 mask.
     */
    private long mDirtyFlags = -1L;

    public UrlTemplateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    private UrlTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, which reserves the one observed slot used for
        // viewModel.getLoading().
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.zennetec.mobilesky.ui.core.views.ProgressView) bindings[1]
        );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Clears the inflation tags on the coordinator root and the progress view once mapBindings
        // has found them.
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is inside the 0x7 mask, so a full rebind rereads and re-registers the
                // loading observable.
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
        // Variable id 113 is routed to setViewModel. Other ids return false.
        if (113 == variableId) {
            setViewModel((UrlTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UrlTemplateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        // The new model's observable is registered on the next pass, not here. Until then, changes
        // to its loading value are not observed.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot. Changes from any other slot are ignored.
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only field id 0 marks loading dirty and returns true. Other ids cause no rebind.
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
            // Reading and zeroing the flags in one locked step keeps a change that arrives during
            // the pass for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // This replaces whatever was observed in slot 0, or stops observing when the model or
            // its observable is null. Unlike LiveData, an ObservableBoolean needs no lifecycle
            // owner for this to work.
            updateRegistration(0, viewModelLoading);


            // With no view model or no observable, the value stays false and the progress view is
            // hidden.
            if (viewModelLoading != null) {
                // read viewModel.loading.get()
                viewModelLoadingGet = viewModelLoading.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so visibility is reapplied after a model swap, a
            // loading change or a full rebind.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.progressView, viewModelLoadingGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    */
}
