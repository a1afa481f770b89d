/*
 * Binds a header row: heading text, spoken descriptions for the heading and see-all views, see-all
 * visibility, see-all text color, and a lower alpha when disabled. Each setter stores its value,
 * sets one bit in mDirtyFlags under a lock and calls requestRebind. executeBindings then takes and
 * clears those bits and writes only the views whose inputs changed. Bit 0x1 is theme, 0x2
 * disabled, 0x4 section and 0x8 heading, while 0x10 marks a full rebind that every branch mask in
 * executeBindings includes.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;

public class AlpTitleSeeAllBindingImpl extends AlpTitleSeeAllBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, and the constructor then replaces it with 0x10 through
     * invalidateAll. Every read and write happens inside synchronized(this), so a setter called
     * from another thread is not lost between a snapshot and its reset.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AlpTitleSeeAllBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated tree. The private constructor
        // reads slot 0 as the root layout, slot 1 as the heading view and slot 2 as the see-all
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private AlpTitleSeeAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags these views carried so that mapBindings could find them; from here on
        // the views are reached through the fields.
        this.mboundView0.setTag(null);
        this.seeAllView.setTag(null);
        this.headingView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes each bound view even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, so earlier bits are dropped; 0x10 alone is enough
                // because the masks 0x11, 0x12, 0x14 and 0x18 all contain it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; executeBindings resets the field to zero, so this turns
            // false once a pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a generated variable id to its typed setter. An id other than 104, 69, 55 or 105
        // returns false, and a value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (104 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else if (69 == variableId) {
            setDisabled((Boolean) variable);
        }
        else if (55 == variableId) {
            setSection((com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel) variable);
        }
        else if (105 == variableId) {
            setHeading((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme) {
        // The four overriding setters follow the same order: store the field, set its bit, notify
        // listeners with the matching id, then schedule a rebind, so the pass that runs sees both
        // the new value and its bit.
        this.mTheme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setDisabled(@Nullable Boolean disabled) {
        this.mDisabled = disabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel section) {
        this.mSection = section;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setHeading(@Nullable String heading) {
        this.mHeading = heading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }


    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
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
            // Copies and clears the flags in one locked step. A setter that runs while views are
            // being written sets bits in the cleared field, so it triggers a later pass instead of
            // being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors theme = this.mTheme;
        Boolean disabled = this.mDisabled;
        AlpItemSectionModel section = this.mSection;
        String heading = this.mHeading;
        String headingViewContentDescription = null;
        String seeAllViewContentDescription = null;
        boolean disabledBooleanTrueJavaLangObjectNull = false;
        float seeAllViewAlpha = 0;
        float headingViewAlpha = 0;
        boolean inHideHeader = false;
        boolean inSeeAllVisible = false;
        boolean hideHeaderNotHasHeader = false;

        // read theme.getAccentColor()
        int themeSecondaryColor = (dirtyFlags & 0x11L) != 0 && theme != null ? theme.secondaryColor() : 0;

        // safeUnbox turns a null disabled into false. Example: disabled true gives see-all alpha
        // 0.3 and heading alpha 0.4, while false or null gives 1.0 for both.
        if ((dirtyFlags & 0x12L) != 0) {
            // read disabled
            disabledBooleanTrueJavaLangObjectNull = ViewDataBinding.safeUnbox(disabled);
            // The bits 0x20 to 0x100 go only into the local copy, so they do not carry over to the
            // next pass.
            if((dirtyFlags & 0x12L) != 0) {
                if(disabledBooleanTrueJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read disabled ? 0.3f : 1.0f
            seeAllViewAlpha = ((disabledBooleanTrueJavaLangObjectNull) ? (0.3f) : (1.0f));
            // read disabled ? 0.4f : 1.0f
            headingViewAlpha = ((disabledBooleanTrueJavaLangObjectNull) ? (0.4f) : (1.0f));
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // With a null section both reads stay false, so the root receives true and the see-all
            // view receives false from bindVisible.
            if(section != null) {
                // read section.seeAllVisible
                inSeeAllVisible = section.isSeeAllVisible();
                // read section.hideHeader
                inHideHeader = section.getHideHeader();
            }
            // read !section.hideHeader
            hideHeaderNotHasHeader = !inHideHeader;
        }

        // Both descriptions are built from string resources with the heading as the format
        // argument; where the pattern has a %s slot, a null heading is written as the text null.
        if ((dirtyFlags & 0x18L) != 0) {
            // read String.format(heading_view.getResources().getString(R.string.heading), heading)
            headingViewContentDescription = String.format(headingView.getResources().getString(R.string.heading), heading);
            // read String.format(see_all_view.getResources().getString(R.string.see_all_content_description), heading)
            seeAllViewContentDescription = String.format(seeAllView.getResources().getString(R.string.see_all_content_description), heading);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The root receives !section.hideHeader and the see-all view receives
            // section.seeAllVisible. Both calls are skipped when only the theme, disabled or
            // heading changed.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mboundView0, hideHeaderNotHasHeader);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.seeAllView, inSeeAllVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Content descriptions are set only when the platform level is at least 4.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.seeAllView.setContentDescription(seeAllViewContentDescription);
                this.headingView.setContentDescription(headingViewContentDescription);
            }
            TextViewBindingAdapter.setText(this.headingView, heading);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Without a theme the color is 0, which as an ARGB value is fully transparent, so the
            // see-all text cannot be seen.
            this.seeAllView.setTextColor(themeSecondaryColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Alpha is applied only on platform level 11 or later; below that level both views
            // keep their alpha.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.seeAllView.setAlpha(seeAllViewAlpha);
                this.headingView.setAlpha(headingViewAlpha);
            }
        }
    }
}
