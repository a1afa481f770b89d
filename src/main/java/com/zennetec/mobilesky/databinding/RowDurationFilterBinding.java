/*
 * Casts the duration filter row's sixteen mapped views into the DurationFilterBinding fields and
 * keeps the filter's title on the title view. Construction maps the views through the id table,
 * stores the root and calls invalidateAll, so the first pass writes the title. setVariable routes
 * id 11 to setFilter and id 102 to setTheme, but only setFilter changes the dirty word.
 * executeBindings reads that word under the object's lock, clears it, and copies the title when
 * bit 0 or bit 1 was set.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;

/**
 * Binds R.layout.row_duration_filter for DurationFilterBinding. Views are found by their ids.
 */
public class RowDurationFilterBinding extends DurationFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every slot from 1 to 15 has an id entry, so all child views are found by id; slot 0 is
        // kept for the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.filter_value_container, 3);
        sViewsWithIds.put(R.id.startLabel, 4);
        sViewsWithIds.put(R.id.endLabel, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.valueLabel, 7);
        sViewsWithIds.put(R.id.unitLabel, 8);
        sViewsWithIds.put(R.id.hintLabel, 9);
        sViewsWithIds.put(R.id.fromDuration, 10);
        sViewsWithIds.put(R.id.toDuration, 11);
        sViewsWithIds.put(R.id.fromDurationLabel, 12);
        sViewsWithIds.put(R.id.toDurationLabel, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.horizontal_separator, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowDurationFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root's slot plus the fifteen id entries in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RowDurationFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[11]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[12]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[13]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Frees the root's tag after mapping and records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any other id returns false without touching state. A value of the wrong type for id 11
        // or 102 throws ClassCastException from the cast.
        if (11 == variableId) {
            setFilter((DurationFilter) variable);
        } else if (102 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the inherited durationFilter field, raises flag 1 (0x2), notifies property 11, which
     * is the id setVariable routes here, and asks for a rebind. For example, a clean word of 0
     * becomes 0x2; 0x2 & 0x3 is non-zero, so the next pass shows the new title.
     */
    public void setFilter(@Nullable DurationFilter Filter) {
        this.durationFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Empty: the theme is neither stored nor applied.
     */
    public void setTheme(@Nullable ThemeColors Theme) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the word and zeroes it under the lock, so a setFilter call racing
        // with the pass keeps its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 (from invalidateAll) or bit 1 (from setFilter) rewrites the title. A null filter
        // gives null text instead of calling getTitle.
        if ((dirtyFlags & 0x3L) != 0) {
            // read filter.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, durationFilter != null ? durationFilter.getTitle() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): filter
    flag mapping end*/
    //end
}
