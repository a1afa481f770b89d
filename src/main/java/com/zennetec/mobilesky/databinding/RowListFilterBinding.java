/*
 * Shows one list filter as a row. The primary text holds the filter's title, and the value text
 * holds the filter's selected items. setTitle and setFilter store their inputs in the parent's
 * fields, set bits 0x2 and 0x4, notify listeners and request a rebind. executeBindings reads the
 * pending bits under the lock. The value text depends on both inputs, so it is recomputed whenever
 * either one changes. The primary text depends only on the filter.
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
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;

/**
 * Binds R.layout.row_list_filter for FilterItemBinding. Views are found by their ids and binding_N tags.
 */
public class RowListFilterBinding extends FilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map slots 1, 2, 4, 5 and 6. Slot 3 is not listed, and slot 0 is the root. The
        // indexes must match the cast order in the private constructor.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.primaryText, 4);
        sViewsWithIds.put(R.id.secondaryText, 5);
        sViewsWithIds.put(R.id.value, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowListFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root plus the six views passed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowListFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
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
                // Bit 0x1 appears in both masks (0x5 and 0x7), so a full refresh rewrites the
                // primary text and the value text.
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
        // Ids 105, 11 and 102 reach the three setters; any other id returns false. A value of the
        // wrong type throws ClassCastException in the cast.
        if (105 == variableId) {
            setTitle((String) variable);
        } else if (11 == variableId) {
            setFilter((ListFilter) variable);
        } else if (102 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The title's bit 0x2 is only in mask 0x7. A new title therefore refreshes the value
            // text but not the primary text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    public void setFilter(@Nullable ListFilter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // The filter's bit 0x4 is in both masks, 0x5 and 0x7, so a new filter refreshes both
            // texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Id 102 is routed here by setVariable. The body stores nothing and requests no rebind.
     */
    public void setTheme(@Nullable ThemeColors Theme) {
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
        // Example: setTitle alone leaves dirtyFlags at 0x2. Then 0x2 & 0x5 is 0, so the primary
        // text is not touched.
        if ((dirtyFlags & 0x5L) != 0) {
            // read filter.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, mFilter != null ? mFilter.getTitle() : null);
        }
        // The locals are read even when no mask matches. They are used only inside the 0x7 block
        // below.
        java.lang.String title = mTitle;
        ListFilter filter = mFilter;
        java.lang.String filterSelectedItemsString = null;
        boolean androidTextTextUtilsIsEmptyFilterSelectedItemsStringTitle = false;
        // 0x7 covers title, filter or full invalidate: the value shows the filter's chosen values,
        // and the title ("Any") only while it has none.
        if ((dirtyFlags & 0x7L) != 0) {
                // A null filter leaves the selected-items string null. TextUtils.isEmpty treats
                // null as empty, so the value view falls back to the title.
                if (filter != null) {
                    // read filter.selectedItemsString(title)
                    filterSelectedItemsString = filter.getSelectedItemsString(title);
                }
            // read filter.selectedItemsString(title)TextUtils.isEmpty()
            androidTextTextUtilsIsEmptyFilterSelectedItemsStringTitle = android.text.TextUtils.isEmpty(filterSelectedItemsString);
            // Example: if getSelectedItemsString returns null or "", the value view gets the
            // title. If it returns "Red, Blue", that string is shown instead. When the title is
            // also null, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, androidTextTextUtilsIsEmptyFilterSelectedItemsStringTitle ? title : filterSelectedItemsString);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): title
        flag 2 (0x4L): filter
    flag mapping end*/
    //end
}
