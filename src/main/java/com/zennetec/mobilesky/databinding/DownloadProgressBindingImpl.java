/*
 * Keeps the four views of a download progress button in step with a
 * DownloadProgressButton.DownloadProgressViewModel. setProgressState stores the model and sets bit
 * 0x80. Each of the model's seven observable fields has its own observer slot, 0 to 6, and dirty
 * bit, 0x1 to 0x40, and a change sets only that bit. executeBindings takes the bits, re-registers
 * the observers whose mask matched and writes only the views tied to them. A full rebind (0x100)
 * and a new model both match every mask.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.core.views.DownloadProgressButton;
import com.zennetec.requestor.R;

/**
 * Binds R.layout.download_progress for DownloadProgressBinding. Views are found by their ids.
 */
public class DownloadProgressBindingImpl extends DownloadProgressBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices must match the bindings[1] to bindings[4] casts in the constructor; slot 0
        // is the root LinearLayout.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.actionIcon, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DownloadProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DownloadProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 reserves one observer slot per observable field of the model, the ids 0 to 6 that
        // onFieldChange switches on.
        super(bindingComponent, root, 7
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tags and then calling setRootTag leaves the binding findable from
        // the root view.
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.actionIcon.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending field bits. 0x100 matches every
                // mask in executeBindings, so every view is rewritten anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any set bit until executeBindings takes and clears them.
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
        // No variable id is accepted, so the model reaches this binding only through
        // setProgressState.
        variableSet = false;
            return variableSet;
    }

    public void setProgressState(@Nullable DownloadProgressButton.DownloadProgressViewModel ProgressState) {
        // The model is read later, during the rebind, so two calls before that rebind bind only
        // the last model.
        this.progressState = ProgressState;
        synchronized(this) {
            // 0x80 is in every mask, so a new model or null rereads all seven fields and moves
            // each observer off the old model's objects.
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n maps to bit 1<<n. For
        // example, slot 5 (loadingDrawable) maps to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressStateField(fieldId, 0x1L);
            case 1 :
                return onChangeProgressStateField(fieldId, 0x2L);
            case 2 :
                return onChangeProgressStateField(fieldId, 0x4L);
            case 3 :
                return onChangeProgressStateField(fieldId, 0x8L);
            case 4 :
                return onChangeProgressStateField(fieldId, 0x10L);
            case 5 :
                return onChangeProgressStateField(fieldId, 0x20L);
            case 6 :
                return onChangeProgressStateField(fieldId, 0x40L);
        }
        return false;
    }
    private boolean onChangeProgressStateField(int fieldId, long flag) {
        // Only BR._all, the id an observable field reports when its value changes, marks the bit.
        // Any other id returns false, and only a true result leads to a rebind being requested.
        if (fieldId == com.zennetec.requestor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a field change that arrives later in
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so this whole pass uses one model even if setProgressState runs
        // meanwhile.
        DownloadProgressButton.DownloadProgressViewModel progressState = this.progressState;
        androidx.databinding.ObservableInt progressStateProgress = null;
        androidx.databinding.ObservableInt progressStateSpinnerVisibility = null;
        androidx.databinding.ObservableInt progressStateIdleIconVisibility = null;
        androidx.databinding.ObservableInt progressStateProgressBarVisibility = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> progressStateIdleDrawable = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> progressStateLoadingDrawable = null;
        androidx.databinding.ObservableBoolean progressStateIndeterminate = null;

        // Each mask is one field bit plus 0x180 (new model or full rebind). For example, a
        // spinnerVisibility change sets 0x2, and only 0x182 matches. Only that field is then
        // re-registered, and only actionIcon's visibility is written.
        if ((dirtyFlags & 0x181L) != 0) {
                if (progressState != null) {
                    // read progressState.progress
                    progressStateProgress = progressState.progress;
                }
                // Registering null when there is no model drops the observer left on the old
                // model's field.
                updateRegistration(0, progressStateProgress);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                if (progressState != null) {
                    // read progressState.spinnerVisibility
                    progressStateSpinnerVisibility = progressState.spinnerVisibility;
                }
                updateRegistration(1, progressStateSpinnerVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                if (progressState != null) {
                    // read progressState.idleIconVisibility
                    progressStateIdleIconVisibility = progressState.idleIconVisibility;
                }
                updateRegistration(2, progressStateIdleIconVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                if (progressState != null) {
                    // read progressState.progressBarVisibility
                    progressStateProgressBarVisibility = progressState.progressBarVisibility;
                }
                updateRegistration(3, progressStateProgressBarVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                if (progressState != null) {
                    // read progressState.idleDrawable
                    progressStateIdleDrawable = progressState.idleDrawable;
                }
                updateRegistration(4, progressStateIdleDrawable);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                if (progressState != null) {
                    // read progressState.loadingDrawable
                    progressStateLoadingDrawable = progressState.loadingDrawable;
                }
                updateRegistration(5, progressStateLoadingDrawable);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                if (progressState != null) {
                    // read progressState.indeterminate
                    progressStateIndeterminate = progressState.indeterminate;
                }
                updateRegistration(6, progressStateIndeterminate);
        }
        // batch finished
        if ((dirtyFlags & 0x184L) != 0) {
            // read progressState.idleIconVisibility.get()
            this.iconView.setVisibility(progressStateIdleIconVisibility != null ? progressStateIdleIconVisibility.get() : 0);
        }
        // Values are fetched with get() only here, after every registration is done. iconView's
        // visibility and drawable come from two separate fields, so either can change alone.
        if ((dirtyFlags & 0x190L) != 0) {
            // read progressState.idleDrawable.get()
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, progressStateIdleDrawable != null ? progressStateIdleDrawable.get() : null);
        }
        // With a null model or field, a visibility falls back to 0 (View.VISIBLE) and a drawable
        // to null.
        if ((dirtyFlags & 0x182L) != 0) {
            // read progressState.spinnerVisibility.get()
            this.actionIcon.setVisibility(progressStateSpinnerVisibility != null ? progressStateSpinnerVisibility.get() : 0);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // read progressState.loadingDrawable.get()
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actionIcon, progressStateLoadingDrawable != null ? progressStateLoadingDrawable.get() : null);
        }
        // The progress bar is written in this order: visibility, then indeterminate, then
        // progress. Each step runs only when its own bit, 0x80 or 0x100 is set.
        if ((dirtyFlags & 0x188L) != 0) {
            // read progressState.progressBarVisibility.get()
            this.progressBar.setVisibility(progressStateProgressBarVisibility != null ? progressStateProgressBarVisibility.get() : 0);
        }
        // A null model or field gives false, which leaves the bar determinate.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // read progressState.indeterminate.get()
            this.progressBar.setIndeterminate(progressStateIndeterminate != null && progressStateIndeterminate.get());
        }
        // With no model the bar is set to 0. A progress change alone (0x1) writes only this line.
        if ((dirtyFlags & 0x181L) != 0) {
            // read progressState.progress.get()
            this.progressBar.setProgress(progressStateProgress != null ? progressStateProgress.get() : 0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressState.progress
        flag 1 (0x2L): progressState.spinnerVisibility
        flag 2 (0x4L): progressState.idleIconVisibility
        flag 3 (0x8L): progressState.progressBarVisibility
        flag 4 (0x10L): progressState.idleDrawable
        flag 5 (0x20L): progressState.loadingDrawable
        flag 6 (0x40L): progressState.indeterminate
        flag 7 (0x80L): progressState
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
