/*
 * Shows an activity entry's title in a text view that sits inside a frame layout. The constructor
 * finds both views under the root and calls invalidateAll so that a first bind is queued.
 * setActivityEntry stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then takes the flags under the lock and clears them, and when either bit is set it writes the
 * title, or null when no entry is set, to entryText.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityStreamTextBinding extends ActivityStreamTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set so that the binding counts as pending until the first
     * executeBindings clears it; bit 0x1 marks an entry change and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityStreamTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views from the root: index 0 is the frame layout root and index
        // 1 is the text view; no id table or includes are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityStreamTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.entryText.setTag(null);
        getRoot().setTag(null);
        // Tags the root with this binding so the binding can be found again from its view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, but the 0x3 mask in executeBindings covers both
                // bits, so no update is lost.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 29 is the variable id for activityEntry; any other id returns false to tell the caller
        // that this layout has no such variable.
        if (29 == variableId) {
            setActivityEntry((com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenter.ActivityEntries.ActivityEntryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityEntry(com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenter.ActivityEntries.ActivityEntryModel ActivityEntry) {
        this.mActivityEntry = ActivityEntry;
        // The lock matches the one in executeBindings, so a bit set here while a bind runs
        // survives and schedules another pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step: setters that run after this point set fresh
            // bits instead of having their change wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activityEntry.getTitle()
        java.lang.String activityEntryGetTitle = null;
        // activityEntry
        com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenter.ActivityEntries.ActivityEntryModel activityEntry = mActivityEntry;

        // Runs for an entry change (0x1) or a full invalidation (0x2); right after construction
        // the flags are 0x2, so the text is set to null before any entry arrives.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activityEntry != null) {
                    // read activityEntry.getTitle()
                    activityEntryGetTitle = activityEntry.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // activityEntryGetTitle stays null when activityEntry is null, so the text view is
            // cleared rather than keeping an old title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entryText, activityEntryGetTitle);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): activityEntry
        flag 1 (0x2L): null
    flag mapping end*/
}
