/*
 * Holds the views of an attachment activity layout and the AttachmentActivityModel bound to them;
 * a generated subclass supplies setActivity and the bindings that push the model into these views.
 * The constructor stores each view and registers the included participant binding so that binding
 * is refreshed along with this one. Both participantContainer and rootLayout are set from the same
 * argument, so they name one ConstraintLayout.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

/**
 * The view for an attachment activity
 */
public abstract class AttachmentActivityBinding extends ViewDataBinding {

    public final CornerOfflineCloudView offlineCloud;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The used attachment view
     */
    @NonNull
    public final ParticipantBinding attachmentBinding;

    /**
     * Video preview
     */
    @NonNull
    public final VideoPreviewView videoPreview;

    /**
     * The bound model, which is null until it is assigned; getActivity returns it as it is stored.
     */
    @Bindable
    protected AttachmentActivityModel mActivity;
    
    @NonNull
    public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout participantContainer;

    protected AttachmentActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull ConstraintLayout rootLayout,
            @NonNull CornerOfflineCloudView offlineCloud, @NonNull ConstraintLayout contentLayout,
            @NonNull ParticipantBinding attachment, @NonNull View shadow,
            @NonNull VideoPreviewView videoPreview) {
        super(_bindingComponent, _root, _localFieldCount);
    // participantContainer takes the rootLayout argument, so it and rootLayout always refer to the
    // same ConstraintLayout.
    this.participantContainer = rootLayout;
        this.rootLayout = rootLayout;
        this.offlineCloud = offlineCloud;
        this.contentLayout = contentLayout;
        this.attachmentBinding = attachment;
        // Registers the included ParticipantBinding as contained, so its pending bindings run when
        // this binding executes its own.
        setContainedBinding(this.attachmentBinding);
        this.videoPreview = videoPreview;
    }

    public abstract void setActivity(@Nullable AttachmentActivityModel activity);

  @Nullable
  public AttachmentActivityModel getActivity() {
    return mActivity;
  }
}
