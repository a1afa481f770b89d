/*
 * Binds a folders screen built from a toolbar include, a banner, a recycler view and an empty
 * view, using a theme and a ReportsListViewModel. Setters and observer callbacks set bits in
 * mDirtyFlags, and executeBindings acts on them. It passes the theme to the toolbar binding and
 * shows the empty view from the view model's noFolders flag. While binding it registers an
 * observer on that flag, so later changes to it come back through onFieldChange and trigger a new
 * pass.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.reportslist.ReportsListViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ToolbarBannerRecyclerBinding extends FragmentFoldersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has seven binding slots, numbered 0 to 6. Slot 1 hosts the included
        // toolbar_simple layout, and that layout's binding sits in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_simple"},
            new int[] {3},
            new int[] {R.layout.toolbar_simple});
        // These views have ids but no bindings of their own. The banner takes slot 4, the
        // recycler slot 5 and the empty view slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerMessageView, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
    }

    public ToolbarBannerRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots hold the root, the LinearLayout in slot 1, the TextView in slot 2, the
        // toolbar binding in slot 3, and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    private ToolbarBannerRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives field 0 to the included toolbar binding and field 1 to the
        // noFolders ObservableBoolean that executeBindings registers.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (BannerMessageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (ToolbarSimpleBinding) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The toolbar binding keeps its own flags, so it is invalidated explicitly.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 104 and 113.
        if (104 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else if (113 == variableId) {
            setReportsList((ReportsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setReportsList(@Nullable ReportsListViewModel ReportsList) {
        this.mReportsList = ReportsList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner on to the toolbar binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which observed object changed: 0 is the toolbar binding and 1 is
        // the noFolders flag.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarSimpleBinding) object, fieldId);
            case 1 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarSimpleBinding Toolbar, int fieldId) {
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
    private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: calling set(true) on noFolders arrives here with field id 0 and
                        // sets 0x2. The next pass then matches mask 0x1a and shows the empty view,
                        // while the toolbar theme, under mask 0x14, is left alone.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so changes that arrive during
            // the pass mark the next pass.
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxReportsListNoFolders = false;
        ThemeColors theme = mTheme;
        ReportsListViewModel reportsList = mReportsList;
        ObservableBoolean reportsListNoFolders = null;

        // 0x1a means noFolders changed, a new reportsList was set, or everything is rebound.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (reportsList != null) {
                    // read reportsList.noFolders
                    reportsListNoFolders = reportsList.noFolders;
                }
                // Registers field 1 on the current noFolders object, or on null when there is no
                // view model, so the observer follows whichever flag the current view model holds.
                updateRegistration(1, reportsListNoFolders);

                if (reportsListNoFolders != null) {
                    // read reportsList.noFolders.get()
                    androidxDatabindingViewDataBindingSafeUnboxReportsListNoFolders = reportsListNoFolders.get();
                }
        }
        // 0x14 means the theme changed or everything is rebound.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setTheme(theme);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // When reportsList or its noFolders is null, the value stays false.
            BindingAdapters.bindVisible(this.emptyView, androidxDatabindingViewDataBindingSafeUnboxReportsListNoFolders);
        }
        // Runs the toolbar's pending bindings after this pass has passed the theme to it.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    // 0x1 toolbar, 0x2 reportsList.noFolders, 0x4 theme, 0x8 reportsList, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
