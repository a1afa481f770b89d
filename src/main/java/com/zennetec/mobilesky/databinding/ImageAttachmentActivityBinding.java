/*
 * Holds typed references to the views of an image attachment item and to the attachment model
 * bound to it. A subclass supplies setAttachment, and getAttachment reads the stored model back.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class ImageAttachmentActivityBinding extends ViewDataBinding {
  @NonNull
  public final CornerOfflineCloudView offlineCloudView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NowImageView imageView;

  @NonNull
  public final ParticipantBinding contentBinding;

  @NonNull
  public final ConstraintLayout footerLayout;

  @Bindable
  protected AttachmentActivityModel mAttachment;

  protected ImageAttachmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerOfflineCloudView offlineCloudView, ConstraintLayout contentLayout,
      NowImageView imageView, ParticipantBinding contentBinding, ConstraintLayout footerLayout,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineCloudView = offlineCloudView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.contentBinding = contentBinding;
    // Links the included participant binding to this one as its container, which ties the two
    // bindings together.
    setContainedBinding(this.contentBinding);
    this.footerLayout = footerLayout;
  }

  public abstract void setAttachment(@Nullable AttachmentActivityModel attachment);

  @Nullable
  public AttachmentActivityModel getAttachment() {
    return mAttachment;
  }
}
