/*
 * Wires the preferences layout's views into the fields of SwitchSettingsBinding and keeps one
 * included binding, details, in step with it. The public constructor lets mapBindings fill a
 * 19-slot array from the include table and the id table. The private constructor then passes those
 * slots to the base, or null for the positions that have no view. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's one-bit
 * dirty flag and then the same step on details, so every pass here also flushes the include.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds R.layout.activity_appsee_preferences for SwitchSettingsBinding. Views are found by their ids; the base's
 * settings-row toggles and texts have no view in the consent screen.
 */
public class ActivityAppseePreferencesBinding extends SwitchSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 19 slots, index 0 being the root LinearLayout, and 18 is the highest index
        // either table maps.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The activity_appsee_toolbar include is a direct child of slot 0, and its binding lands
        // in slot 10, which the constructor hands to the base as the ToolbarBinding argument.
        sIncludes.setIncludes(0, 
            new String[] {"activity_appsee_toolbar"},
            new int[] {10},
            new int[] {R.layout.activity_appsee_toolbar});
        // These views have ids but no expressions, and each id maps to the slot the constructor
        // later casts; for example, R.id.analytics_switch goes to slot 12 and is passed on as a
        // SwitchCompat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.spacer, 9);
        sViewsWithIds.put(R.id.analytics_switch, 12);
        sViewsWithIds.put(R.id.video_switch, 13);
        sViewsWithIds.put(R.id.appsee_privacy_url, 14);
        sViewsWithIds.put(R.id.appsee_we_are_working, 15);
        sViewsWithIds.put(R.id.enable_analytics, 16);
        sViewsWithIds.put(R.id.enable_video, 17);
        sViewsWithIds.put(R.id.first_divider, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAppseePreferencesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAppseePreferencesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, so onFieldChange never has a field to
        // handle. Slots 2 to 6 and 11 appear in neither table, and their positions are given as
        // literal nulls.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (SwitchCompat) null
            , (TextView) null
            , (TextView) null
            , (TextView) null
            , (TextView) null
            , (View) bindings[7]
            , (LinearLayout) bindings[8]
            , (View) bindings[9]
            , (ToolbarBinding) bindings[10]
            , (SwitchCompat) null
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[14]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[15]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[16]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[17]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties root to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, and it replaces the all-ones start value set by the
                // field initializer.
                mDirtyFlags = 0x1L;
        }
        // details keeps its own dirty state, so invalidating this binding alone would not rebind
        // it.
        details.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in details also makes this binding pending, since executeBindings flushes
        // details on every pass.
        if (details.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 102 is the theme variable, and a value that is not a ThemeColors throws
        // ClassCastException. Any other id returns false so the caller knows nothing was set.
        if (102 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that details observes LiveData under the same owner as this binding.
        details.setLifecycleOwner(lifecycleOwner);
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
            // Flags are copied and zeroed under the lock, so a change made during the pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout takes an expression, so the pass only flushes details.
        executeBindingsOn(details);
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
