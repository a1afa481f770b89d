package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

/**
 * Attachment row with a thumbnail, preview and name, bound from an Attachment or an
 * AttachmentCell. Both setters accept null.
 */
public abstract class AttachmentItemBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.ImageView preview;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView nameText;
    @Bindable
    protected Attachment mAttachment;
    @Bindable
    protected AttachmentCell mAttachmentCell;

    protected AttachmentItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView thumbnail
        , android.widget.ImageView preview
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.zennetec.sdk.mam.ui.views.TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.preview = preview;
        this.root = root;
        this.nameText = nameText;
    }
    public abstract void setAttachment(@Nullable Attachment Attachment);
    public abstract void setAttachmentCell(@Nullable AttachmentCell AttachmentCell);
}
