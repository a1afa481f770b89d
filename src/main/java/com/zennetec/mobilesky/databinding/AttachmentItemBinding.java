/*
 * Holds references to the views of an attachment row and the two bindable values it displays, an
 * Attachment and its AttachmentCell. A subclass receives the views already located in the inflated
 * layout through the constructor and implements both setters. The getters read back the protected
 * fields that those setters fill. The nested file-item binding is registered with this one so the
 * two are rebound together.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

public abstract class AttachmentItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ConstraintLayout attachmentContainer;
  @NonNull
  public final AttachedFileItemBinding offlineCloudBinding;
  @NonNull
  public final DownloadFileView downloadView;
  @NonNull
  public final FrameLayout frame;
  // variables
  @Bindable
  protected Attachment attachment;
  @Bindable
  protected AttachmentCell attachmentCell;

  protected AttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attachmentContainer, AttachedFileItemBinding offlineCloudBinding,
      CornerOfflineCloudView offlineCloudView, DownloadFileView downloadView, View container,
      FrameLayout frame, View ratio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentContainer = attachmentContainer;
    this.offlineCloudBinding = offlineCloudBinding;
    // Marks offlineCloudBinding as contained in this binding, so its pending bindings run as part
    // of this binding's pass rather than on their own.
    setContainedBinding(this.offlineCloudBinding);
    this.downloadView = downloadView;
    this.frame = frame;
  }

  public abstract void setAttachmentCell(@Nullable AttachmentCell AttachmentCell);

  public abstract void setAttachment(@Nullable Attachment Attachment);

  @Nullable
  public AttachmentCell getAttachmentCell() {
    return attachmentCell;
  }

  @Nullable
  public Attachment getAttachment() {
    return attachment;
  }
}
