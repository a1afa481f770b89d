/*
 * Binds a template search screen to a SearchTemplateViewModel. It maps 11 views, observes three
 * LiveData of the view model (loading, uiState, progress) and pushes their values into the views.
 * Each source has its own dirty bit: 0x1 loading, 0x2 uiState, 0x4 progress, 0x8 view model, and
 * 0x10 set by invalidateAll. A LiveData change or setViewModel sets its bit and requests a rebind.
 * executeBindings then takes the bits under the lock, clears them, re-registers observers and
 * updates only the views tied to the bits that were set.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateViewModel;
import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateViewModel.SearchState;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

public class DocumentTemplateSearchBinding extends TemplateSearchBinding {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 10 of the bindings array. Slots 0 to 4 are the root and the
     * views carrying binding expressions, which mapBindings finds by their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsingToolbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.search_temnplate_linear_layout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.search_template_image_view, 10);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public DocumentTemplateSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, indices 0 to 10, and matches the highest slot used
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @NonNull
    private final android.view.View mboundView1;

    private DocumentTemplateSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 given to ViewDataBinding is the number of observable local fields. The ids 0, 1
        // and 2 are the same ones used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[5]
                , (CollapsingToolbarLayout) bindings[6]
                , (NestedScrollView) bindings[4]
                , (RecyclerView) bindings[9]
                , (EditText) bindings[3]
                , (LinearLayout) bindings[8]
                , (CoordinatorLayout) bindings[0]
                , (ImageView) bindings[10]
                , (TextView) bindings[1]
                , (SwipeRefreshLayout) bindings[2]
                , (Toolbar) bindings[7]
        );
        // Slot 4 is the same object passed above as the NestedScrollView. Its visibility follows
        // the loading flag.
        this.mboundView1 = (android.view.View) bindings[4];
        // The tags that mapBindings used to locate bound views are no longer needed once the views
        // are mapped.
        this.mboundView1.setTag(null);
        this.reviewInput.setTag(null);
        getRoot().setTag(null);
        this.reviewTemplateEmptyLabel.setTag(null);
        this.reviewTemplateTabView.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind, so the views show the view model's state as soon as one
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 belongs to no single variable but is part of all three masks in executeBindings
            // (0x19, 0x1a, 0x1c), so every section runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 113 is the id of the viewModel variable. Any other id returns false so the caller knows
        // the variable was not handled here.
        if (113 == variableId) {
            setViewModel((SearchTemplateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchTemplateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in all three masks, so a new view model makes executeBindings re-read and
            // re-observe all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 loading, 1 uiState, 2
        // progress. Unknown ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0: {
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onResultsChanged((MutableLiveData<SearchState>) object, fieldId);
            }
            case 2: {
                return onProgressChanged((BooleanLiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each handler reacts only to fieldId 0, which is a change of the LiveData value itself. It
     * sets that source's dirty bit and returns true so the base class schedules a rebind.
     */
    private boolean onLoadingChanged(LiveData<Boolean> LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onResultsChanged(MutableLiveData<SearchState> uiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressChanged(BooleanLiveData progressFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchTemplateViewModel viewModel = mViewModel;
        boolean progressFlagGet = false;
        String uiStatePlaceholder = null;
        boolean loadingFlagGet = false;
        String uiStateSubtitle = null;

        // 0x1f is the union of all five bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is invalidate, view model and loading (0x10 | 0x8 | 0x1).
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> loadingFlag = null;
                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    loadingFlag = viewModel.loadingFlag;
                }
                // Moves observation to the current LiveData, or stops observing slot 0 when the
                // view model or its field is null.
                updateLiveDataRegistration(0, loadingFlag);
                // safeUnbox turns a null value into false. With no view model, or a LiveData with
                // no value yet, the loading view is bound as not visible.
                loadingFlagGet = ViewDataBinding.safeUnbox(loadingFlag != null ? loadingFlag.getValue() : null);
            }
            // 0x1a is invalidate, view model and uiState (0x10 | 0x8 | 0x2).
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<SearchState> uiState = null;
                if (viewModel != null) {
                    // read viewModel.uiState
                    uiState = viewModel.uiState;
                }
                updateLiveDataRegistration(1, uiState);
                SearchState uiStateValue = null;
                if (uiState != null) {
                    uiStateValue = uiState.getValue();
                }
                // With no state value, both placeholder and subtitle stay null, and the hint and
                // empty label are set to null below.
                if (uiStateValue != null) {
                    uiStatePlaceholder = uiStateValue.getPlaceholder();
                    uiStateSubtitle = uiStateValue.getSubtitle();
                }
            }
            // 0x1c is invalidate, view model and progress (0x10 | 0x8 | 0x4).
            if ((dirtyFlags & 0x1cL) != 0) {
                BooleanLiveData progressFlag = null;
                if (viewModel != null) {
                    // read viewModel.progressFlag
                    progressFlag = viewModel.progressFlag;
                }
                updateLiveDataRegistration(2, progressFlag);
                progressFlagGet = ViewDataBinding.safeUnbox(progressFlag != null ? (Boolean) progressFlag.getValue() : null);
            }
        }
        // View writes use the same masks as the reads above, so a view is touched only when one of
        // its own sources, the view model or invalidateAll is dirty.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.bindVisible(this.mboundView1, loadingFlagGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.reviewInput.setHint(uiStatePlaceholder);
            TextViewBindingAdapter.setText(this.reviewTemplateEmptyLabel, uiStateSubtitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null or unset progress value unboxes to false, which stops the refresh indicator.
            this.reviewTemplateTabView.setRefreshing(progressFlagGet);
        }
    }
}
