/*
 * Binds a theme and an action-button model onto a single text view, using the theme's secondary
 * colour as the text colour and the button's title as the text. Each setter stores its value, ORs
 * a dirty bit into mDirtyFlags and requests a rebind. executeBindings later reads those bits to
 * decide which view properties to refresh: 0x1 is the theme, 0x2 is the button and 0x4 is a full
 * refresh. Reads and writes of mDirtyFlags happen only inside blocks synchronized on this object.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionButtonBindingImpl extends ActionButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // state
    private long mDirtyFlags = -1L;

    public ActionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one binding slot and no includes or id map, so bindings[0] is the root
        // text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[0]
            );
        // Clears the tag that the layout placed on the view once the view has been captured in its
        // field.
        this.textView.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings pushes the title and colour even if no
        // setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both the 0x5 theme mask and the 0x6 button mask, so this
                // single bit makes every property refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter that ran after the last executeBindings,
            // counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 104 and 12 are the variable ids for the theme and the button. Any other id returns
        // false so the caller can tell that nothing was stored.
        if (104 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else if (12 == variableId) {
            setActionButton((com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is stored and the bit is set before observers are notified and before the
        // rebind is requested, so a rebind that runs at once sees the new theme.
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setActionButton(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel ActionButton) {
        this.mActionButton = ActionButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.theming.ColorProvider theme = mTheme;
        com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel actionButton = mActionButton;
        java.lang.String actionButtonTitle = null;
        // With a null theme the colour stays 0 and is still written to the view.
        int themeSecondaryColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (theme != null) {
                        // read theme.secondaryColor()
                        themeSecondaryColor = theme.secondaryColor();
                    }
            }
        }
        // For example, if only setActionButton ran, the flags are 0x2: 0x2 & 0x6 is nonzero and
        // 0x2 & 0x5 is zero, so only the title is read and written and the colour is left alone.
        if ((dirtyFlags & 0x6L) != 0) {


                if (actionButton != null) {
                    // read actionButton.title
                    actionButtonTitle = actionButton.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, actionButtonTitle);
        }
        // The theme mask 0x5 matches both a theme change (0x1) and a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            this.textView.setTextColor(themeSecondaryColor);
        }
    }
}
