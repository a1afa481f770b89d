/*
 * Binds the debug drawer's expanded-trace panel. Four included title/label/value rows show a
 * trace's display name, its formatted duration, its detail count and an SQL summary, above a
 * divider and a recycler view. The single variable is a DebugDrawerViewModel, from which the
 * binding observes two LiveData objects, the SQL summary and the selected trace group, as local
 * fields 0 and 1. Changes arrive through onFieldChange, set dirty bits and request a rebind.
 * executeBindings snapshots and clears the bits, re-registers the LiveData, reads current values,
 * writes only rows whose inputs changed, then runs each row's own pending bindings.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.performance.PerformanceTrace;
import com.zennetec.mobilesky.ui.debug.DebugDrawerViewModel;
import com.zennetec.requestor.R;

public class FragmentDebugDrawerExpandedTraceBinding extends DebugDrawerTraceBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TitleLabelValueBinding mboundView3;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TitleLabelValueBinding mboundView4;
    @NonNull
    private final TitleLabelValueBinding mboundView5;
    @NonNull
    private final TitleLabelValueBinding mboundView6;
    /**
     * Bits: 0x1 means the SQL summary LiveData changed, 0x2 the trace LiveData changed, 0x4 the
     * view model was set, 0x8 full invalidation. The initial -1 is overwritten by 0x8 from the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine slots: 0 is the root, 1 is the trace layout holding include 3, 2 is an inner layout
        // holding includes 4 to 6, then the divider and recycler are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"debug_drawer_trace_title_label_value_layout"}, new int[]{3}, new int[]{R.layout.debug_drawer_trace_title_label_value_layout});
        sIncludes.setIncludes(2, new String[]{"debug_drawer_trace_title_label_value_layout", "debug_drawer_trace_title_label_value_layout", "debug_drawer_trace_title_label_value_layout"}, new int[]{4, 5, 6}, new int[]{R.layout.debug_drawer_trace_title_label_value_layout, R.layout.debug_drawer_trace_title_label_value_layout, R.layout.debug_drawer_trace_title_label_value_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    public FragmentDebugDrawerExpandedTraceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentDebugDrawerExpandedTraceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two local fields, one per observed LiveData. Slots 1, 7 and 8 go to the base class as
        // the trace layout, divider and recycler view.
        super(bindingComponent, root, 2, (View) bindings[7], (LinearLayout) bindings[1], (RecyclerView) bindings[8]);
        traceLayout.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (TitleLabelValueBinding) bindings[3];
        setContainedBinding(mboundView3);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView4 = (TitleLabelValueBinding) bindings[4];
        setContainedBinding(mboundView4);
        mboundView5 = (TitleLabelValueBinding) bindings[5];
        setContainedBinding(mboundView5);
        mboundView6 = (TitleLabelValueBinding) bindings[6];
        setContainedBinding(mboundView6);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, but every mask in executeBindings (0xd, 0xe, 0x8)
            // includes it, so all rows get their labels and values again. The included rows are
            // invalidated as well.
            mDirtyFlags = 0x8L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (113 == variableId) {
            setViewModel((DebugDrawerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DebugDrawerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the SQL summary LiveData registered in executeBindings, and
                // field 1 is the trace LiveData. Any other id is not watched and yields false.
                return onChangeViewModelSqlSummary((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelTraceData((MutableLiveData<PerformanceTrace>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSqlSummary(MutableLiveData<String> ViewModelSqlSummary, int fieldId) {
        // fieldId 0 means the whole observed value changed. Only that case sets bit 0x1, which
        // matches 0xd but not 0xe or 0x8, so the next pass refreshes row 6 alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTraceData(MutableLiveData<PerformanceTrace> ViewModelTraceData, int fieldId) {
        // Sets bit 0x2, which falls only in mask 0xe, so rows 3 to 5 are refreshed and the SQL row
        // keeps its value.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebugDrawerViewModel viewModel = mViewModel;
        String viewModelTraceDataDisplayName = null;
        String viewModelSqlSummary;
        String viewModelTimeDuration;
        String viewModelTraceDataDetailCountString;

        // 0xf covers every bit. With none set, no row is written, although the included rows still
        // execute their own bindings.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8|0x4|0x1, meaning a full rebind, a new view model or an SQL summary change.
            // For example, after setViewModel alone the bits are 0x4, which matches both 0xd and
            // 0xe but not 0x8, so values refresh and labels stay.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<String> viewModelSqlSummaryData;
                if (viewModel != null) {
                    // read viewModel.sqlSummary
                    viewModelSqlSummaryData = viewModel.getSqlSummaryLiveData();
                } else {
                    viewModelSqlSummaryData = null;
                }
                // Registering on every pass keeps local field 0 pointing at the current view
                // model's LiveData. Passing null when there is no view model drops the previous
                // observation.
                updateLiveDataRegistration(0, viewModelSqlSummaryData);
                if (viewModelSqlSummaryData != null) {
                    // read viewModel.sqlSummary.getValue()
                    viewModelSqlSummary = viewModelSqlSummaryData.getValue();
                } else {
                    viewModelSqlSummary = null;
                }
            } else {
                viewModelSqlSummary = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<PerformanceTrace> viewModelTraceData;
                if (viewModel != null) {
                    // read viewModel.traceData
                    viewModelTraceData = viewModel.getSelectedGroupLiveData();
                } else {
                    viewModelTraceData = null;
                }
                // Same for local field 1 with the selected-group LiveData, so a different view
                // model's trace replaces the old observation.
                updateLiveDataRegistration(1, viewModelTraceData);
                PerformanceTrace viewModelTraceDataValue;
                if (viewModelTraceData != null) {
                    // read viewModel.traceData.getValue()
                    viewModelTraceDataValue = viewModelTraceData.getValue();
                } else {
                    viewModelTraceDataValue = null;
                }
                int viewModelTraceDataDetailCount;
                Long viewModelTraceDataDuration;
                if (viewModelTraceDataValue != null) {
                    viewModelTraceDataDetailCount = viewModelTraceDataValue.getDetailCount();
                    viewModelTraceDataDuration = viewModelTraceDataValue.getDuration();
                    viewModelTraceDataDisplayName = viewModelTraceDataValue.getDisplayName();
                } else {
                    viewModelTraceDataDisplayName = null;
                    viewModelTraceDataDuration = null;
                    // With no trace value the count falls back to 0, so row 5 shows "0", and the
                    // duration given to the format string is null.
                    viewModelTraceDataDetailCount = 0;
                }
                viewModelTraceDataDetailCountString = Integer.toString(viewModelTraceDataDetailCount);
                viewModelTimeDuration = String.format(getRoot().getResources().getString(R.string.debug_drawer_time_duration_milliseconds), viewModelTraceDataDuration);
            } else {
                viewModelTraceDataDetailCountString = null;
                viewModelTimeDuration = null;
            }
        } else {
            viewModelTraceDataDetailCountString = null;
            viewModelSqlSummary = null;
            viewModelTimeDuration = null;
        }
        // Labels come from string resources and are set only on a full invalidation (0x8), because
        // none of them depends on the view model.
        if ((dirtyFlags & 0x8L) != 0) {
            mboundView3.setLabel(getRoot().getResources().getString(R.string.debug_drawer_expanded_trace_fragment_trace_label));
            mboundView4.setLabel(getRoot().getResources().getString(R.string.debug_drawer_time_duration_label));
            mboundView5.setLabel(getRoot().getResources().getString(R.string.debug_drawer_expanded_trace_fragment_api_count_label));
            mboundView6.setLabel(getRoot().getResources().getString(R.string.debug_drawer_expanded_trace_fragment_sql_count_label));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            mboundView3.setValue(viewModelTraceDataDisplayName);
            mboundView4.setValue(viewModelTimeDuration);
            mboundView5.setValue(viewModelTraceDataDetailCountString);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Row 6 shows the SQL summary value itself, under the SQL count label.
            mboundView6.setValue(viewModelSqlSummary);
        }
        // Each included row then flushes its own pending bindings, including the labels and values
        // just set.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
}
