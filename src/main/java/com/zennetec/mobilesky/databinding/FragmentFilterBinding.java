/*
 * Maps the filter screen's views into FilterBindingBase. Four views are found by binding_N tags at
 * indices 1 to 4, five are found by id at indices 5 to 9, and the ConstraintLayout root sits at 0.
 * setVariable accepts id 102 for setTheme and id 11 for setFilter. These setters and setShowEmpty
 * only store into inherited fields. Nothing marks a dirty bit and executeBindings only clears the
 * flags, so a rebind leaves the views as inflated.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

/**
 * Binds R.layout.fragment_filter for FilterBindingBase. Views are found by their ids and binding_N tags.
 */
public class FragmentFilterBinding extends FilterBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_container, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.topBarLayout, 7);
        sViewsWithIds.put(R.id.clear_button, 8);
        // Indices 8 and 9 are passed on as plain View, so the clear and reset views may be any
        // View subclass.
        sViewsWithIds.put(R.id.reset_button, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus views 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor takes the nine views in index order, and zero observable
        // local fields are declared.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 replaces the all-ones start value of the field.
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
        // Only these two ids are matched. setShowEmpty has no id here and can only be called
        // directly.
        if (102 == variableId) {
            setTheme((ThemeColors) variable);
        } else if (11 == variableId) {
            setFilter((BackendFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
        // Stored without setting a dirty bit or requesting a rebind.
        this.theme = Theme;
    }

    public void setFilter(@Nullable BackendFilterViewModel Filter) {
        // Same as setTheme: only the inherited field is assigned.
        this.filter = Filter;
    }

    public void setShowEmpty(boolean ShowEmpty) {
        // Like the other setters, this only assigns the field.
        this.mShowEmpty = ShowEmpty;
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
            // Reading and clearing happen under the same lock that hasPendingBindings takes, so it
            // sees either the old flags or 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
