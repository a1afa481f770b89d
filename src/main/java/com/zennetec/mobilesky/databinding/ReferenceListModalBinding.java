/*
 * Binds a reference-list modal whose root LinearLayout includes a toolbar layout exposed as a
 * ListItemBinding. Only the theme is bound: setTheme sets bit 0x2, a change reported by the
 * included binding sets 0x1 and invalidateAll sets 0x8. executeBindings passes the theme to the
 * included binding when 0x2 or 0x8 is set, then always lets it run its own bindings. Invalidation,
 * pending checks and lifecycle owner are forwarded to the included binding so both refresh
 * together; the other fifteen views are id-mapped and handed to the base class unbound.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.requestor.R;

public class ReferenceListModalBinding extends ParameterReferenceListModalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // The tree has 17 slots; the toolbar layout is included inside the root in slot 0 and
        // fills slot 1.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(0
            , new String[] {"toolbar_reference_list"}
            , new int[] {1}
            , new int[] {com.zennetec.requestor.R.layout.toolbar_reference_list});
        // Slots 2 to 16 are views found by id; they reach the base class only as references.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.searchView, 2);
        viewIds.put(R.id.divider, 3);
        viewIds.put(R.id.offline_indicator, 4);
        viewIds.put(R.id.selectedCountConstraintLayout, 5);
        viewIds.put(R.id.selectedTextView, 6);
        viewIds.put(R.id.selectedCountTextView, 7);
        viewIds.put(R.id.arrow_icon, 8);
        viewIds.put(R.id.scroll_view, 9);
        viewIds.put(R.id.inner_container, 10);
        viewIds.put(R.id.selectedTextViewDivider, 11);
        viewIds.put(R.id.reference_list_modal_recycler_selected_items_only, 12);
        viewIds.put(R.id.resultsTextView, 13);
        viewIds.put(R.id.resultsTextViewDivider, 14);
        viewIds.put(R.id.empty_state_textview, 15);
        viewIds.put(R.id.reference_list_modal_recycler, 16);
    }

    public ReferenceListModalBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIds));
    }
    private ReferenceListModalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, is used for the included binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.zennetec.mobilesky.databinding.ListItemBinding) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the root was located through a binding tag, so it is the only tag cleared.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 replaces all earlier bits and is in the 0xa mask, so a full pass
                // re-applies the theme.
                mDirtyFlags = 0x8L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still queued in the included binding counts as pending here.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 32 and 104 are recognised; anything else returns false.
            if (32 == variableId) {
                setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
            }
            else if (104 == variableId) {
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
            // Bit 0x2 marks a new theme; the value itself is read from mTheme when the bindings
            // run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchChanged((com.zennetec.mobilesky.databinding.ListItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSearchChanged(com.zennetec.mobilesky.databinding.ListItemBinding Search, int fieldId) {
        // Only field id 0 from the included binding sets 0x1; this bit alone does not re-theme it.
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
        // The included binding gets the same owner so its LiveData observations follow this
        // modal's lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps changes made during the pass for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.theming.ThemeColors theme = mTheme;
        // Mask 0xa = 0x8 | 0x2; e.g. flags 0x1 & 0xa = 0, so a change from the included binding
        // alone leaves the theme as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includedLayout.setTheme(theme);
        }
        // Always runs, so the included binding flushes whatever it has queued even when nothing
        // here changed.
        executeBindingsOn(includedLayout);
    }
    @Override
    public void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): theme
    flag mapping end*/
}
