/*
 * Holds the image view, its progress bar and an included binding for the offline cloud, along with
 * two bindable variables, a general attachment and an attachment cell. A concrete subclass
 * implements both setters, and the getters return the stored values, null until set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.attachment_item_image: the image, its progress view and the offline cloud include.
 */
public abstract class ImageItemBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so it keeps its own dirty state and rebind cycle.
   */
  @NonNull
  public final AttachedFileItemBinding offlineCloudBinding;

  @NonNull
  public final com.zennetec.sdk.ui.views.NowImageView glideImage;

  @NonNull
  public final android.widget.ProgressBar progressView;

  @Bindable
  protected com.zennetec.sdk.rest.models.general.Attachment mAttachment;

  @Bindable
  protected com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell mAttachmentCell;

  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AttachedFileItemBinding offlineCloudBinding,
      com.zennetec.sdk.ui.views.NowImageView glideImage,
      android.widget.ProgressBar progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineCloudBinding = offlineCloudBinding;
    // Registers the included binding as contained in this one; because it reads the field, it has
    // to come after the assignment on the line above.
    setContainedBinding(this.offlineCloudBinding);
    this.glideImage = glideImage;
    this.progressView = progressView;
  }

  public abstract void setAttachment(@Nullable com.zennetec.sdk.rest.models.general.Attachment attachment);

  @Nullable
  public com.zennetec.sdk.rest.models.general.Attachment getAttachment() {
    return mAttachment;
  }

  public abstract void setAttachmentCell(@Nullable com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell attachmentCell);

  @Nullable
  public com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell getAttachmentCell() {
    return mAttachmentCell;
  }

}
