/*
 * Implements the chart template binding by locating every view of the layout in one pass and
 * handing them to the parent constructor. The static tables tell mapBindings which slots hold
 * included layouts and which hold id-tagged views, and the private constructor casts each slot to
 * its field type. Dirty bits record which variables changed, and invalidateAll and the setters
 * schedule a rebind. executeBindings clears the bits and runs the six included bindings. No
 * observable fields are tracked, so onFieldChange handles nothing.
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
 * Binds R.layout.fragment_chart_template; its views are found by their ids.
 */
public class FragmentChartTemplateBindingImpl extends FragmentChartTemplateBinding {

    /**
     * Slot table for the root view, which is slot 0. Slots 1 to 3 and 24 to 26 are included
     * layouts, and the 27 passed to mapBindings must equal the table size.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The names, slot numbers and layout ids are parallel arrays, read position by position.
        // For example, "dount_category_filter" lands in slot 25, which the constructor casts to
        // DountCategoryFilterBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple", "header_layout_time_series", "header_layout_pa_score", "chart_category_filter", "dount_category_filter", "empty_search_result"},
            new int[] {1, 2, 3, 24, 25, 26},
            new int[] {R.layout.toolbar_simple, R.layout.header_layout_time_series, R.layout.header_layout_pa_score, R.layout.chart_category_filter, R.layout.dount_category_filter, R.layout.empty_search_result});
        // Maps each view id to its slot. Ids fill slots 4 to 23, between the includes, so adding a
        // view means renumbering here and in the constructor's casts together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.optionsLayout, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.restoreZoomButtonLayout, 7);
        sViewsWithIds.put(R.id.restoreZoomButton, 8);
        sViewsWithIds.put(R.id.lineChart, 9);
        sViewsWithIds.put(R.id.barChart, 10);
        sViewsWithIds.put(R.id.dountChart, 11);
        sViewsWithIds.put(R.id.barChartViewer, 12);
        sViewsWithIds.put(R.id.lineChartViewer, 13);
        sViewsWithIds.put(R.id.bar_sparkline, 14);
        sViewsWithIds.put(R.id.line_sparkline, 15);
        sViewsWithIds.put(R.id.sparkline_view, 16);
        sViewsWithIds.put(R.id.primary_chart, 17);
        sViewsWithIds.put(R.id.secondary_chart, 18);
        sViewsWithIds.put(R.id.tertiary_chart, 19);
        sViewsWithIds.put(R.id.no_data_chart, 20);
        sViewsWithIds.put(R.id.chartErrorMessageView, 21);
        sViewsWithIds.put(R.id.overlay_view, 22);
        sViewsWithIds.put(R.id.legend_layout, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentChartTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 27 objects, indexed by
        // the slot numbers in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentChartTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so this binding observes no LiveData or observable fields
        // itself.
        super(bindingComponent, root, 0
            , (ToolbarSimpleBinding) bindings[1]
            , (HeaderLayoutTimeSeriesBinding) bindings[2]
            , (PaScoreHeaderBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (com.github.mikephil.charting.charts.BarChart) bindings[10]
            , (com.github.mikephil.charting.charts.PieChart) bindings[11]
            , (com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView) bindings[12]
            , (com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView) bindings[13]
            , (com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView) bindings[14]
            , (com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView) bindings[15]
            , (com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView) bindings[16]
            , (com.github.mikephil.charting.charts.LineChart) bindings[17]
            , (com.github.mikephil.charting.charts.LineChart) bindings[18]
            , (com.github.mikephil.charting.charts.LineChart) bindings[19]
            , (com.github.mikephil.charting.charts.LineChart) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (ChartCategoryFilterBinding) bindings[24]
            , (DountCategoryFilterBinding) bindings[25]
            , (EmptySearchResultBinding) bindings[26]
            );
        // Slot 0 is the root LinearLayout. Clearing its tag removes the marker mapBindings used,
        // and setRootTag then ties the root back to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, the full-rebind bit, which replaces the all-ones start value. The
                // nested bindings are invalidated as well, so they also rebind on the next pass.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        headerLayoutTimeSeries.invalidateAll();
        headerLayoutPaScore.invalidateAll();
        filterLayout.invalidateAll();
        chipGroupLayout.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when this binding or any of its six nested bindings has a dirty
            // bit. For example, right after construction mDirtyFlags is 0x4, so this returns true
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (headerLayoutTimeSeries.hasPendingBindings()) {
            return true;
        }
        if (headerLayoutPaScore.hasPendingBindings()) {
            return true;
        }
        if (filterLayout.hasPendingBindings()) {
            return true;
        }
        if (chipGroupLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 113 is the viewModel id, the same id setViewModel announces. Any other id returns false
        // and stores nothing, so the theme provider can be set only by calling setThemeProvider
        // directly.
        if (113 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.documents.templates.chart.ChartDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.documents.templates.chart.ChartDocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. It is ORed in so bits already pending stay
            // set; for example, 0x4 becomes 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the viewModel property, then asks the base class to schedule a
        // rebind.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public void setThemeProvider(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors ThemeProvider) {
        this.mThemeProvider = ThemeProvider;
        synchronized(this) {
            // Bit 0x2 marks the theme provider. Unlike setViewModel, this sends no property-change
            // notification.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to each nested binding, so LiveData in the included layouts follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        headerLayoutTimeSeries.setLifecycleOwner(lifecycleOwner);
        headerLayoutPaScore.setLifecycleOwner(lifecycleOwner);
        filterLayout.setLifecycleOwner(lifecycleOwner);
        chipGroupLayout.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case matches because the local field count is 0, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so a change made during binding sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work in this pass. No view of this layout is set
        // from the variables here.
        executeBindingsOn(toolbar);
        executeBindingsOn(headerLayoutTimeSeries);
        executeBindingsOn(headerLayoutPaScore);
        executeBindingsOn(filterLayout);
        executeBindingsOn(chipGroupLayout);
        executeBindingsOn(emptyState);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): themeProvider
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
