/*
 * Concrete binding for the video controls layout, which has no bound variables or expressions. The
 * public constructor runs mapBindings once over the root. That fills an array with the root at
 * index 0 and the eight id-tagged views at the indexes given by sViewsWithIds. Each entry is then
 * cast to its type for the superclass constructor. Dirty tracking uses one flag bit: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.zennetec.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.R;

public class VideoViewControlsBindingImpl extends VideoViewControlsBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array that mapBindings fills; slot 0 is the
        // root, so ids start at 1, and the private constructor reads the same slots back, e.g.
        // fullScreen from slot 8.
        sViewsWithIds.put(R.id.controlsLayout, 1);
        sViewsWithIds.put(R.id.shadow, 2);
        sViewsWithIds.put(R.id.play, 3);
        sViewsWithIds.put(R.id.pause, 4);
        sViewsWithIds.put(R.id.repeat, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.seekBar, 7);
        sViewsWithIds.put(R.id.fullScreen, 8);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public VideoViewControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VideoViewControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.SeekBar) bindings[7]
            , (android.view.View) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared so setRootTag can store this binding on the root view,
        // letting later binding lookups find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block; asks the base class to schedule
        // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
