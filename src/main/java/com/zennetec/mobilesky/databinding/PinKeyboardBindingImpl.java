/*
 * Concrete binding for the PIN keypad that has no variables and no expressions; it only maps views
 * into fields. mapBindings fills 12 slots, with the root TableLayout in slot 0 and the eleven
 * id-bearing views in slots 1 to 11 through sViewsWithIds. The constructor hands slots 1 to 11 to
 * the superclass in key order. The dirty-flag methods keep the usual contract, but executeBindings
 * only clears the flags.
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
 * Binds R.layout.pin_keyboard; its views are found by their ids.
 */
public class PinKeyboardBindingImpl extends PinKeyboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each digit key goes to the slot equal to its digit plus one, so key0 is slot 1 and key9
        // slot 10. backspace takes 11, leaving 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.key0, 1);
        sViewsWithIds.put(R.id.key1, 2);
        sViewsWithIds.put(R.id.key2, 3);
        sViewsWithIds.put(R.id.key3, 4);
        sViewsWithIds.put(R.id.key4, 5);
        sViewsWithIds.put(R.id.key5, 6);
        sViewsWithIds.put(R.id.key6, 7);
        sViewsWithIds.put(R.id.key7, 8);
        sViewsWithIds.put(R.id.key8, 9);
        sViewsWithIds.put(R.id.key9, 10);
        sViewsWithIds.put(R.id.backspace, 11);
    }
    // views
    @NonNull
    private final android.widget.TableLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PinKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots: the root in slot 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PinKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        // The root comes from slot 0 rather than from the superclass, and its tag is cleared once
        // mapped.
        this.mboundView0 = (android.widget.TableLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It just marks that a pass is pending, since there is
                // nothing to bind.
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
        // No variables exist, so every id is rejected and false is returned without side effects.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only consumes the pending bits so hasPendingBindings turns false; no view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
