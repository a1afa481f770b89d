/*
 * Binds a top bar for a filter list to a ThemeColors and a BackendFilterViewModel. Title and
 * subtitle text take the theme's secondary color, and the count text and label are shown only
 * while the filter's multiSelect LiveData is true. The setters store their values, set dirty bits
 * and request a rebind. The multiSelect LiveData is observed from executeBindings and reports
 * changes through onFieldChange. executeBindings snapshots and clears the mask under the lock and
 * touches only the views whose bits are set.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

public class TopBarListBinding extends FilterBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 5 to 8 are found by view id; slots 0 to 4 are the tagged views whose tags the
        // constructor clears.
        viewIdMap.put(R.id.topBarLayout, 5);
        viewIdMap.put(R.id.list_container, 6);
        viewIdMap.put(R.id.clear_button, 7);
        viewIdMap.put(R.id.reset_button, 8);
    }

    /**
     * Bits are 0x1 multiSelect value, 0x2 theme, 0x8 filter and 0x10 full rebind. The mask starts
     * with all bits set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public TopBarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private TopBarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives slot 0 to the filter's multiSelect LiveData.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[6]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.titleText.setTag(null);
        this.filterLayout.setTag(null);
        this.countText.setTag(null);
        this.countLabel.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 104, 52 and 113 map to theme, showEmpty and filter. The value for 52 must be a
        // non-null Boolean, because it is unboxed for setShowEmpty.
        if (104 == variableId) {
            setTheme((ThemeColors) variable);
        } else if (52 == variableId) {
            setShowEmpty((Boolean) variable);
        } else if (113 == variableId) {
            setFilter((BackendFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(ThemeColors theme) {
        this.theme = theme;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setFilter(BackendFilterViewModel filter) {
        // The old filter's multiSelect observer stays registered until executeBindings
        // re-registers slot 0 for the new filter.
        this.filter = filter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilterMultiSelect((BooleanLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFilterMultiSelect(BooleanLiveData filterMultiSelect, int fieldId) {
        // Only fieldId 0, the LiveData value change, marks the multiSelect bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors theme = this.theme;
        BackendFilterViewModel filter = this.filter;
        // 0x12 is theme or full rebind; with a null theme the text color is 0.
        long themeDirty = dirtyFlags & 0x12L;
        boolean filterMultiSelect = false;
        int themeTextColor;
        if (themeDirty != 0L && theme != null) {
            themeTextColor = theme.secondaryColor();
        } else {
            themeTextColor = 0;
        }
        // 0x19 is multiSelect, filter or full rebind, so a new filter or a new multiSelect value
        // both re-read and re-register the LiveData.
        long filterDirty = dirtyFlags & 0x19L;
        if (filterDirty != 0L) {
            Boolean noValue = null;
            LiveData filterMultiSelectData;
            if (filter != null) {
                filterMultiSelectData = filter.getMultiSelect();
            } else {
                filterMultiSelectData = null;
            }
            updateLiveDataRegistration(0, filterMultiSelectData);
            // safeUnbox maps a null filter, a null LiveData or a null value to false, which hides
            // the count views.
            filterMultiSelect = ViewDataBinding.safeUnbox(
                    filterMultiSelectData != null ? (Boolean) filterMultiSelectData.getValue() : noValue);
        }

        if (themeDirty != 0L) {
            // Color 0 is fully transparent, so a rebind without a theme makes the title and
            // subtitle text invisible.
            this.titleText.setTextColor(themeTextColor);
            this.subtitleText.setTextColor(themeTextColor);
        }
        if (filterDirty != 0L) {
            BindingAdapters.bindVisible(this.countText, filterMultiSelect);
            BindingAdapters.bindVisible(this.countLabel, filterMultiSelect);
        }
    }

    public void setShowEmpty(boolean showEmpty) {
    }
}
