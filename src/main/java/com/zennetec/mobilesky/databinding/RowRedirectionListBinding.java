/*
 * Binds a redirection list row: the base class receives an icon, a container and two text views,
 * and only the title is written, from the Redirection's title. setRedirection marks bit 0x1,
 * notifies listeners of id 81 and requests a rebind; invalidateAll sets 0x2. executeBindings reads
 * the title into a local first and applies it afterwards, both steps guarded by the mask 0x3.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.Redirection;

/**
 * Binds R.layout.row_redirection_list for RedirectionItemBinding. Views are found by their ids.
 */
public class RowRedirectionListBinding extends RedirectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 2 and 4 are found by id; slot 3, the title, has no id entry and is found by its
        // binding tag instead.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.subtitle, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowRedirectionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, three id-mapped views and the tagged title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowRedirectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tag from the title view once mapBindings has located it.
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only id 81 is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setRedirection((Redirection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRedirection(@Nullable Redirection Redirection) {
        this.redirection = Redirection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so both the title read and the later write use the
        // same Redirection even if the setter runs meanwhile.
        Redirection redirection = this.redirection;
        java.lang.String redirectionTitle = null;

        // A null Redirection leaves redirectionTitle at null, so the title view is emptied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (redirection != null) {
                    // read redirection.title
                    redirectionTitle = redirection.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, redirectionTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): redirection
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
