/*
 * Connects the tab bar layout to a DynamicMenuViewModel that supplies four LiveData values. Each
 * value drives one view: the visibility of a container, the trace button text, a duration text and
 * the visibility of a progress bar. setViewModel marks the model dirty and schedules a rebind.
 * executeBindings then fetches the LiveData, registers them as local fields 0 to 3 and pushes
 * their current values into the views. When one of them later changes, onFieldChange sets only its
 * bit, so the next pass updates just that view.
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
 * Binds R.layout.activity_tab_bar; every view is found by its id.
 */
public class ActivityTabBarBinding extends TabBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 1 to 5 of the bindings array; slots 0, 6, 7 and 8 have no entry
        // here and are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomNavigation, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.traceButton, 3);
        sViewsWithIds.put(R.id.historyButton, 4);
        sViewsWithIds.put(R.id.root_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // variables
    @Nullable
    private androidx.lifecycle.LiveData<java.lang.Boolean> mViewModelVisibility;
    @Nullable
    private androidx.lifecycle.LiveData<java.lang.String> mViewModelDebugTitle;
    @Nullable
    private androidx.lifecycle.LiveData<java.lang.String> mViewModelDebugDuration;
    @Nullable
    private androidx.lifecycle.LiveData<java.lang.Boolean> mViewModelTraceInProgress;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTabBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of slots mapBindings fills, indices 0 to 8, matching what the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTabBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, one per LiveData watched in onFieldChange; slots 1 to 5
        // become the superclass's view fields.
        super(bindingComponent, root, 4
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag carried the binding marker used to locate this view; it is cleared once the view
        // is kept.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, which every mask in executeBindings contains (0x30, 0x31, 0x32,
                // 0x34, 0x38). The next pass therefore refetches the LiveData and refreshes all
                // four views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 113 is the same id setViewModel notifies on; any other id changes nothing and returns
        // false.
        if (113 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes executeBindings refetch all four LiveData from the model, even when
            // the same object is set again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField((androidx.lifecycle.LiveData<?>) object, fieldId, 0x1L);
            case 1 :
                return onChangeViewModelField((androidx.lifecycle.LiveData<?>) object, fieldId, 0x2L);
            case 2 :
                return onChangeViewModelField((androidx.lifecycle.LiveData<?>) object, fieldId, 0x4L);
            case 3 :
                return onChangeViewModelField((androidx.lifecycle.LiveData<?>) object, fieldId, 0x8L);
        }
        return false;
    }
    /**
     * Only a change reported with BR._all, which is how LiveData updates arrive, marks the bit.
     * Returning true then makes ViewDataBinding request a rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelField(androidx.lifecycle.LiveData<?> ViewModelField, int fieldId, long flag) {
        if (fieldId == com.zennetec.requestor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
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
        com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel viewModel = mViewModel;

        // viewModel's LiveData are taken once per view model: each of its getters but getVisibility() maps anew.
        if ((dirtyFlags & 0x30L) != 0) {
                // A null model nulls all four fields, the registrations below then drop their
                // observers, and each view is bound as if its value were null.
                if (viewModel != null) {
                    // read viewModel.visibility
                    mViewModelVisibility = viewModel.getVisibility();
                    // read viewModel.debugTitle
                    mViewModelDebugTitle = viewModel.getDebugTitle();
                    // read viewModel.debugDuration
                    mViewModelDebugDuration = viewModel.getDebugDuration();
                    // read viewModel.traceInProgress
                    mViewModelTraceInProgress = viewModel.isTraceInProgress();
                }
                else {
                    mViewModelVisibility = null;
                    mViewModelDebugTitle = null;
                    mViewModelDebugDuration = null;
                    mViewModelTraceInProgress = null;
                }
                // Each registration index must match a localFieldId case in onFieldChange, so
                // index 0 sets 0x1, index 1 sets 0x2 and so on. LiveData changes arrive only while
                // a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, mViewModelVisibility);
                updateLiveDataRegistration(1, mViewModelDebugTitle);
                updateLiveDataRegistration(2, mViewModelDebugDuration);
                updateLiveDataRegistration(3, mViewModelTraceInProgress);
        }
        // Example: the visibility LiveData emits, so onFieldChange sets 0x1. Here dirtyFlags is
        // 0x1, the 0x30 test fails so nothing is refetched, and this is the only block that runs.
        // A null value unboxes to false.
        if ((dirtyFlags & 0x31L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibility.getValue())
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mboundView6, androidx.databinding.ViewDataBinding.safeUnbox(mViewModelVisibility != null ? mViewModelVisibility.getValue() : null));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // read viewModel.debugTitle.getValue()
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.traceButton, mViewModelDebugTitle != null ? mViewModelDebugTitle.getValue() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // read viewModel.debugDuration.getValue()
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mViewModelDebugDuration != null ? mViewModelDebugDuration.getValue() : null);
        }
        // Same pattern for bit 0x8; a missing LiveData or a null traceInProgress value also
        // unboxes to false.
        if ((dirtyFlags & 0x38L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.traceInProgress.getValue())
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mboundView8, androidx.databinding.ViewDataBinding.safeUnbox(mViewModelTraceInProgress != null ? mViewModelTraceInProgress.getValue() : null));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibility
        flag 1 (0x2L): viewModel.debugTitle
        flag 2 (0x4L): viewModel.debugDuration
        flag 3 (0x8L): viewModel.traceInProgress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
