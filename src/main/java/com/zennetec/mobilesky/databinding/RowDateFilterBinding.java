/*
 * Fills the date filter row's views into the DateFilterBinding fields and writes the filter's
 * title into titleView. The public constructor calls mapBindings with 19 slots; most views are
 * found through the id table, and the rest through their binding tags. setVariable dispatches
 * numeric ids to the typed setters, but only setDateFilter marks a dirty bit and asks for a
 * rebind. executeBindings copies the title when either the full-invalidate bit or the dateFilter
 * bit is set. mDirtyFlags is read and written only inside blocks synchronized on this object.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;

/**
 * Binds R.layout.row_date_filter for DateFilterBinding. Views are found by their ids and binding_N tags.
 */
public class RowDateFilterBinding extends DateFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0, 4 and 11 have no id entry. mapBindings finds slots 4 and 11 by their binding
        // tags, and slot 0 is the root, which is why the numbers here skip them.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.dateRangeLayout, 2);
        sViewsWithIds.put(R.id.periodLayout, 3);
        sViewsWithIds.put(R.id.startDateView, 5);
        sViewsWithIds.put(R.id.endDateView, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.actionsLayout, 9);
        sViewsWithIds.put(R.id.titleView, 10);
        sViewsWithIds.put(R.id.valueView, 12);
        sViewsWithIds.put(R.id.hintView, 13);
        sViewsWithIds.put(R.id.clearView, 14);
        sViewsWithIds.put(R.id.value, 15);
        sViewsWithIds.put(R.id.fromTime, 16);
        sViewsWithIds.put(R.id.toTime, 17);
        sViewsWithIds.put(R.id.time_picker_container, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowDateFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover the root at 0 and every index up to 18, the largest one in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RowDateFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[15]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[16]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[17]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Frees the root's tag after mapping, and setRootTag records this binding on the root.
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
        // Dispatches on numeric variable ids. Ids 98 and 69 are cast to primitive boolean, so a
        // null value for them throws NullPointerException on unboxing. A value of the wrong type
        // throws ClassCastException. An unknown id leaves the state untouched and returns false.
        if (98 == variableId) {
            setSelected((boolean) variable);
        } else if (105 == variableId) {
            setTitle((String) variable);
        } else if (69 == variableId) {
            setExpanded((boolean) variable);
        } else if (102 == variableId) {
            setTheme((ThemeColors) variable);
        } else if (19 == variableId) {
            setDateFilter((DateFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag without setting a dirty bit or requesting a rebind, and executeBindings
     * never reads it.
     */
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
    }

    /**
     * Only stores the title. executeBindings takes titleView's text from mDateFilter, not from
     * this field.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
    }

    /**
     * Discards the theme. Nothing in this class stores or applies it.
     */
    public void setTheme(@Nullable ThemeColors Theme) {
    }

    /**
     * Unlike the other setters, this one raises flag 1 (0x2), notifies listeners of property 19
     * (the same id setVariable routes here), and requests a rebind. For example, from a bound word
     * of 0 the word becomes 0x2, and the next executeBindings passes the 0x3 test and rewrites the
     * title.
     */
    public void setDateFilter(@Nullable DateFilter DateFilter) {
        this.mDateFilter = DateFilter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
        // Takes a snapshot of the word and resets it under the lock, so a setter that runs during
        // the pass sets its bit again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x3 mask covers flag 0 from invalidateAll and flag 1 from setDateFilter, so either
        // one rewrites the title. A null mDateFilter passes null to setText instead of calling
        // getTitle.
        if ((dirtyFlags & 0x3L) != 0) {
            // read dateFilter.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mDateFilter != null ? mDateFilter.getTitle() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): dateFilter
    flag mapping end*/
    //end
}
