/*
 * Binds one attached-file row: the attachment's file name goes into a text view, and two image
 * views are shown or hidden according to the attachment's permission flags and whether the
 * attachment cell carries edit and remove actions. Each setter stores its value and requests a
 * rebind; the attachment and attachmentCell setters also set a dirty bit. executeBindings then
 * takes and clears those bits under the lock, works out the values and pushes them into the views
 * through BindingAdapters. Item, viewModel and fileVault are stored and announced with
 * notifyPropertyChanged, but they set no dirty bit and executeBindings never reads them.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.zennetec.requestor.R;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.general.Edit;
import com.zennetec.sdk.rest.models.general.Remove;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

public class AttachedFileItemBindingImpl extends AttachedFileItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Dirty bits: 0x1 attachment, 0x2 attachmentCell, 0x4 full rebind; 0x8-0x40 allowRemove/allowEdit branches
    private long mDirtyFlags = -1L;

    public AttachedFileItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout into a 4-slot array, and the slot indexes cast
        // below come from the layout's binding tags. Both sIncludes and sViewsWithIds are null, so
        // no view is located by id and nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AttachedFileItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots 3 and 2 are passed twice, once as ImageView and once as plain View, so the
        // superclass gets two references to the same views. The 0 means no observable field is
        // tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        // The tags that mapBindings used to find these views are cleared, and setRootTag then ties
        // the root view to this binding.
        this.thumbnail.setTag(null);
        this.preview.setTag(null);
        this.root.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with the full-rebind bit set, so the row is drawn
        // once even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because every mask that executeBindings tests
                // (0x5 and 0x7) includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1, so a new binding reports pending work until its first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id routes to one setter. Any other id changes nothing and returns false, so
        // the caller can tell the variable was not applied.
        if (25 == variableId) {
            setFileVault((com.zennetec.sdk.utils.FileVault) variable);
        }
        else if (113 == variableId) {
            setViewModel((com.zennetec.mobilesky.parameter.ParameterViewModel) variable);
        }
        else if (54 == variableId) {
            setItem((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile) variable);
        }
        else if (8 == variableId) {
            setAttachment((Attachment) variable);
        }
        else if (7 == variableId) {
            setAttachmentCell((AttachmentCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttachmentCell(@Nullable AttachmentCell AttachmentCellArg) {
        this.attachmentCell = AttachmentCellArg;
        synchronized(this) {
            // Bit 0x2 falls inside 0x7 but not 0x5, so a new cell refreshes only the two image
            // visibilities and leaves the name text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setAttachment(@Nullable Attachment AttachmentArg) {
        this.attachment = AttachmentArg;
        synchronized(this) {
            // Bit 0x1 falls inside both 0x5 and 0x7, so a new attachment refreshes the name text
            // and both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setItem(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile Item) {
        // No dirty bit is set here. If this is the only change, the scheduled pass matches no mask
        // and leaves every view as it is.
        this.mItem = Item;
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.zennetec.mobilesky.parameter.ParameterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public void setFileVault(@Nullable com.zennetec.sdk.utils.FileVault FileVault) {
        this.mFileVault = FileVault;
        notifyPropertyChanged(25);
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
        // The flags are copied and zeroed under the same lock the setters use, so a setter running
        // during the pass sets bits for the next pass and none are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String attachmentFileName = null;
        Attachment attachment = this.attachment;
        AttachmentCell attachmentCell = this.attachmentCell;
        boolean attachmentRemoveAttachmentIsAllowRemoveAndRemoveEnabled = false;
        Remove attachmentCellRemove = null;
        ActionModel attachmentCellRemoveAction = null;
        boolean attachmentCellRemoveAction_ = false;
        boolean attachmentEditAttachmentIsAllowEdit = false;
        Edit attachmentCellEdit = null;
        boolean attachmentCellEditActionNotNullAndEditPaneViewBindingAdaptersBindVisibleEnabled = false;
        ActionModel attachmentCellEditAction = null;
        boolean attachmentCellEditAction_ = false;
        boolean attachmentRemoveAttachmentIsAllowRemove = false;
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if (attachment != null) {
                    // read attachment.fileName
                    attachmentFileName = attachment.getFileName();
                }
            }
            // Both permission values default to false. A null attachment therefore skips the cell
            // lookups and hides both images.
            if (attachment != null) {
                // read attachment.allowEdit
                attachmentEditAttachmentIsAllowEdit = attachment.isAllowEdit();
                // read attachment.allowRemove
                attachmentRemoveAttachmentIsAllowRemove = attachment.isAllowEdit();
            }
            // These branch bits live only in the local copy. 0x40 allows the edit action to be
            // read and 0x10 allows the remove action to be read; 0x20 and 0x8 mark the false
            // cases.
            if((dirtyFlags & 0x7L) != 0) {
                    if(attachmentEditAttachmentIsAllowEdit) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
            if((dirtyFlags & 0x7L) != 0) {
                    if(attachmentRemoveAttachmentIsAllowRemove) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }

        }
        // 0x50 is 0x40|0x10, so the attachment cell is read only for a permission that came out
        // true, and its getters are never called otherwise.
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                if (attachmentCell != null) {
                    // read attachmentCell.remove
                    attachmentCellRemove = attachmentCell.getRemove();
                }
                // A null cell or a null remove leaves the action null, so the presence flag is
                // simply false and the code throws no exception.
                if (attachmentCellRemove != null) {
                    // read attachmentCell.remove.action
                    attachmentCellRemoveAction = attachmentCellRemove.getAction();
                }
                // read attachmentCell.remove.action != null
                attachmentCellRemoveAction_ = attachmentCellRemoveAction != null;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (attachmentCell != null) {
                    // read attachmentCell.edit
                    attachmentCellEdit = attachmentCell.getEdit();
                }
                if (attachmentCellEdit != null) {
                    // read attachmentCell.edit.action
                    attachmentCellEditAction = attachmentCellEdit.getAction();
                }
                // read attachmentCell.edit.action != null
                attachmentCellEditAction_ = attachmentCellEditAction != null;
            }
        }
        // Each visibility needs both its permission and the matching action. For example, a
        // permission of true with a present action gives true, and a permission of false gives
        // false without the cell's answer mattering.
        if ((dirtyFlags & 0x7L) != 0) {

            // read attachment.allowRemove and attachmentCell.remove.action != null
            attachmentRemoveAttachmentIsAllowRemoveAndRemoveEnabled = attachmentRemoveAttachmentIsAllowRemove ? attachmentCellRemoveAction_ : false;
            // read attachment.allowEdit and attachmentCell.edit.action != null
            attachmentCellEditActionNotNullAndEditPaneViewBindingAdaptersBindVisibleEnabled = attachmentEditAttachmentIsAllowEdit ? attachmentCellEditAction_ : false;
        }
        // Both images update whenever the attachment, the cell or a full rebind is dirty.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindVisible(this.thumbnail, attachmentRemoveAttachmentIsAllowRemoveAndRemoveEnabled);
            BindingAdapters.bindVisible(this.preview, attachmentCellEditActionNotNullAndEditPaneViewBindingAdaptersBindVisibleEnabled);
        }
        // The text updates only for a new attachment or a full rebind. A null attachment sets null
        // text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, attachmentFileName);
        }
    }
}
