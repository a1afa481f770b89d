/*
 * Attaches fragment_calendar_template's root, five id-found views and two includes to
 * CalendarTemplateBinding. The views are the calendar view, content layout, mode button, list and
 * refresh layout; the includes are a simple toolbar and an empty-result view. The view model and
 * theme provider setters mark dirty bits 0x1 and 0x2 and schedule a pass, and invalidateAll marks
 * 0x4. No expression reads these bits: a pass clears them and then runs both includes.
 * Invalidation, pending checks and the lifecycle owner are each passed on to both includes.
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
 * Binds R.layout.fragment_calendar_template; its views are found by their ids.
 */
public class FragmentCalendarTemplateBinding extends CalendarTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1–5 the id-found views, and 6 and 7 the includes, both with
        // the root in slot 0 as parent.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple", "empty_search_result"},
            new int[] {6, 7},
            new int[] {R.layout.toolbar_simple, R.layout.empty_search_result});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_view, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.modeFab, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCalendarTemplateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast only to ViewGroup, so any layout class works for the content layout.
        super(bindingComponent, root, 0
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[1]
            , (android.view.ViewGroup) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (ToolbarSimpleBinding) bindings[6]
            , (EmptySearchResultBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full pass; both includes are also invalidated because their
                // flags are separate.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the includes in order and answers true for the first one with pending work.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 113 is accepted. setThemeProvider cannot be reached through setVariable and must
        // be called directly.
        if (113 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1 so other pending bits survive, then notifies observers of id 113 and
            // schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public void setThemeProvider(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors ThemeProvider) {
        this.mThemeProvider = ThemeProvider;
        synchronized(this) {
            // Sets bit 0x2 and requests a rebind but, unlike setViewModel, sends no
            // property-change notice.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes need the owner to observe any LiveData they bind.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Runs the toolbar include's pending bindings, then the empty-result include's, within
        // this pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(errorLayout);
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
