/*
 * Turns an AppsViewModel's applications list and request status into the visibility of the empty,
 * error and progress views and the state of the refresh spinner. Setting the view model marks it
 * dirty and schedules a rebind. Each pass re-reads both LiveData values and registers them, so
 * later changes come back through onFieldChange, then derives four booleans from the list and the
 * status. Dirty bits are 0x1 applications, 0x2 status, 0x4 view model and 0x8 full refresh, and
 * any one of them reruns the whole pass. LiveData changes reach the binding only once a lifecycle
 * owner has been set on it.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Binds R.layout.fragment_app_list to an AppsViewModel: the progress shows while the applications
 * load and the list is still empty, the pull-to-refresh spinner while they load again, the error
 * view when loading failed and the empty view when the user has no applications.
 */
public class FragmentAppListBinding extends AppListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5–13 are found by view id. Slots 0–4 carry binding expressions and are found by
        // the tags mapBindings looks for, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 6);
        sViewsWithIds.put(R.id.dummy, 7);
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.offline_banner, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.subtitle, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.zennetec.mobilesky.ui.core.views.ProgressView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentAppListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAppListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching local ids 0 (applications) and 1
        // (status) used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[10]
            , (com.zennetec.mobilesky.ui.core.views.ProgressView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[12]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[13]
            );
        // Each view with a binding expression has its tag cleared so the marker used by
        // mapBindings does not stay on it.
        this.emptyView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zennetec.mobilesky.ui.core.views.ProgressView) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full pass because executeBindings tests all four
                // bits together.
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
        // Only id 113 is accepted, and its value is cast to AppsViewModel, so a value of another
        // type fails with ClassCastException.
        if (113 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.applist.AppsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.applist.AppsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x4 so that bits already pending stay set.
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers that id 113 changed, then schedules a pass rather than binding
        // at once.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local ids 0 and 1 are the ones passed to updateLiveDataRegistration in
            // executeBindings; returning true makes the binding schedule a rebind.
            case 0 :
                return onChangeViewModelApplications((androidx.lifecycle.LiveData<java.util.List<com.zennetec.sdk.rest.models.application.ApplicationModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((androidx.lifecycle.LiveData<com.zennetec.sdk.requests.results.RequestStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelApplications(androidx.lifecycle.LiveData<java.util.List<com.zennetec.sdk.rest.models.application.ApplicationModel>> ViewModelApplications, int fieldId) {
        // LiveData reports its change with field id 0. Any other id is ignored and returns false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.LiveData<com.zennetec.sdk.requests.results.RequestStatus> ViewModelStatus, int fieldId) {
        // Same rule as for the applications list, but this one sets bit 0x2.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.applist.AppsViewModel viewModel = this.viewModel;
        java.util.List<com.zennetec.sdk.rest.models.application.ApplicationModel> viewModelApplicationsGetValue = null;
        com.zennetec.sdk.requests.results.RequestStatus viewModelStatusGetValue = null;
        boolean hasApplications = false;
        boolean loading = false;
        boolean failed = false;

        // With the mask 0xf, any of the four bits recomputes every value, so a status change also
        // re-reads the list.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.lifecycle.LiveData<java.util.List<com.zennetec.sdk.rest.models.application.ApplicationModel>> viewModelApplications = null;
            androidx.lifecycle.LiveData<com.zennetec.sdk.requests.results.RequestStatus> viewModelStatus = null;
            // With no view model, both LiveData stay null. Registering null below drops any
            // earlier observer in that slot, so a replaced model stops triggering rebinds.
            if (viewModel != null) {
                // read viewModel.applications
                viewModelApplications = viewModel.getApplications();
                // read viewModel.status
                viewModelStatus = viewModel.getStatus();
            }
            updateLiveDataRegistration(0, viewModelApplications);
            updateLiveDataRegistration(1, viewModelStatus);
            if (viewModelApplications != null) {
                // read viewModel.applications.getValue()
                viewModelApplicationsGetValue = viewModelApplications.getValue();
            }
            if (viewModelStatus != null) {
                // read viewModel.status.getValue()
                viewModelStatusGetValue = viewModelStatus.getValue();
            }
            // A null list and an empty list both give hasApplications false, but only the non-null
            // empty list can show the empty view below.
            hasApplications = viewModelApplicationsGetValue != null && !viewModelApplicationsGetValue.isEmpty();
            // A null status leaves both loading and failed false.
            if (viewModelStatusGetValue != null) {
                loading = viewModelStatusGetValue.getStatus() == com.zennetec.sdk.requests.results.LoadState.LOADING;
                failed = viewModelStatusGetValue.getStatus() == com.zennetec.sdk.requests.results.LoadState.ERROR;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Worked cases. An empty list with LOADING shows only the progress view. A three-item
            // list with LOADING turns on only the spinner. An empty list with ERROR shows only the
            // error view. A null list that is neither loading nor failed hides all three views.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.emptyView, viewModelApplicationsGetValue != null && !hasApplications && !loading && !failed);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mboundView2, failed && !hasApplications);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mboundView3, loading && !hasApplications);
            // The spinner runs only when items are already listed; a first load with an empty list
            // uses the progress view instead.
            this.refreshLayout.setRefreshing(loading && hasApplications);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.applications
        flag 1 (0x2L): viewModel.status
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
