/*
 * Binds an attachment activity cell: an AttachmentActivityModel passed to setAttachment drives the
 * image, an offline marker, a footer foreground, and the participant, date and title of the
 * included participant layout. Three dirty bits are tracked: 0x1 when the included
 * ParticipantBinding reports a change, 0x2 when setAttachment runs, and 0x4 from invalidateAll.
 * executeBindings re-reads the model only when 0x2 or 0x4 is set, then always forwards pending
 * work to the include, which invalidateAll, hasPendingBindings and setLifecycleOwner also reach.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class ImageAttachmentActivityBindingImpl extends ImageAttachmentActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, footer 1, offline cloud 2, image 3, participant include 4, separator
        // 5; the include is declared on slot 1 because it sits inside the footer.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_participant"},
            new int[] {4},
            new int[] {com.zennetec.requestor.R.layout.layout_participant});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zennetec.requestor.R.id.separator, 5);
    }

    // state
    private long mDirtyFlags = -1L;

    public ImageAttachmentActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageAttachmentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included ParticipantBinding,
        // which onFieldChange maps to bit 0x1.
        super(bindingComponent, root, 1
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[3]
            , (com.zennetec.mobilesky.databinding.ParticipantBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.offlineCloudView.setTag(null);
        this.contentLayout.setTag(null);
        this.imageView.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to enter the 0x6 branch of executeBindings; the include is
                // invalidated too so it rebinds in the same pass.
                mDirtyFlags = 0x4L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the participant include counts as pending here, since executeBindings
        // drives it.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAttachment((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttachment(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            // ORs in 0x2 so an earlier invalidate or participant bit is kept;
            // notifyPropertyChanged(2) uses the same id that setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParticipant((com.zennetec.mobilesky.databinding.ParticipantBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParticipant(com.zennetec.mobilesky.databinding.ParticipantBinding ParticipantBinding, int fieldId) {
        // Only field id 0, the change-all notification, marks the participant bit; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel attachment = mAttachment;
        com.zennetec.sdk.rest.models.general.UrlModel attachmentUrl = null;
        java.util.Date attachmentDate = null;
        java.lang.String attachmentTitle = null;
        boolean attachmentModifiedOffline = false;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel attachmentParticipant = null;
        android.graphics.drawable.Drawable footerLayoutDrawable = null;

        // Example: after only setAttachment, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so the
        // model is read; after only a participant change it is 0x1, 0x1 & 0x6 is 0, and the reads
        // are skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null attachment every local keeps its default, so the image gets a null
                // url, the offline flag is false and the footer foreground is cleared.
                if (attachment != null) {
                    // read attachment.url
                    attachmentUrl = attachment.getUrl();
                    // read attachment.date
                    attachmentDate = attachment.getDate();
                    // read attachment.title
                    attachmentTitle = attachment.getTitle();
                    // read attachment.modifiedOffline
                    attachmentModifiedOffline = attachment.isModifiedOffline();
                    // read attachment.participant
                    attachmentParticipant = attachment.getParticipant();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // Records the branch taken in bits 0x10 and 0x8 of the local copy only.
                    if(attachmentModifiedOffline) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }




                // attachments modified offline get the offline cell background as foreground
                footerLayoutDrawable = attachmentModifiedOffline ? AppCompatResources.getDrawable(footerLayout.getContext(), R.drawable.shape_offline_cell_background) : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.offlineCloudView, attachmentModifiedOffline);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindImageUrl(this.imageView, attachmentUrl);
            this.contentBinding.setParticipant(attachmentParticipant);
            this.contentBinding.setDate(attachmentDate);
            this.contentBinding.setText(attachmentTitle);
            // View.setForeground exists on plain views only from API 23, so older devices get no
            // offline shading on the footer.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.footerLayout.setForeground(footerLayoutDrawable);
            }
        }
        // Runs even when the 0x6 branch is skipped, so a participant-only change still reaches the
        // include.
        executeBindingsOn(contentBinding);
    }
}
