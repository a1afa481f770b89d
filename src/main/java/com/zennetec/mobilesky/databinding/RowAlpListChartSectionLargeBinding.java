/*
 * Binds a charts section to its row. The heading shows the section title with a formatted content
 * description, an empty-state text names the section, and a disabled flag dims the heading and
 * hides the empty state. setSection and setDisabled each set their own dirty bit, 0x1L and 0x2L,
 * and schedule a rebind. executeBindings then takes the bits and updates only the views whose
 * inputs changed, while 0x4L forces all of them.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel;

/**
 * Binds R.layout.row_alp_list_chart_section for RowAlpListChartSectionBinding. Views are found by their ids and binding_N tags.
 */
public class RowAlpListChartSectionLargeBinding extends RowAlpListChartSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // root_layout, recyclerView and emptyStateView use ids; the root in slot 0 and the heading
        // in slot 3 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptyStateView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowAlpListChartSectionLargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowAlpListChartSectionLargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the two tagged views, the root and the heading, have their tags cleared.
        this.headingView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-rebind bit, and every mask in executeBindings includes it.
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
        // Id 55 is the section and id 21 the disabled flag; other ids return false.
        if (55 == variableId) {
            setSection((com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel) variable);
        } else if (21 == variableId) {
            setDisabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel Section) {
        this.section = Section;
        synchronized(this) {
            // Each setter ORs in its own bit, so changes made before the next frame merge into one
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setDisabled(@Nullable Boolean Disabled) {
        this.disabled = Disabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
            mDirtyFlags = 0;
        }
        ChartsSectionModel section = this.section;
        Boolean disabled = this.disabled;
        boolean sectionEmpty = false;
        boolean sectionHideHeader = false;
        boolean disabledValue = false;
        java.lang.String sectionTitle = null;
        java.lang.String emptyStateViewAlpSectionEmptySectionTitle = null;
        java.lang.String headingViewHeadingSectionTitle = null;
        boolean headingViewVisible = false;
        boolean emptyStateViewVisible = false;
        float disabledFloat04fFloat10f = 0f;

        // 0x7L matches any change. The empty state needs both inputs, so it is worked out whenever
        // either changes. An empty section with disabled null gives visible, since safeUnbox turns
        // null into false; disabled true hides it.
        if ((dirtyFlags & 0x7L) != 0) {
                if (section != null) {
                    // read section.isEmpty()
                    sectionEmpty = section.isEmpty();
                }
                // read disabled
                disabledValue = ViewDataBinding.safeUnbox(disabled);
                // read section.isEmpty() && !disabled
                emptyStateViewVisible = sectionEmpty && !disabledValue;
            // Title, heading visibility and both formatted strings depend only on the section, so
            // 0x5L (section or full) guards them. A null section leaves sectionEmpty and
            // hideHeader false, so the heading counts as visible.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (section != null) {
                        // read section.title
                        sectionTitle = section.getTitle();
                        // read section.hideHeader
                        sectionHideHeader = section.getHideHeader();
                    }
                    // read !section.isEmpty() && !section.hideHeader
                    headingViewVisible = !sectionEmpty && !sectionHideHeader;
                    // Each resource string is formatted with the title; the results become the
                    // empty-state text and the heading's content description.
                    emptyStateViewAlpSectionEmptySectionTitle = String.format(emptyStateView.getResources().getString(R.string.alp_section_empty), sectionTitle);
                    headingViewHeadingSectionTitle = String.format(headingView.getResources().getString(R.string.heading), sectionTitle);
            }
            // Alpha depends only on disabled, so 0x6L (disabled or full) guards it: true gives
            // 0.4f, while false or null gives 1.0f.
            if ((dirtyFlags & 0x6L) != 0) {
                    // read disabled ? 0.4f : 1.0f
                    disabledFloat04fFloat10f = disabledValue ? 0.4f : 1.0f;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyStateView, emptyStateViewAlpSectionEmptySectionTitle);
            // The heading shows the raw title; the formatted heading string goes only to the
            // content description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingView, sectionTitle);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.headingView, headingViewVisible);
            if(getBuildSdkInt() >= 4) {
                this.headingView.setContentDescription(headingViewHeadingSectionTitle);
            }
        }
        // Also runs when only disabled changed, since the empty state reads the section's
        // emptiness computed above.
        if ((dirtyFlags & 0x7L) != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.emptyStateView, emptyStateViewVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the heading is dimmed; the recycler and the empty state keep full opacity.
            if(getBuildSdkInt() >= 11) {
                this.headingView.setAlpha(disabledFloat04fFloat10f);
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): disabled
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
