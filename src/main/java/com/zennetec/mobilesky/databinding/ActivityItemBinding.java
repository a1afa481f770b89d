/*
 * Binds an activity entry model to a card made of a header, a body, an offline marker and an
 * included participant layout, and passes the entry's title, date and participant into the
 * included binding. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the lock and updates only the
 * views whose inputs changed. invalidateAll also reaches the included binding, and
 * executeBindingsOn(content) ends every pass so the included layout's own pending changes are
 * applied in the same pass.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityItemBinding extends FieldChangesActivityBinding {

    /**
     * Describes six binding slots: slot 1 is the layout that hosts the participant include, and
     * the include's binding object is placed in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_participant"},
            new int[] {3},
            new int[] {com.zennetec.requestor.R.layout.layout_participant});
        // The separator and ll_container have ids but no bound expressions, so mapBindings finds
        // them by id and puts them in slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zennetec.requestor.R.id.separator, 4);
        sViewsWithIds.put(com.zennetec.requestor.R.id.ll_container, 5);
    }

    /**
     * mapBindings walks the inflated tree once and fills a six-entry array from the include and id
     * tables above; the private constructor then casts each entry to its view type.
     */
    public ActivityItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, used for the included participant
        // binding, which is local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zennetec.mobilesky.databinding.ParticipantBinding) bindings[3]
            , (android.view.View) bindings[4]
            );
        // The tags only serve to locate bound views during mapBindings, so they are cleared
        // afterwards; setRootTag then records this binding on the root view.
        this.offlineCloud.setTag(null);
        this.header.setTag(null);
        this.body.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until then mDirtyFlags still holds -1, so
        // hasPendingBindings reports work.
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full-refresh bit and is part of the 0x6 mask in executeBindings. Overwriting
     * the other bits loses nothing, because every view update here is guarded by that mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated explicitly.
        content.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has unapplied bits or the included participant binding
     * still has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 2 is the model, and any other id returns false. A non-null value of another type
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x2 and notifies observers of property 2. requestRebind only
     * schedules executeBindings, so several setters in a row can share one pass.
     */
    @Override
    public void setModel(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel Model) {
        this.activityModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwarded so that the included binding observes lifecycle-aware data with the same owner.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included participant binding and is the only local field, so any other
     * id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.zennetec.mobilesky.databinding.ParticipantBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A notification with fieldId 0 sets bit 0x1 and returns true to request a rebind, and other
     * field ids return false. The participant views are then refreshed by
     * executeBindingsOn(content) at the end of the pass.
     */
    private boolean onChangeContent(com.zennetec.mobilesky.databinding.ParticipantBinding Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during binding
        // sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean activityModelModifiedOffline = false;
        java.lang.String activityModelTitle = null;
        java.util.Date activityModelDate = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel activityModel = this.activityModel;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel activityModelParticipant = null;
        android.graphics.drawable.Drawable activityModelModifiedOfflineHeaderDrawable = null;

        // Mask 0x6 means the model was replaced (0x2) or a full refresh was requested (0x4). With
        // a null model the values keep their defaults: false, and a null title, date and
        // participant.
        if ((dirtyFlags & 0x6L) != 0) {

                if (activityModel != null) {
                    // read activityModel.modifiedOffline
                    activityModelModifiedOffline = activityModel.isModifiedOffline();
                    // read activityModel.title
                    activityModelTitle = activityModel.getTitle();
                    // read activityModel.date
                    activityModelDate = activityModel.getDate();
                    // read activityModel.participant
                    activityModelParticipant = activityModel.getParticipant();
                }
            // Records the chosen branch of modifiedOffline in the local copy (0x10 for true, 0x8
            // for false). The header foreground that follows is the offline cell background,
            // loaded from the header's context, when the flag is true. Otherwise it is null, which
            // clears any foreground.
            if((dirtyFlags & 0x6L) != 0) {
                if(activityModelModifiedOffline) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read activityModel.modifiedOffline ? AppCompatResources.getDrawable(header.getContext(), R.drawable.shape_offline_cell_background) : null
            activityModelModifiedOfflineHeaderDrawable = ((activityModelModifiedOffline) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(header.getContext(), com.zennetec.requestor.R.drawable.shape_offline_cell_background)) : (null));
        }

        // Views are written only after all values are read. For example, a model with
        // modifiedOffline true and title "Q3" passes true to bindVisible for the offline cloud,
        // hands "Q3" to content and lays the offline background over the header.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.offlineCloud, activityModelModifiedOffline);
            this.content.setParticipant(activityModelParticipant);
            this.content.setDate(activityModelDate);
            this.content.setText(activityModelTitle);
            // View.setForeground is available on all views only from API 23, so older devices skip
            // the header overlay.
            if(getBuildSdkInt() >= 23) {
                this.header.setForeground(activityModelModifiedOfflineHeaderDrawable);
            }
        }
        // Runs on every pass, including one caused only by bit 0x1, so the participant binding's
        // pending updates are applied now.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = -1;
}
