/*
 * Binds the analytics settings screen: a theme plus an included toolbar binding whose changes are
 * watched as local field 0. setTheme, toolbar changes and invalidateAll each OR a bit into
 * mDirtyFlags (0x2, 0x1 and 0x4) and ask for a rebind. executeBindings later takes and clears
 * those bits and re-themes both switches and the toolbar. The toolbar is cascaded through
 * invalidateAll, hasPendingBindings and setLifecycleOwner, so it is refreshed and observed
 * together with this screen.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.requestor.R;

public class AppseeSettingsBinding extends AppseeSettingsBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // The mapped tree has 11 slots; the toolbar layout is included inside the view in slot 1
        // and lands in slot 4, which is why bindings[4] is cast to AppseeToolbarBinding below.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(1
            , new String[] {"fragment_appsee_toolbar"}
            , new int[] {4}
            , new int[] {com.zennetec.requestor.R.layout.fragment_appsee_toolbar});
        // Views located by id rather than by binding tag fill slots 5 to 10; they only reach the
        // base class as plain references and get no bindings here.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.progress_bar, 5);
        viewIds.put(R.id.enable_analytics, 6);
        viewIds.put(R.id.first_divider, 7);
        viewIds.put(R.id.enable_video, 8);
        viewIds.put(R.id.second_divider, 9);
        viewIds.put(R.id.disabled_analytics, 10);
    }

    public AppseeSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    private AppseeSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, used for the toolbar binding (id 0
        // in onFieldChange).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (com.zennetec.mobilesky.databinding.AppseeToolbarBinding) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        // These views were found through binding tags during mapBindings; clearing the tags keeps
        // them from staying on the views.
        this.toolbarContainer.setTag(null);
        this.analyticsSwitch.setTag(null);
        this.analyticsContainer.setTag(null);
        this.videoSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x4 alone replaces any earlier bits, including the all-ones starting value, and
        // 0x4 falls inside the 0x6 mask that executeBindings checks, so a full pass re-themes
        // everything.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still queued in the toolbar count as pending here, because executeBindings runs
        // them through executeBindingsOn.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 104 is accepted; any other id returns false so the caller can tell
            // it was not applied.
            if (104 == variableId) {
                setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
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
            // Bit 0x2 records a theme change; the value is read from mTheme when the bindings run,
            // so several calls before a pass collapse into one update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so every other localFieldId falls through and
                // reports no change.
                return onToolbarChanged((com.zennetec.mobilesky.databinding.AppseeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(com.zennetec.mobilesky.databinding.AppseeToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 marks the toolbar dirty with 0x1; other property ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner so anything it observes follows this
        // screen's lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock so a change arriving during the pass sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.theming.ThemeColors theme = mTheme;
        // Mask 0x6 covers theme (0x2) and full invalidation (0x4); a toolbar-only change (0x1)
        // skips re-theming, e.g. flags 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.applyThemeToSwitch(this.analyticsSwitch, theme);
            this.toolbar.setTheme(theme);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.applyThemeToSwitch(this.videoSwitch, theme);
        }
        // Runs even when no bit was set, letting the toolbar flush its own pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): theme
    flag mapping end*/
}
