/*
 * Fills a filter row. The title text shows the filter's title, and the value text shows the
 * filter's selected-items string, falling back to the title when that string is null or empty.
 * setTitle and setFilter store their value, set the single dirty bit and schedule a rebind, while
 * setTheme only stores the theme. executeBindings does not consult the bits; it writes both texts
 * whenever a filter is present.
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
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

/**
 * Binds R.layout.row_cell_filter for FilterCellBinding (FiltersListFragment's cell filter rows). Views are found by
 * their ids and binding_N tags.
 */
public class RowCellFilterBinding extends FilterCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // root_layout and divider are found by id for slots 1 and 2; slots 3 to 5 are found by
        // binding tags.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.value, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowCellFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots with the root in 0; the constructor hands slots 1 to 5 to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowCellFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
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
                // 0x1L is both the full-rebind bit and the bit the setters set.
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
        // Id 105 is the fallback title, 11 the filter and 102 the theme; any other id returns
        // false.
        if (105 == variableId) {
            setTitle((String) variable);
        } else if (11 == variableId) {
            setFilter((CellFilter) variable);
        } else if (102 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Title and filter share this one bit, so either change causes the same full pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setFilter(@Nullable CellFilter Filter) {
        this.filter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setTheme(@Nullable ThemeColors Theme) {
        // The theme is stored without a rebind, and executeBindings does not read it.
        this.theme = Theme;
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
        java.lang.String filterSelectedItemsString = null;
        boolean androidTextTextUtilsIsEmptyFilterSelectedItemsStringTitle = false;
        // With no filter neither text is touched, so the row keeps whatever it showed before.
        if (filter != null) {
            titleText.setText(filter.getTitle());
            // read filter.selectedItemsString(title): the value shows the filter's chosen values,
            // and the title ("None") only while it has none.
            filterSelectedItemsString = filter.getSelectedItemsString(title);
            // TextUtils.isEmpty is true for both null and "", so either falls back to the title.
            // Example: "Red, Blue" is shown as is, while "" shows the title; if the title is also
            // null, the value text is set to null.
            androidTextTextUtilsIsEmptyFilterSelectedItemsStringTitle = android.text.TextUtils.isEmpty(filterSelectedItemsString);
            valueText.setText(androidTextTextUtilsIsEmptyFilterSelectedItemsStringTitle ? title : filterSelectedItemsString);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
