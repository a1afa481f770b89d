/*
 * Holds typed references to the views of one attachment entry, including a nested
 * ParticipantBinding used as footer, together with the AttachmentActivityModel bound to it. A
 * subclass implements setActivityModel; getActivityModel only returns the protected field.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

public abstract class ActivityAttachmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView offlineCloud;
    @NonNull
    public final com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView downloadView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.zennetec.mobilesky.databinding.ParticipantBinding footer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @Bindable
    protected AttachmentActivityModel activityModel;

    protected ActivityAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView offlineCloud
        , com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView downloadView
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.zennetec.mobilesky.databinding.ParticipantBinding footer
        , android.view.View activityRoot
        , androidx.constraintlayout.widget.ConstraintLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineCloud = offlineCloud;
        this.downloadView = downloadView;
        this.root = root;
        this.footer = footer;
        // Marks footer as contained in this binding, so a rebind requested by the footer is routed
        // through this binding instead of being scheduled on its own.
        setContainedBinding(this.footer);
        this.container = container;
    }
    /**
     * The model may be null; getActivityModel returns whatever the activityModel field holds at
     * the time, and no code in this class assigns that field.
     */
    public abstract void setActivityModel(@Nullable AttachmentActivityModel ActivityModel);

  @Nullable
  public AttachmentActivityModel getActivityModel() {
    return activityModel;
  }
}
