/*
 * Binds a range-slider filter row. The seek bar and the range value view are found by id and
 * passed to the parent. A third text view at slot 3 is kept in this class and shows the filter
 * title. setFilter and setTheme store their values and set bits 0x1 and 0x2. When the filter bit
 * or the invalidate-all bit 0x4 is pending, executeBindings writes filter.getTitle() into that
 * view. Only the theme can be set through setVariable.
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
 * Binds R.layout.row_slider_filter; its views are found by their ids.
 */
public class RowSliderFilterBinding extends SliderFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.range_seekbar, 1);
        // Slot 3 is not listed here; mapBindings fills it from the layout itself rather than from
        // an id.
        sViewsWithIds.put(R.id.range_value, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The text view that receives the filter title.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowSliderFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the two id views and the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowSliderFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jaygoo.widget.RangeSeekBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Its tag is cleared once the view is captured, as for the root.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, inside the 0x5 mask.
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
        // Only the theme id 102 is accepted; a filter must be passed through setFilter.
        if (102 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Bit 0x1 marks the filter; this setter sends no property-change notification.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x2 is outside the 0x5 mask, so a theme change alone leaves the title as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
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
            // Both steps happen under one lock, so bits set during a pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter filter = mFilter;
        java.lang.String filterTitle = null;

        // Example: setFilter then setTheme before the pass gives 0x3, and 0x3 & 0x5 is 0x1, so the
        // title is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null filter passes a null title to setText.
                if (filter != null) {
                    // read filter.title
                    filterTitle = filter.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, filterTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): theme
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
