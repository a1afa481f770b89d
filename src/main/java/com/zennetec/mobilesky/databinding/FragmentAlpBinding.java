/*
 * Wires the fragment_alp layout's root, three id-found views and two included layouts into the
 * AlpFragmentBinding fields. The view model, the lifecycle owner and rebind work are then handed
 * to the header include. The binding computes nothing itself: its single dirty bit only marks that
 * a pass is due, and each pass just runs the header's pending bindings. The constructor ends with
 * invalidateAll so that the first frame binds the header.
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
 * Binds R.layout.fragment_alp. The homepage_header_collapse include sits directly under the root.
 */
public class FragmentAlpBinding extends AlpFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in the mapped array: 0 is the root, 1 and 5 the two includes, and 2–4 the
        // id-found views. The include entry is keyed to slot 0, the root, as their parent.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"homepage_header_collapse", "empty_search_result"},
            new int[] {1, 5},
            new int[] {R.layout.homepage_header_collapse, R.layout.empty_search_result});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.quickActionButton, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentAlpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-element array from the two tables above. The
        // private constructor then casts each slot to its field type, so a layout whose views
        // disagree with these types fails here with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAlpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CollapsingUserHeaderBinding) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (EmptySearchResultBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with the single bit 0x1 rather than ORing it in, since 0x1 is the
        // only bit this class defines. The header is invalidated separately because it keeps its
        // own flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, so a caller waiting on this binding also waits
        // for the include.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 113 is the only one accepted; any other id returns false.
        if (113 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.homepage.AlpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.homepage.AlpViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind here; the header include takes the model and
        // schedules its own rebinding.
        this.mViewModel = ViewModel;
        header.setHomepageViewModel(ViewModel);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header needs the same owner to observe any LiveData it binds.
        header.setLifecycleOwner(lifecycleOwner);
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
        // Reading and clearing under the lock keeps a change flagged during this pass for the next
        // one; the captured value is not used further.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings now, inside this pass.
        executeBindingsOn(header);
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
