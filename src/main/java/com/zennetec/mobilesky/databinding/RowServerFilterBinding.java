/*
 * Binds a server filter row: the base class receives a container, separator, image and title and
 * value text views, and only the title is written, from the FiltersModel's title. setFilters marks
 * bit 0x2, notifies id 26 and requests a rebind; invalidateAll sets bit 0x1. executeBindings
 * clears both and writes the title when either is set. Label and theme variables are accepted as
 * well, and neither affects what is bound.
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
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;

/**
 * Binds R.layout.row_server_filter for FilterBinding. Views are found by their ids and binding_N tags.
 */
public class RowServerFilterBinding extends FilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 2, 4 and 5 are found by id; slot 3, the AppCompatImageView, is found by its
        // binding tag.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.valueView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowServerFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowServerFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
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

    /**
     * Id 26 goes to setFilters, 56 to setLabel and 102 to setTheme; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setFilters((FiltersModel) variable);
        } else if (56 == variableId) {
            setLabel((String) variable);
        } else if (102 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Here the filters bit is 0x2 while 0x1 is the refresh bit. Example: after construction the
     * flags are 0x1; setFilters makes them 0x3, and the next pass writes the title.
     */
    public void setFilters(@Nullable FiltersModel Filters) {
        this.mFilters = Filters;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Only stores the label; no bit is set and executeBindings never reads it.
     */
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
    }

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
        // Snapshot-and-clear happens under the lock, since the setters also lock this object.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null FiltersModel empties the title; valueView and the other views are left as they
        // are.
        if ((dirtyFlags & 0x3L) != 0) {
            // read filters.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mFilters != null ? mFilters.getTitle() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): filters
    flag mapping end*/
    //end
}
