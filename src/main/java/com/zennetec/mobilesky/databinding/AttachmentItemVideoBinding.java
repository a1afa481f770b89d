/*
 * Concrete binding for the video attachment row. It maps three slots to the included attached-file
 * row and a video preview view. It forwards invalidation, pending checks, the lifecycle owner and
 * execution to offlineCloudBinding. The attachment setters store their value, mark a dirty bit and
 * request a rebind, but executeBindings reads neither value. setVariable accepts no id, so the
 * setters must be called directly.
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
 * Binds R.layout.attachment_item_video; its views are found by their ids.
 */
public class AttachmentItemVideoBinding extends VideoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the include under the root (index 0) fills slot 1, videoView fills slot 2,
        // and slot 0 is the root itself.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_parameter_attachment_file_attached"},
            new int[] {1},
            new int[] {R.layout.item_parameter_attachment_file_attached});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AttachmentItemVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a three-entry array indexed by slot, which the private constructor
        // casts to the typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AttachmentItemVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AttachedFileItemBinding) bindings[1]
            , (com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView) bindings[2]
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
                // Assigns bit 0x4, the full-rebind bit, replacing the all-ones start value.
                // offlineCloudBinding is invalidated too, so it rebinds in the same pass.
                mDirtyFlags = 0x4L;
        }
        offlineCloudBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (offlineCloudBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id falls through to false, so binding variables by id never reaches setAttachment
        // or setAttachmentCell.
        variableSet = false;
            return variableSet;
    }

    public void setAttachment(@Nullable com.zennetec.sdk.rest.models.general.Attachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            // Bit 0x1 marks the attachment and 0x2, in setAttachmentCell, marks the cell;
            // executeBindings clears both bits again.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setAttachmentCell(@Nullable com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell AttachmentCell) {
        this.mAttachmentCell = AttachmentCell;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to offlineCloudBinding as well, so both share the same
        // owner.
        offlineCloudBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; with no view of its own to set, it only runs
        // offlineCloudBinding's pending bindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(offlineCloudBinding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attachment
        flag 1 (0x2L): attachmentCell
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
