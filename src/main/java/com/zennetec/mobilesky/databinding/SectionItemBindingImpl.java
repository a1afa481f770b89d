/*
 * Binds a section item to a section model, an expanded flag and a theme, and drives an included
 * title header. Setters mark bits in mDirtyFlags, and executeBindings turns the set bits into
 * text, content descriptions and visibility. It chooses between the item list and an empty-state
 * text from the section's emptiness and the expanded flag. It then pushes section, heading,
 * expanded state and theme into the header and runs the header's own bindings last. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach the header as well.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;

public class SectionItemBindingImpl extends SectionItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, contains one include, layout_alp_title_see_all, whose binding goes in
        // slot 4. There are no id-only views, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_alp_title_see_all"},
            new int[] {4},
            new int[] {R.layout.layout_alp_title_see_all});
        sViewsWithIds = null;
    }

    public SectionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final AppCompatImageView mboundView2;
    @NonNull
    private final AlpTitleSeeAllBinding mboundView4;
    @NonNull
    private final RecyclerView itemsView;

    private SectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included header, whose changes arrive in
        // onFieldChange. Slot 3 holds the text view and slot 1 the recycler view, so the field
        // names do not follow slot order.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AlpTitleSeeAllBinding) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[3];
        this.itemsView = (RecyclerView) bindings[1];
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView4 = (AlpTitleSeeAllBinding) bindings[4];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.itemsView.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The header keeps its own flags, so it must be invalidated separately for a full refresh
        // to reach it.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings runs the
        // header's bindings at its end.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 104, 55 and 69, so the caller can tell the variable
        // was not taken.
        if (104 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else if (55 == variableId) {
            setSection((AlpItemSectionModel) variable);
        }
        else if (69 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setSection(@Nullable AlpItemSectionModel Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included header so that both bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((AlpTitleSeeAllBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1. That bit is in none of the masks in executeBindings, so such a
     * change only leads to executeBindingsOn for the header.
     */
    private boolean onTitleChanged(AlpTitleSeeAllBinding Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so setter calls made during
            // the pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors theme = mTheme;
        AlpItemSectionModel section = mSection;
        Boolean expanded = mExpanded;
        // 0x1c covers a new section (0x4), a new expanded value (0x8) and rebind all (0x10).
        long sectionFlags = dirtyFlags & 0x1cL;
        boolean sectionEmpty;
        boolean sectionNotEmpty;
        String itemsContentDescription;
        boolean hasTitle;
        String sectionTitle;

        if (sectionFlags != 0) {
                if (section != null) {
                    // read section.isEmpty()
                    sectionEmpty = section.isEmpty();
                } else {
                    // With no section the item counts as not empty, so only the list can become
                    // visible.
                    sectionEmpty = false;
                }
                if (sectionFlags != 0) {
                    if (sectionEmpty) {
                            // 0x400 marks an empty section and 0x100, set below, a non-empty one.
                            // One of them is set whenever this block runs, so the later 0x500 test
                            // passes in every such case.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                sectionNotEmpty = !sectionEmpty;
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (sectionNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // 0x14 means the section changed or everything is rebound; a change to expanded
                // alone skips reading the title.
                long titleFlags = dirtyFlags & 0x14L;
                if (titleFlags != 0) {
                    if (section != null) {
                        // read section.getTitle()
                        sectionTitle = section.getTitle();
                    } else {
                        sectionTitle = null;
                    }
                    // The title, which may be null, is the format argument of the items' content
                    // description.
                    itemsContentDescription = itemsView.getResources().getString(R.string.alp_section_items_content_description, sectionTitle);
                    // hasTitle is false when the title is null or an empty string.
                    hasTitle = sectionTitle != null && !sectionTitle.isEmpty();
                    if (titleFlags != 0) {
                        if (hasTitle) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                } else {
                    hasTitle = false;
                    itemsContentDescription = null;
                    sectionTitle = null;
                }
        } else {
            hasTitle = false;
            sectionNotEmpty = false;
            sectionEmpty = false;
            itemsContentDescription = null;
            sectionTitle = null;
        }
        long expandedFlags = dirtyFlags & 0x18L;
        boolean expandedValue;
        if (expandedFlags != 0) {
            // safeUnbox turns a null Boolean into false.
            expandedValue = ViewDataBinding.safeUnbox(expanded);
        } else {
            expandedValue = false;
        }
        long sectionChangedFlags = 0x14L & dirtyFlags;
        String emptyText;
        if (sectionChangedFlags != 0) {
            // falls back to the default section type name when the title is missing
            String emptyTitle = hasTitle ? sectionTitle : mboundView1.getResources().getString(R.string.section_type_default);
            // Example: a null or empty title yields the empty text built from
            // section_type_default, while a title such as "Tasks" is put into alp_section_empty as
            // it is.
            emptyText = String.format(mboundView1.getResources().getString(R.string.alp_section_empty), emptyTitle);
        } else {
            emptyText = null;
        }
        boolean collapsed;
        // The result is the negation of expanded, so it is true when expanded is false or null.
        if ((dirtyFlags & 0x500L) != 0) {
            expandedValue = ViewDataBinding.safeUnbox(expanded);
            collapsed = !expandedValue;
        } else {
            collapsed = false;
        }
        long visibilityFlags = dirtyFlags & 0x1cL;
        boolean showItems;
        boolean showEmpty;
        if (visibilityFlags != 0) {
            // The list shows only for a non-empty section, and the empty text only for an empty
            // one, each only while expanded is false or null. Example: setExpanded(true) alone
            // gives dirty 0x8, so both are hidden and the image view is shown.
            showItems = sectionNotEmpty ? collapsed : false;
            showEmpty = sectionEmpty ? collapsed : false;
        } else {
            showItems = false;
            showEmpty = false;
        }
        if (sectionChangedFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, emptyText);
            // The section and heading are passed to the header only when the section changed or
            // everything is rebound.
            this.mboundView4.setSection(section);
            this.mboundView4.setHeading(sectionTitle);
            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.itemsView.setContentDescription(itemsContentDescription);
            }
        }
        if (visibilityFlags != 0) {
            BindingAdapters.bindVisible(this.mboundView1, showEmpty);
            BindingAdapters.bindVisible(this.itemsView, showItems);
        }
        if (expandedFlags != 0) {
            BindingAdapters.bindVisible(this.mboundView2, expandedValue);
            this.mboundView4.setExpanded(expanded);
        }
        // 0x12 means the theme changed or everything is rebound.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView4.setTheme(theme);
        }
        // Runs the header's pending bindings now, after this pass has given it its values.
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    // 0x1 header binding, 0x2 theme, 0x4 section, 0x8 expanded, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
