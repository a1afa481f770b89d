/*
 * Concrete binding for the file attachment row. It maps the inflated layout's eight slots to typed
 * views, including the included attached-file row. It forwards invalidation, pending checks, the
 * lifecycle owner and execution to offlineCloudBinding. setAttachment and setAttachmentCell only
 * store their values, and executeBindings sets no view of its own, so visible updates come from
 * offlineCloudBinding.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

/**
 * Binds R.layout.attachment_item_file for AttachmentItemBinding. Views are found by their ids and binding_N tags.
 */
public class AttachmentItemFileBinding extends AttachmentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total: the item_parameter_attachment_file_attached include under the root
        // (index 0) fills slot 2, and the ids below fill slots 4, 5 and 7. Slots 1, 3 and 6 come
        // from binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_parameter_attachment_file_attached"},
            new int[] {2},
            new int[] {R.layout.item_parameter_attachment_file_attached});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.downloadView, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.ratio, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AttachmentItemFileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an eight-entry array indexed by slot,
        // which the private constructor casts to typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AttachmentItemFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AttachedFileItemBinding) bindings[2]
            , (CornerOfflineCloudView) bindings[3]
            , (DownloadFileView) bindings[4]
            , (View) bindings[5]
            , (FrameLayout) bindings[6]
            , (View) bindings[7]
            );
        // Slot 0 is the root LinearLayout; its layout tag is cleared, and setRootTag then stores
        // this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 rather than ORing it in, so the all-ones start value is replaced on
                // construction. offlineCloudBinding is invalidated too, so both rebind together.
                mDirtyFlags = 0x1L;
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
        // Only ids 7 and 2 are accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (7 == variableId) {
            setAttachmentCell((AttachmentCell) variable);
        } else if (2 == variableId) {
            setAttachment((Attachment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the cell without setting a dirty bit or requesting a rebind, and setAttachment below
     * behaves the same way.
     */
    public void setAttachmentCell(@Nullable AttachmentCell AttachmentCell) {
        this.attachmentCell = AttachmentCell;
    }

    public void setAttachment(@Nullable Attachment Attachment) {
        this.attachment = Attachment;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // The flags are read and cleared under the lock, so a setter that runs afterwards marks a
        // fresh pass. The snapshot is not used, because only offlineCloudBinding is executed.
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
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
