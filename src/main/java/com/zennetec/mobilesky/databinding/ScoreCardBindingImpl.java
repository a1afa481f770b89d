/*
 * Binds a score header layout that has no variables and no observed values. The constructor looks
 * up ten views and hands them to the PaScoreHeaderBinding fields, and executeBindings only clears
 * the dirty flag because there is nothing to push. The view ids come from two R classes: title and
 * separator from the cabrillo package, and the other seven from the requestor package.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.cabrillo.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ScoreCardBindingImpl extends PaScoreHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 are found by id; slot 0, the root ConstraintLayout, is found through its
        // binding tag.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.zennetec.requestor.R.id.subtitle, 2);
        sViewsWithIds.put(com.zennetec.requestor.R.id.score, 3);
        sViewsWithIds.put(com.zennetec.requestor.R.id.tv_clear_header, 4);
        sViewsWithIds.put(com.zennetec.requestor.R.id.change, 5);
        sViewsWithIds.put(com.zennetec.requestor.R.id.change_description, 6);
        sViewsWithIds.put(com.zennetec.requestor.R.id.divider, 7);
        sViewsWithIds.put(com.zennetec.requestor.R.id.target_description, 8);
        sViewsWithIds.put(R.id.separator, 9);
    }
    private long mDirtyFlags = -1L;
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    public ScoreCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of view slots, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ScoreCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Only the root carried a binding tag, so only its tag is reset to null.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x1 so hasPendingBindings reports true until executeBindings runs.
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // With no binding expressions, executing only resets the flag to zero, so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
