/*
 * Maps the carousel section row's views into the HomepageCarouselBinding fields: the recycler, the
 * intercepting layout, the empty state, the page indicator frame, its number text and the
 * indicator view. Every view but the root is looked up by id. Nothing is bound from data:
 * setSection only stores the model in mSection, and executeBindings does no more than clear the
 * dirty flags.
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
 * Binds R.layout.row_alp_carousel_section; its views are found by their ids.
 */
public class RowAlpCarouselSectionBinding extends HomepageCarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot passed to the parent constructor, for example recycler_view to
        // slot 1 and pageIndicatorView to slot 6.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.layoutRoot, 2);
        sViewsWithIds.put(R.id.emptyStateView, 3);
        sViewsWithIds.put(R.id.pageIndicatorFL, 4);
        sViewsWithIds.put(R.id.pageNumberTextView, 5);
        sViewsWithIds.put(R.id.pageIndicatorView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowAlpCarouselSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0 and the six id-mapped views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowAlpCarouselSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.zennetec.mobilesky.utils.InterceptFrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.mobilesky.ui.homepage.carousel.PageIndicatorView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag, so only its tag is cleared before the binding is
        // stored on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the sole flag and stands for a full rebind.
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
        // No variable id is accepted, so a section cannot be set through setVariable; callers use
        // setSection.
        variableSet = false;
            return variableSet;
    }

    public void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel Section) {
        // The model is stored without setting a flag or scheduling a rebind, so no view changes
        // when it is set.
        this.mSection = Section;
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
            // Snapshot and clear under the lock; there are no bound expressions to apply after it.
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
