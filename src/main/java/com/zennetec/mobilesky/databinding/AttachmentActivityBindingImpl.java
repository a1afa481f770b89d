/*
 * Binds an attachment activity model onto a row whose participant header is an included
 * sub-binding held in attachmentBinding. setActivity sets dirty bit 0x2, invalidateAll sets 0x4
 * and a change reported by the included binding sets 0x1. executeBindings reads the offline flag,
 * title, date and participant from the activity. It pushes these into the content layout
 * foreground, the offline cloud view and the included binding, and then executes the included
 * binding in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner each pass
 * their work on to the included binding as well.
 */
package com.zennetec.mobilesky.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

import java.util.Date;

public class AttachmentActivityBindingImpl extends AttachmentActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six binding slots. The view in slot 1 hosts the include of layout_participant,
        // whose binding object is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
                , new String[] {"layout_participant"}
                , new int[] {3}
                , new int[] {R.layout.layout_participant});
        sViewsWithIds = new SparseIntArray();
        // separator and videoPreviewView are found by id and put in slots 4 and 5. No expression
        // in this class writes to them.
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.videoPreviewView, 5);
    }

    private long mDirtyFlags = -1L;

    public AttachmentActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AttachmentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 registers one observed field, local id 0, which is the included
        // participant binding handled in onFieldChange.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (CornerOfflineCloudView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ParticipantBinding) bindings[3]
                , (View) bindings[4]
                , (VideoPreviewView) bindings[5]
        );
        this.contentLayout.setTag(null);
        this.offlineCloud.setTag(null);
        this.participantContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside the 0x6 activity mask, so a full invalidation rewrites every
            // activity-driven view.
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh also rebuilds the participant
        // header and not only this row.
        attachmentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while either its own flags or the included binding still have
        // work to do.
        if (attachmentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((AttachmentActivityModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(AttachmentActivityModel Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding, so its lifecycle-aware bindings follow the
        // same owner as this row.
        attachmentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, and any other id is ignored.
        switch (localFieldId) {
            case 0: {
                return onParticipantChanged((ParticipantBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onParticipantChanged(ParticipantBinding Participant, int fieldId) {
        // Field id 0 means the whole included binding changed. Its bit 0x1 is outside the 0x6
        // mask, so it triggers only the nested executeBindingsOn at the end of the pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean activityModifiedOffline = false;
        ActivityModel activity = mActivity;
        // 0x6 combines the activity bit 0x2 with the full-refresh bit 0x4.
        long activityFlags = dirtyFlags & 0x6L;
        Drawable contentLayoutForeground = null;
        String activityTitle = null;
        Date date = null;
        ParticipantModel participant = null;

        if (activityFlags != 0) {
            if (activity != null) {
                activityModifiedOffline = activity.isModifiedOffline();
                activityTitle = activity.getTitle();
                date = activity.getDate();
                participant = activity.getParticipant();
            }
            if (activityFlags != 0) {
                // Notes in the local copy whether the offline branch (0x10) or the online branch
                // (0x8) was taken in this pass.
                dirtyFlags |= activityModifiedOffline ? 0x10L : 0x8L;
            }
            // items changed offline get a highlighted background
            if (activityModifiedOffline) {
                // When the activity is not offline-modified or is null, the foreground stays null,
                // and writing null removes any earlier highlight.
                contentLayoutForeground = AppCompatResources.getDrawable(this.contentLayout.getContext(), R.drawable.shape_offline_cell_background);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // View.setForeground exists only from API 23. On older builds the offline highlight is
            // skipped, but the cloud icon still shows.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.contentLayout.setForeground(contentLayoutForeground);
            }
            BindingAdapters.bindVisible(this.offlineCloud, activityModifiedOffline);
            // With a null activity, a null participant, date and title are pushed, which empties
            // the header.
            this.attachmentBinding.setParticipant(participant);
            this.attachmentBinding.setDate(date);
            this.attachmentBinding.setText(activityTitle);
        }
        // Runs the included binding's pending work on every pass, even when the activity mask did
        // not match, so participant changes reach the screen.
        ViewDataBinding.executeBindingsOn(attachmentBinding);
    }
}
