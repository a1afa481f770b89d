/*
 * Abstract holder for an attachment item with a video preview view and an included layout bound by
 * AttachedFileItemBinding. It carries two bindable values, the attachment and its cell, which
 * subclasses set and the getters read back.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.attachment_item_video: the video preview and the offline cloud include.
 */
public abstract class VideoItemBinding extends ViewDataBinding {
  @NonNull
  public final AttachedFileItemBinding offlineCloudBinding;

  @NonNull
  public final com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView videoView;

  @Bindable
  protected com.zennetec.sdk.rest.models.general.Attachment mAttachment;

  @Bindable
  protected com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell mAttachmentCell;

  protected VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AttachedFileItemBinding offlineCloudBinding,
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineCloudBinding = offlineCloudBinding;
    // Registers the included binding with this one so its rebinds run through this binding. The
    // field is assigned first because this call reads it.
    setContainedBinding(this.offlineCloudBinding);
    this.videoView = videoView;
  }

  /**
   * Subclasses store the value in mAttachment; getAttachment returns null until it is set.
   */
  public abstract void setAttachment(@Nullable com.zennetec.sdk.rest.models.general.Attachment attachment);

  @Nullable
  public com.zennetec.sdk.rest.models.general.Attachment getAttachment() {
    return mAttachment;
  }

  /**
   * Subclasses store the value in mAttachmentCell; getAttachmentCell returns null until it is set.
   */
  public abstract void setAttachmentCell(@Nullable com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell attachmentCell);

  @Nullable
  public com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell getAttachmentCell() {
    return mAttachmentCell;
  }

}
