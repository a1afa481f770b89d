/*
 * Binds a chart section: the heading text, its visibility, spoken description and alpha, plus an
 * empty-state message. Two variables feed it: section (bit 0x1) and disabled (bit 0x2), with 0x4
 * meaning rebind all. executeBindings snapshots those bits and adds local bits that record which
 * side of each condition was taken, so later steps read only what that side needs. The empty-state
 * view gets a visible value of true only for an empty section that is not disabled, and the
 * heading only for a non-empty section whose header is not hidden.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel;

public class ChartsSectionBinding extends RowAlpListChartSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view has no binding tag, so it is found by id and placed in slot 3; slots 0
        // to 2 come from tagged views.
        sViewsWithIds.put(R.id.chartSectionRecyclerView, 3);
    }

    private long mDirtyFlags = -1L;

    public ChartsSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    @NonNull
    private final android.view.View mboundView0;
    private ChartsSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the root layout and is also kept as mboundView0. Slot 2 is the
        // empty-state view and slot 1 is the heading view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyStateView.setTag(null);
        this.headingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in each mask used below (0x7, 0x5, 0x6), so it forces every
                // branch.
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
        // Only ids 89 and 69 are accepted; any other id returns false without storing anything.
        boolean variableSet = true;
        if (89 == variableId) {
            setSection((com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel) variable);
        }
        else if (69 == variableId) {
            setDisabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel section) {
        this.section = section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setDisabled(@Nullable Boolean disabled) {
        this.disabled = disabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        String sectionAndroidResourcesGetStringRStringAlpSectionEmptySectionTitle = null;
        String headingViewAndroidViewViewGetResourcesGetStringRStringHeadingSectionTitle = null;
        String sectionTitle = null;
        boolean sectionIsEmptyBooleanTrueJavaLangObjectNull = false;
        boolean sectionNotEmpty = false;
        float disabledFloat01f04f = 0;
        boolean emptyStateViewVisibleAndDisabledFalse = false;

        long dirtyFlagsAndlong0x7 = dirtyFlags & 0x7L;
        // Mask 0x7 reacts to a change in section or in disabled, because the empty-state
        // visibility depends on both.
        if (dirtyFlagsAndlong0x7 != 0) {
            if (section != null) {
                // read section.isEmpty
                sectionIsEmptyBooleanTrueJavaLangObjectNull = section.isEmpty();
            }
            if(dirtyFlagsAndlong0x7 != 0) {
                // 0x40 marks an empty section and drives the second disabled read below; 0x20
                // marks a non-empty one.
                if(sectionIsEmptyBooleanTrueJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            long dirtyFlagsAndlong0x5 = dirtyFlags & 0x5L;
            // The heading data depends on the section alone, so a change to disabled alone skips
            // it. 0x100 marks a non-empty section and gates the hideHeader read.
            if (dirtyFlagsAndlong0x5 != 0) {
                sectionNotEmpty = !sectionIsEmptyBooleanTrueJavaLangObjectNull;
                if (dirtyFlagsAndlong0x5 != 0) {
                    if (sectionNotEmpty) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (section != null) {
                    // read section.title
                    sectionTitle = section.getTitle();
                }
                // With a null section the title is null, and both formatted strings get null as
                // their argument.
                sectionAndroidResourcesGetStringRStringAlpSectionEmptySectionTitle = String.format(emptyStateView.getResources().getString(R.string.alp_section_empty), sectionTitle);
                headingViewAndroidViewViewGetResourcesGetStringRStringHeadingSectionTitle = String.format(headingView.getResources().getString(R.string.heading), sectionTitle);
            }
        }
        long dirtyFlagsAndlong0x6 = dirtyFlags & 0x6L;
        // safeUnbox maps a null disabled to false; disabled true gives heading alpha 0.4,
        // otherwise 1.0.
        if (dirtyFlagsAndlong0x6 != 0) {
            // read disabled
            boolean disabledBooleanTrueJavaLangObjectNull = ViewDataBinding.safeUnbox(disabled);
            if(dirtyFlagsAndlong0x6 != 0) {
                if(disabledBooleanTrueJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read disabled ? 0.4f : 1.0f
            disabledFloat01f04f = ((disabledBooleanTrueJavaLangObjectNull) ? (0.4f) : (1.0f));
        }

        // read !section.hideHeader
        boolean boolean1NotBoolean2 = (dirtyFlags & 0x100L) != 0 ? !(section != null ? section.getHideHeader() : false) : false;

        // Runs only for an empty section. Example: an empty section with disabled false leaves
        // emptyStateViewVisibleAndDisabledFalse true, so bindVisible gets true; with disabled true
        // it gets false.
        if((dirtyFlags & 0x40L) != 0) {
            // read disabled
            boolean disabledBooleanTrueJavaLangObjectNull_ = ViewDataBinding.safeUnbox(disabled);
            if((dirtyFlags & 0x6L) != 0) {
                if(disabledBooleanTrueJavaLangObjectNull_) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read !disabled
            emptyStateViewVisibleAndDisabledFalse = !disabledBooleanTrueJavaLangObjectNull_;
        }
        // Re-reads the low three bits after the local branch bits were added, since only section,
        // disabled and full rebind decide whether these views are written.
        long dirtyFlagsAndlong0x7After = dirtyFlags & 0x7L;
        // empty state is shown only for an empty section that is not disabled
        if (dirtyFlagsAndlong0x7After == 0 || !sectionIsEmptyBooleanTrueJavaLangObjectNull) {
            emptyStateViewVisibleAndDisabledFalse = false;
        }
        long dirtyFlagsAndlong0x5After = dirtyFlags & 0x5L;
        // read !section.isEmpty() && !section.hideHeader
        boolean sectionHeaderViewVisible = dirtyFlagsAndlong0x5After != 0 && sectionNotEmpty ? boolean1NotBoolean2 : false;
        // Heading text, visibility and description are written only when the section changed or a
        // full rebind is pending. Example: a non-empty section with hideHeader false sets 0x100,
        // so the heading gets true. An empty section gets false whatever hideHeader says.
        if (dirtyFlagsAndlong0x5After != 0) {
            TextViewBindingAdapter.setText(this.emptyStateView, sectionAndroidResourcesGetStringRStringAlpSectionEmptySectionTitle);
            TextViewBindingAdapter.setText(this.headingView, sectionTitle);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.headingView, sectionHeaderViewVisible);
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.headingView.setContentDescription(headingViewAndroidViewViewGetResourcesGetStringRStringHeadingSectionTitle);
            }
        }
        // Written on any section, disabled or full-rebind change, matching the inputs computed
        // above.
        if (dirtyFlagsAndlong0x7After != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.emptyStateView, emptyStateViewVisibleAndDisabledFalse);
        }
        // Only the heading's alpha changes; the empty-state view keeps its alpha, and its
        // visibility value is false when disabled.
        if ((dirtyFlags & 0x6L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.headingView.setAlpha(disabledFloat01f04f);
            }
        }
    }
}
