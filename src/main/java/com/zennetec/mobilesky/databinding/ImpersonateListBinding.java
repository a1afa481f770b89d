/*
 * Binds a list layout with a search view and a recycler view, passing the mapped views to
 * SearchBindingBase. It accepts variable id 113 through setVariable and routes it to setQuery. Its
 * dirty mask only tracks whether a rebind is pending; executeBindings updates no views and just
 * clears the mask.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.params.input.list.ParamInputPagedListViewModel;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.requestor.R;

public class ImpersonateListBinding extends SearchBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 and 2 are found by view id; slot 0 is the tagged root layout.
        viewIdMap.put(R.id.searchView, 1);
        viewIdMap.put(R.id.impersonateRecyclerView, 2);
    }

    /**
     * Bit 0x1 is set by a change on local field 0 and 0x2 by invalidateAll; the mask starts with
     * all bits set.
     */
    private long dirtyFlags = -1L;

    public ImpersonateListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ImpersonateListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange reads as the
        // query model.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ParamsSearchView) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id but 113 returns false and sets nothing.
        if (113 == variableId) {
            setQuery((ParamInputPagedListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuery(ParamInputPagedListViewModel query) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeQuery((ParamInputPagedListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuery(ParamInputPagedListViewModel query, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask is all a rebind does, so hasPendingBindings reports false until
            // the next change or invalidateAll.
            dirtyFlags = 0;
        }
    }
}
