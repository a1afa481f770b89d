/*
 * Connects a homepage-section row to an AlpSectionModel so that its title view shows the section's
 * title. mapBindings walks the inflated view tree once and fills a six-slot array. The constructor
 * hands slots 1 to 5 to the parent binding and then marks everything dirty. setSection records the
 * model, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the pending bits under the object lock and rewrites the title only when a matching bit is set.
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
import androidx.recyclerview.widget.RecyclerView;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;

/**
 * Binds R.layout.row_homepage_section for AlpSectionBinding. Views are found by their ids and binding_N tags.
 */
public class RowHomepageSectionBinding extends AlpSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes in the bindings array. Slots 0, 1 and 5 are not listed, so
        // mapBindings has to reach those views some other way than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.iconView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowHomepageSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6 because the private constructor reads indexes 0 through 5. A smaller
        // count would make those reads fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowHomepageSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are registered, which is why onFieldChange
        // has no cases. Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view. setRootTag then stores this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x1 is the full-refresh bit, and the title
                // mask 0x3 includes it, so the title is rewritten no matter what else was pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setters and executeBindings use, so a
            // half-written value is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 55 routes to setSection and id 69 routes to setExpanded; any other id returns false.
        // A value of the wrong type throws ClassCastException in the cast.
        if (55 == variableId) {
            setSection((AlpSectionModel) variable);
        } else if (69 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSection(@Nullable AlpSectionModel Section) {
        this.section = Section;
        synchronized(this) {
            // Bit 0x2 marks the section as changed. Using OR keeps bits that are already pending,
            // so 0x1 from invalidateAll becomes 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setExpanded(@Nullable Boolean Expanded) {
        this.expanded = Expanded;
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
            // Copying and then zeroing the flags under the lock means a setter that runs during
            // binding sets new bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 matches a full refresh (0x1) or a new section (0x2). When the section is null,
        // the title text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read section.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, section != null ? section.getTitle() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): section
    flag mapping end*/
    //end
}
