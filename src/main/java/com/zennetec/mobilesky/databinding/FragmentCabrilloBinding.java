/*
 * Attaches the fragment_cabrillo root, the toolbar_simple include and four id-found views to
 * CabrilloFragmentBinding. The four views are a web view, two progress bars and a button bar. The
 * binding accepts showToolbar and theme variables, but both are only stored. Each pass therefore
 * does no work of its own and just runs the toolbar include's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass on to the include so it stays in step with
 * this binding.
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
 * Binds R.layout.fragment_cabrillo; its views are found by their ids and the toolbar_simple include by its layout.
 */
public class FragmentCabrilloBinding extends CabrilloFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the include, and 2–5 the id-found views. The include is
        // listed under slot 0, the root, as its parent.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {1},
            new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.progress_indicator, 4);
        sViewsWithIds.put(R.id.bottomButtonBar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCabrilloBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCabrilloBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, so the include binding comes from slot 1 and the four views
        // from slots 2–5.
        super(bindingComponent, root, 0
            , (ToolbarSimpleBinding) bindings[1]
            , (com.zennetec.mobilesky.ui.cabrillo.AuthenticatedWebView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1, this class's only flag, then invalidates the include, which keeps
                // its own flags.
                mDirtyFlags = 0x1L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the include also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 92 is unboxed to boolean, so passing null for it throws NullPointerException. Id 102
        // takes a ThemeColors or null, and any other id returns false.
        if (92 == variableId) {
            setShowToolbar((boolean) variable);
        } else if (102 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowToolbar(boolean ShowToolbar) {
        // Stored without a dirty bit or a rebind request.
        this.mShowToolbar = ShowToolbar;
    }

    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.mTheme = Theme;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that any LiveData it binds is observed under the same
        // lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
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
            // The captured flags are cleared and not otherwise used; the pass only forwards to the
            // include.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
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
