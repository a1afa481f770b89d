/*
 * Binds a note activity model to a layout made of an offline cloud marker, a content container and
 * an included participant layout. setActivity stores the model, sets a dirty bit and schedules a
 * rebind; executeBindings then reads the offline state, title, date and participant and passes the
 * last three into the included participant binding before running that binding's own updates.
 * Dirty bits guarded by synchronized(this) are the state shared between setters and
 * executeBindings, and invalidateAll and setLifecycleOwner pass through to the included binding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import com.zennetec.requestor.R;

public class NoteActivityBindingImpl extends NoteActivityBinding {

    public NoteActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a six-slot array, using sIncludes for the
        // included participant layout and sViewIds for views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    private NoteActivityBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
            // The 1 is the count of observed local fields: the included participant binding, which
            // onFieldChange handles as field 0.
            super(bindingComponent, root, 1
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zennetec.mobilesky.databinding.ParticipantBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            );
        // Clears the tags that located these views; setRootTag then ties the root view to this
        // binding.
        this.cloudView.setTag(null);
        this.noteActivityRoot.setTag(null);
        this.noteActivityContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private static  final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Slot 1, the content container, includes layout_participant, whose binding lands in slot
        // 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_participant"},
            new int[] {3},
            new int[] { R.layout.layout_participant});
        // The separator and text view are only located by id into slots 4 and 5; no expression
        // updates them.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.separator, 4);
        sViewIds.put(R.id.textView, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate-all; the 0x6 mask in executeBindings includes it, so
                // every bound view is refreshed.
                mDirtyFlags = 0x4L;
        }
        this.participantBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included participant binding also counts as pending here.
        if (participantBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.participantBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 2, the same id setActivity reports, is accepted; any other id
            // returns false, and a value of the wrong type throws ClassCastException.
            if (2 == variableId) {
                setActivity((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setActivity(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleParticipantBinding((com.zennetec.mobilesky.databinding.ParticipantBinding) object, fieldId);
        }
        return false;
    }
    private boolean handleParticipantBinding(com.zennetec.mobilesky.databinding.ParticipantBinding ParticipantBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records a change in the included participant binding; no mask in
                        // executeBindings tests it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.util.Date activityDateString = null;
        synchronized(this) {
            // Copies and clears the dirty bits under the lock, so a setter running meanwhile sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean activityModifiedOffline = false;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel activity = this.activity;
        java.lang.String activityTitleString = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel activityParticipant = null;
        android.graphics.drawable.Drawable activityModifiedOfflineNoteActivityContentDrawableAppCompatResourcesGetDrawableNoteActivityContentGetContextRShapeOfflineCellBackgroundNull = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null activity, the offline flag stays false and the title, date and
                // participant stay null, so the included views are cleared.
                if (activity != null) {
                    // read activity.modifiedOffline
                    activityModifiedOffline = activity.isModifiedOffline();
                    // read activity.title
                    activityTitleString = activity.getTitle();
                    // read activity.date
                    activityDateString = activity.getDate();
                    // read activity.participant
                    activityParticipant = activity.getParticipant();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(activityModifiedOffline) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read activity.modifiedOffline ? @drawable/shape_offline_cell_background : null
                activityModifiedOfflineNoteActivityContentDrawableAppCompatResourcesGetDrawableNoteActivityContentGetContextRShapeOfflineCellBackgroundNull = activityModifiedOffline ? androidx.appcompat.content.res.AppCompatResources.getDrawable(noteActivityContent.getContext(), R.drawable.shape_offline_cell_background) : null;
        }
        // Runs when the activity changed or on invalidate-all. For example, modifiedOffline true
        // shows the cloud and lays the offline background over the content; false hides the cloud
        // and sets the foreground to null.
        if ((dirtyFlags & 0x6L) != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.cloudView, activityModifiedOffline);
            this.participantBinding.setParticipant(activityParticipant);
            this.participantBinding.setDate(activityDateString);
            this.participantBinding.setText(activityTitleString);
            // View.setForeground needs API 23
            if (getBuildSdkInt() >= 23) {
                this.noteActivityContent.setForeground(activityModifiedOfflineNoteActivityContentDrawableAppCompatResourcesGetDrawableNoteActivityContentGetContextRShapeOfflineCellBackgroundNull);
            }
        }
        // Runs the included binding's pending work now, so the values just passed to it reach its
        // views in this same pass.
        executeBindingsOn(participantBinding);
    }

    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
