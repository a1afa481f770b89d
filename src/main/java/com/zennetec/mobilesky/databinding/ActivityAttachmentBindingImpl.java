/*
 * Binds an attachment activity model to a row made of a corner offline-cloud marker, a container
 * whose foreground marks offline edits, and an included participant footer that shows the
 * participant, date and title. Each setter stores a value, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the views. The included footer is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this binding, so its state follows the outer one.
 */
package com.zennetec.mobilesky.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;

import java.util.Date;

public class ActivityAttachmentBindingImpl extends ActivityAttachmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        // Six view slots; slot 1, the container, includes layout_participant, and that included
        // binding lands in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1,
            new String[] {"layout_participant"},
            new int[] {3},
            new int[] {R.layout.layout_participant});
        // Views found by id rather than by binding tag: the separator fills slot 4 and the
        // download view fills slot 5.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.separator, 4);
        viewIdsMap.put(R.id.downloadFileView, 5);
    }

    /**
     * Bit 0x1 marks a footer change, 0x2 a new activity model and 0x4 a full invalidation; the
     * initial all-ones value is replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityAttachmentBindingImpl(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // mapBindings walks the inflated tree and returns the views and the included binding,
        // indexed by the slots set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }

    private ActivityAttachmentBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[2]
            , (com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.mobilesky.databinding.ParticipantBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tags that mapping used to locate these views; setRootTag then ties the root
        // view to this binding.
        this.offlineCloud.setTag(null);
        this.root.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Forces a first full bind, which uses default values until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit; executeBindings tests 0x6, so every model-driven view is
                // rewritten on the next pass.
                dirtyFlags = 0x4L;
        }
        // The nested footer keeps its own flags, so it has to be invalidated separately.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested footer counts as pending work here as well.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the state untouched and returns
        // false.
        if (2 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under id 2.
            setActivityModel((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityModel(@Nullable final com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel ActivityModel) {
        this.activityModel = ActivityModel;
        synchronized(this) {
            // Marks only the views that depend on the model; the footer bit 0x1 is untouched.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of property 2, the same id that setVariable accepts, before
        // scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that observable data in the footer is tied to the same lifecycle.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the only observed field, which matches the count of 1 passed to the
        // superclass.
        switch (localFieldId) {
            case 0 :
                return onParticipantChanged((com.zennetec.mobilesky.databinding.ParticipantBinding) object, fieldId);
        }
        return false;
    }
    private boolean onParticipantChanged(com.zennetec.mobilesky.databinding.ParticipantBinding Participant, int fieldId) {
        switch (fieldId) {
            // Field id 0 means some property of the footer changed; the method sets bit 0x1 and
            // returns true, and that true schedules a rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean activityModelIsModifiedOffline = false;
        ActivityModel activityModel = this.activityModel;
        String activityModelTitle = null;
        ParticipantModel activityModelParticipant = null;
        Date activityModelDate = null;
        Drawable containerAndroidGetDrawableContainerContextR0_drawableShapeOfflineCellBackground = null;

        // 0x6 means the model bit 0x2 or the invalidation bit 0x4. With a null model the defaults
        // stay in place: not offline, with null title, date and participant.
        if ((dirtyFlags & 0x6L) != 0) {
            if(activityModel != null) {
                // read activityModel.isModifiedOffline
                activityModelIsModifiedOffline = activityModel.isModifiedOffline();
                // read activityModel.title
                activityModelTitle = activityModel.getTitle();
                // read activityModel.date
                activityModelDate = activityModel.getDate();
                // read activityModel.participant
                activityModelParticipant = activityModel.getParticipant();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(activityModelIsModifiedOffline) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: a model modified offline gets the offline cell background drawable; any
            // other model gets null, which clears an earlier foreground.
            containerAndroidGetDrawableContainerContextR0_drawableShapeOfflineCellBackground = activityModelIsModifiedOffline ? AppCompatResources.getDrawable(container.getContext(), R.drawable.shape_offline_cell_background) : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // bindVisible shows the cloud marker only when the model was modified offline.
            BindingAdapters.bindVisible(this.offlineCloud, activityModelIsModifiedOffline);
            this.footer.setParticipant(activityModelParticipant);
            this.footer.setDate(activityModelDate);
            this.footer.setText(activityModelTitle);
            // View.setForeground is available only from API 23, so older devices skip the offline
            // highlight.
            if (ViewDataBinding.getBuildSdkInt() >= 23) this.container.setForeground(containerAndroidGetDrawableContainerContextR0_drawableShapeOfflineCellBackground);
        }
        // Runs the footer's own pending bindings in this same pass, including the participant,
        // date and text set just above.
        executeBindingsOn(footer);
    }
}
