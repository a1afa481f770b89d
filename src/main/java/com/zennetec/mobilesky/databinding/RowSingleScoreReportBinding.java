/*
 * Binds a single-score row from a ScoreReportModel held by the parent class. setScore saves the
 * model, raises bit 0x1 and schedules a rebind. On the next pass, if the score bit or the
 * invalidate-all bit 0x2 is set, scoreTextView gets the model's text and the error and score views
 * get opposite flags from score.isError(). The title view is captured and passed on but not
 * written here.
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
 * Binds R.layout.row_single_score_report; its views are found by their ids.
 */
public class RowSingleScoreReportBinding extends SingleScoreRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scoreTextView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        // The ids fill slots 1 to 3 in this order, matching the casts passed to the parent
        // constructor.
        sViewsWithIds.put(R.id.errorTextView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowSingleScoreReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root plus three id views gives a count of 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowSingleScoreReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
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
                // The invalidate-all bit 0x2 replaces the all-ones start value and falls inside
                // the 0x3 mask used when binding.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is recognised, so callers must use setScore to set the model.
        variableSet = false;
            return variableSet;
    }

    public void setScore(@Nullable com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel Score) {
        this.mScore = Score;
        synchronized(this) {
            // Raises bit 0x1; no notifyPropertyChanged call accompanies it.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshot and clear happen under one lock; a bit raised later triggers its own pass.
            mDirtyFlags = 0;
        }
        com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel score = mScore;
        java.lang.String scoreScoreText = null;
        boolean scoreError = false;
        boolean scoreErrorNot = false;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 0x2, so the views
        // are bound even before any score is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // A missing score yields null text, an error flag of false and a score-visibility
                // flag of true.
                if (score != null) {
                    // read score.scoreText
                    scoreScoreText = score.getScoreText();
                    // read score.error
                    scoreError = score.isError();
                }
                // read !score.error
                scoreErrorNot = !scoreError;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.errorTextView, scoreError);
            // The text is written even when the model reports an error.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTextView, scoreScoreText);
            // This receives the negation of the error flag, so these two views never get the same
            // value in one pass.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.scoreTextView, scoreErrorNot);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): score
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
