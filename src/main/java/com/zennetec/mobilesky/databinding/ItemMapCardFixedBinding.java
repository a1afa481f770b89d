/*
 * Implements ItemMapCardBinding for the fixed map card. The constructor maps seven slots, passes
 * five id-bound views to the superclass, keeps the root and a title TextView itself and schedules
 * a first bind. A CardModel arrives through setModel or setVariable with id 63; setModel stores
 * it, raises dirty bit 0x2, notifies listeners and requests a rebind. executeBindings then writes
 * the model's title into the title view, the only view it binds.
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
 * Binds R.layout.item_map_card_fixed; its views are found by their ids.
 */
public class ItemMapCardFixedBinding extends ItemMapCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array; slots 1 to 5 must match the order in which
        // the constructor passes the views to the superclass.
        sViewsWithIds.put(R.id.selectionIndicator, 1);
        sViewsWithIds.put(R.id.cardContainer, 2);
        sViewsWithIds.put(R.id.phoneButton, 3);
        sViewsWithIds.put(R.id.locationLabel, 4);
        sViewsWithIds.put(R.id.navigateButton, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMapCardFixedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 5 come from the ids above, and 6 is the title TextView,
        // which has no entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMapCardFixedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title view is kept here rather than in the superclass, and its tag is cleared once
        // it has been located.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x1; because executeBindings tests 0x3, the title is rewritten (as
                // null) even before any model is set.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused with false and the model is left as is.
        if (63 == variableId) {
            setModel((com.zennetec.sdk.rest.models.application.report.documents.templates.map.CardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.map.CardModel Model) {
        // The model is stored before bit 0x2 is raised, so the next binding pass reads the new
        // value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of id 63 are told first; requestRebind then schedules executeBindings.
        notifyPropertyChanged(63);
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
        // Flags are copied and reset together under the lock, so bits raised by a later setModel
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on either bit. For example, invalidateAll gives 0x1 & 0x3 = 0x1 and setModel gives
        // 0x2 & 0x3 = 0x2, both nonzero. A null model sets the title text to null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read model.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mModel != null ? mModel.getTitle() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): model
    flag mapping end*/
    //end
}
