/*
 * Holds the views of a field-changes activity entry: an offline-cloud indicator, header, body,
 * container and an included ParticipantBinding. It also keeps a bindable
 * FieldChangesActivityModel. Subclasses supply setModel, and getModel reads the activityModel
 * field back.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;

public abstract class FieldChangesActivityBinding extends ViewDataBinding {
  @NonNull
  public final CornerOfflineCloudView offlineCloud;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ParticipantBinding content;

  @Bindable
  protected FieldChangesActivityModel activityModel;

  protected FieldChangesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerOfflineCloudView offlineCloud, ConstraintLayout header,
      ConstraintLayout body, LinearLayout container, ParticipantBinding content, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineCloud = offlineCloud;
    this.header = header;
    this.body = body;
    this.container = container;
    this.content = content;
    // Registering the participant as a contained binding makes rebind requests from the included
    // binding go through this parent binding. Without it, the child would schedule its own passes
    // independently.
    setContainedBinding(this.content);
  }

  /**
   * The getter below returns activityModel, not a field named model, so implementations must store
   * into activityModel for getModel to see the value.
   */
  public abstract void setModel(@Nullable FieldChangesActivityModel model);

  @Nullable
  public FieldChangesActivityModel getModel() {
    return activityModel;
  }
}
