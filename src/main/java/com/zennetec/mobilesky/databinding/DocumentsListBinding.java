/*
 * Connects a document list screen to a DocumentViewModel: the loadingSource LiveData decides
 * whether pull-to-refresh is enabled, and the loadingFlag LiveData decides whether the refresh
 * spinner shows. Changes to the two LiveData come through onFieldChange as bits 0x1 and 0x2, a new
 * view model sets 0x4 and invalidateAll sets 0x8. executeBindings re-reads only the half whose
 * bits are set, re-registers its observers and applies the result to the SwipeRefreshLayout. The
 * recycler view is located by id only and gets no bindings here.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.requestor.R;

public class DocumentsListBinding extends DocumentsListBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        // The recycler view is found by id and lands in slot 2; slots 0 and 1 come from binding
        // tags.
        viewIds.put(R.id.recyclerView, 2);
    }

    // fieldId
    private static final int LOCAL_FIELD_LIVEDATA = 0;
    /**
     * Slot 1 holds the loadingFlag LiveData, while slot 0 holds loadingSource, despite the
     * constant names.
     */
    private static final int LOCAL_FIELD_REFRESHING = 1;

    public DocumentsListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private DocumentsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.container.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both 0xd and 0xe, so a full invalidation re-reads both LiveData
                // values.
                mDirtyFlags = 0x8L;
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
            // Only variable id 113 is handled; other ids return false.
            if (113 == variableId) {
                setViewModel((com.zennetec.mobilesky.ui.documents.DocumentViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.documents.DocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks because the new view model may expose different LiveData
            // objects, and both observers must be moved.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LOCAL_FIELD_LIVEDATA :
                return onLiveDataChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case LOCAL_FIELD_REFRESHING :
                return onRefreshingChanged((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Field id 0 marks a new loadingSource value with 0x1, which only affects whether refresh
        // is enabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshingChanged(com.zennetec.sdk.utils.lifecycle.BooleanLiveData Refreshing, int fieldId) {
        // A new loadingFlag value sets 0x2, which only affects the spinner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped to zero under the lock, so updates during the pass schedule a fresh
        // rebind rather than being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelRefreshingGetValue = null;
        java.lang.Boolean viewModelLoadingFlagValue = null;
        com.zennetec.mobilesky.ui.documents.DocumentViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelLoadingSource = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlagGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue = false;
        com.zennetec.sdk.utils.lifecycle.BooleanLiveData viewModelRefreshing = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd = 0x8 | 0x4 | 0x1: full invalidation, a new view model, or a new
            // loadingSource value.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingSource
                        viewModelLoadingSource = viewModel.getLoadingSource();
                    }
                    // LiveData updates reach this binding only while a lifecycle owner is set;
                    // passing null drops the old observer.
                    updateLiveDataRegistration(LOCAL_FIELD_LIVEDATA, viewModelLoadingSource);


                    if (viewModelLoadingSource != null) {
                        // read viewModel.loadingSource.getValue()
                        viewModelLoadingFlagValue = viewModelLoadingSource.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingSource.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingFlagValue);
            }
            // Mask 0xe = 0x8 | 0x4 | 0x2, the same triggers with the loadingFlag bit.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadingFlag
                            viewModelRefreshing = viewModel.loadingFlag;
                        }
                        updateLiveDataRegistration(LOCAL_FIELD_REFRESHING, viewModelRefreshing);


                        if (viewModelRefreshing != null) {
                            // read viewModel.loadingFlag.getValue()
                            viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingFlag.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // e.g. loadingSource holding true enables pull-to-refresh; the spinner state below is
            // set on its own.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindRefreshEnabled(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlagGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingSource
        flag 1 (0x2L): viewModel.loadingFlag
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
