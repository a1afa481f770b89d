/*
 * Looks up the fifteen views of a horizontal score row and passes fourteen of them, in slot order,
 * to the LatestScoreHorizontalBinding constructor, keeping the root LinearLayout itself. The
 * public constructor runs mapBindings with the id table from the static block; the private one
 * then casts each array slot and marks the whole layout dirty. The dirty word mDirtyFlags is
 * shared by invalidateAll, hasPendingBindings and executeBindings, always under the object's lock.
 * executeBindings only clears that word, and setVariable accepts no id, so the score reaches the
 * object through setScore alone.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;

/**
 * Binds R.layout.row_chart_pa_horizontal for LatestScoreHorizontalBinding. Views are found by their ids.
 */
public class RowChartPaHorizontalBinding extends LatestScoreHorizontalBinding {

    /**
     * Set to null below, so mapBindings gets no table of included layouts for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scoreLabel, 1);
        sViewsWithIds.put(R.id.scoreValue, 2);
        sViewsWithIds.put(R.id.minValue, 3);
        sViewsWithIds.put(R.id.maxValue, 4);
        sViewsWithIds.put(R.id.averageValue, 5);
        sViewsWithIds.put(R.id.trendValue, 6);
        sViewsWithIds.put(R.id.updatedValue, 7);
        sViewsWithIds.put(R.id.arrowTextView, 8);
        sViewsWithIds.put(R.id.dateTextView, 9);
        sViewsWithIds.put(R.id.error_text_view, 10);
        sViewsWithIds.put(R.id.fromDateTextView, 11);
        sViewsWithIds.put(R.id.percentTextView, 12);
        sViewsWithIds.put(R.id.scoreTextView, 13);
        sViewsWithIds.put(R.id.title_text_view, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowChartPaHorizontalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root at 0 plus the 14 id entries, with the highest index being
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowChartPaHorizontalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked. Slots 1 to 14 go to
        // the base constructor in order, and that order must match its parameter list.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[11]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[12]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[13]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the word rather than OR-ing into it, so any earlier bits are replaced by
                // flag 0 alone. requestRebind then schedules a pass.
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
        // Routes no variable id, so every call returns false and callers must use setScore
        // directly.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    public void setScore(@Nullable LatestScoreModel Score) {
        // Only stores the model in the inherited score field. It sets no dirty bit and does not
        // call requestRebind.
        this.score = Score;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the dirty word and resets it under the lock, so a change that lands
        // during a pass sets a fresh bit for the next one. No view is written afterwards.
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
